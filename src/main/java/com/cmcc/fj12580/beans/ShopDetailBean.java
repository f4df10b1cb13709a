/*
 * Carries one product's details: identity and name, prices, the sale window, purchase limits,
 * merchant info, stock and sales counts. It also holds nested lists of pay ways, branch stores and
 * pictures, plus a comment object. Every accessor just returns or overwrites its field, so nothing
 * is computed here. Branch count, prices and limits stay as strings set by the caller, and nothing
 * checks them against the lists or the int counts.
 */
package com.cmcc.fj12580.beans;

import java.util.List;

/**
 * 商品详情
 */
public class ShopDetailBean {

	/**
	 * 商品id
	 */
	private String productId;

	/**
	 * 商品名称
	 */
	private String productName;
	/**
	 * 渠道商品价格
	 */
	private String channelPrice;
	/**
	 * 市场价
	 */
	private String marketPrice;
	/**
	 * 开始时间
	 */
	private String startTime;
	/**
	 * 结束时间
	 */
	private String endTime;
	/**
	 * 详细说明
	 */
	private String description;
	/**
	 * 支付方式
	 */
	private List<PayWay> payway;
	/**
	 * 是否开通VIP特权 1开通 0不开通
	 */
	private String ifMember;
	/**
	 * 开通VIP的价格
	 */
	private String vipPrice;
	/**
	 * 开通积分的价格
	 */
	private String scorePrice;
	/**
	 * 过期时间
	 */
	private String overTime;
	/**
	 * 最大可购买数
	 */
	private String maxGroupNum;
	/**
	 * 最大可购买数（月）
	 */
	private String monMaxGroupNum;
	/**
	 * 最大可购买数（天）
	 */
	private String dayMaxGroupNum;
	/**
	 * 企业名称
	 */
	private String compnayName;
	/**
	 * 企业描述
	 */
	private String companyDesc;
	/**
	 * 客服电话
	 */
	private String companyPhone;
	/**
	 * 分支门店数目
	 */
	private String brancStoreNum;
	/**
	 * 商品详细说明
	 */
	private String productDetail;
	
	/**
	 * 评论
	 */
	private CommentBean comment;
	/**
	 * 分支门店
	 */
	private List<BrancStoreBean> brancStore;
	/**
	 * 库存
	 */
	private int stock;
	/**
	 * 销量
	 */
	private int payNums;
	
	/**
	 * 展示图片
	 */
	private List<PicUrlBean> pic;
	/**
	 * 分享图片
	 */
	private String picUrl;
	
	public String getProductId() {
		return productId;
	}

	public void setProductId(String productId) {
		this.productId = productId;
	}

	public String getProductName() {
		return productName;
	}

	public void setProductName(String productName) {
		this.productName = productName;
	}

	/**
	 * Prices are kept as Strings, so no arithmetic or comparison with marketPrice or vipPrice
	 * happens here. Callers must parse them.
	 */
	public String getChannelPrice() {
		return channelPrice;
	}

	public void setChannelPrice(String channelPrice) {
		this.channelPrice = channelPrice;
	}

	public String getMarketPrice() {
		return marketPrice;
	}

	public void setMarketPrice(String marketPrice) {
		this.marketPrice = marketPrice;
	}

	/**
	 * Start, end and over times are independent strings, and nothing ensures that startTime comes
	 * before endTime.
	 */
	public String getStartTime() {
		return startTime;
	}

	public void setStartTime(String startTime) {
		this.startTime = startTime;
	}

	public String getEndTime() {
		return endTime;
	}

	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	/**
	 * The list reference is stored and returned as is, so a caller who changes it changes this
	 * bean too. It is null until set.
	 */
	public List<PayWay> getPayway() {
		return payway;
	}

	public void setPayway(List<PayWay> payway) {
		this.payway = payway;
	}

	/**
	 * ifMember is a String flag, so callers must compare it as text, for example "1" rather than
	 * the int 1.
	 */
	public String getIfMember() {
		return ifMember;
	}

	public void setIfMember(String ifMember) {
		this.ifMember = ifMember;
	}

	public String getVipPrice() {
		return vipPrice;
	}

	public void setVipPrice(String vipPrice) {
		this.vipPrice = vipPrice;
	}

	public String getScorePrice() {
		return scorePrice;
	}

	public void setScorePrice(String scorePrice) {
		this.scorePrice = scorePrice;
	}

	public String getOverTime() {
		return overTime;
	}

	public void setOverTime(String overTime) {
		this.overTime = overTime;
	}

	/**
	 * The total, monthly and daily limits are separate strings. Nothing here relates them to each
	 * other or to stock.
	 */
	public String getMaxGroupNum() {
		return maxGroupNum;
	}

	public void setMaxGroupNum(String maxGroupNum) {
		this.maxGroupNum = maxGroupNum;
	}

	public String getMonMaxGroupNum() {
		return monMaxGroupNum;
	}

	public void setMonMaxGroupNum(String monMaxGroupNum) {
		this.monMaxGroupNum = monMaxGroupNum;
	}

	public String getDayMaxGroupNum() {
		return dayMaxGroupNum;
	}

	public void setDayMaxGroupNum(String dayMaxGroupNum) {
		this.dayMaxGroupNum = dayMaxGroupNum;
	}

	/**
	 * The accessor names keep the field's spelling compnayName, so any mapping by property name
	 * must use that spelling.
	 */
	public String getCompnayName() {
		return compnayName;
	}

	public void setCompnayName(String compnayName) {
		this.compnayName = compnayName;
	}

	public String getCompanyDesc() {
		return companyDesc;
	}

	public void setCompanyDesc(String companyDesc) {
		this.companyDesc = companyDesc;
	}

	public String getCompanyPhone() {
		return companyPhone;
	}

	public void setCompanyPhone(String companyPhone) {
		this.companyPhone = companyPhone;
	}

	/**
	 * brancStoreNum is a String set on its own, so it can differ from the size of the brancStore
	 * list.
	 */
	public String getBrancStoreNum() {
		return brancStoreNum;
	}

	public void setBrancStoreNum(String brancStoreNum) {
		this.brancStoreNum = brancStoreNum;
	}

	public String getProductDetail() {
		return productDetail;
	}

	public void setProductDetail(String productDetail) {
		this.productDetail = productDetail;
	}

	/**
	 * The comment object is held by reference and is null until setComment is called.
	 */
	public CommentBean getComment() {
		return comment;
	}

	public void setComment(CommentBean comment) {
		this.comment = comment;
	}

	public List<BrancStoreBean> getBrancStore() {
		return brancStore;
	}

	public void setBrancStore(List<BrancStoreBean> brancStore) {
		this.brancStore = brancStore;
	}

	/**
	 * stock and payNums are ints that start at 0, so an unset value cannot be told apart from a
	 * real zero.
	 */
	public int getStock() {
		return stock;
	}

	public void setStock(int stock) {
		this.stock = stock;
	}

	public int getPayNums() {
		return payNums;
	}

	public void setPayNums(int payNums) {
		this.payNums = payNums;
	}

	/**
	 * pic holds the display images, while picUrl is a single separate string. Setting one does not
	 * touch the other.
	 */
	public List<PicUrlBean> getPic() {
		return pic;
	}

	public void setPic(List<PicUrlBean> pic) {
		this.pic = pic;
	}

	public String getPicUrl() {
		return picUrl;
	}

	public void setPicUrl(String picUrl) {
		this.picUrl = picUrl;
	}

}
