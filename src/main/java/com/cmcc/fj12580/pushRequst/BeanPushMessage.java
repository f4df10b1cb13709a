package com.cmcc.fj12580.pushRequst;

import java.io.Serializable;

/**
 * One push message as the push service delivers it (JSON) and as the message store keeps it.
 */
public class BeanPushMessage implements Serializable {

	private static final long serialVersionUID = 1L;

	private String content;
	private String pushLogo;
	private String title;
	private int type;
	private String shopid;
	private int vtype;
	private String cityCode;
	private String pushTime;
	private String webUrl;

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getPushLogo() {
		return pushLogo;
	}

	public void setPushLogo(String pushLogo) {
		this.pushLogo = pushLogo;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public String getShopid() {
		return shopid;
	}

	public void setShopid(String shopid) {
		this.shopid = shopid;
	}

	public int getVtype() {
		return vtype;
	}

	public void setVtype(int vtype) {
		this.vtype = vtype;
	}

	public String getCityCode() {
		return cityCode;
	}

	public void setCityCode(String cityCode) {
		this.cityCode = cityCode;
	}

	public String getPushTime() {
		return pushTime;
	}

	public void setPushTime(String pushTime) {
		this.pushTime = pushTime;
	}

	public String getWebUrl() {
		return webUrl;
	}

	public void setWebUrl(String webUrl) {
		this.webUrl = webUrl;
	}
}
