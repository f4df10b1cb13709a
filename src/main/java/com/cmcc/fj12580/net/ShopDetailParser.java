/*
 * Builds one ShopDetailBean from a JSON object and returns it in a list, so callers of the
 * ResultParser interface receive at most one element. The top-level fields are read first. The
 * brancStoreList, picList and payWay arrays and the comment object are then parsed from the same
 * text and set on the bean.
 */
package com.cmcc.fj12580.net;

import com.cmcc.common.util.JsonUtil;
import com.cmcc.fj12580.beans.BrancStoreBean;
import com.cmcc.fj12580.beans.CommentBean;
import com.cmcc.fj12580.beans.PayWay;
import com.cmcc.fj12580.beans.PicUrlBean;
import com.cmcc.fj12580.beans.ShopDetailBean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * ShopDetail转换类
 *
 */

class ShopDetailParser implements ResultParser<ShopDetailBean> {
	
	

	@Override
	public List<ShopDetailBean> parse(String json) {
		List<ShopDetailBean> details = new ArrayList<ShopDetailBean>();
		JSONObject jsonArr;
		try {
			jsonArr = new JSONObject(json);
			ShopDetailBean detail = JsonUtil.parseObject(jsonArr.toString(), ShopDetailBean.class);
			ArrayList<BrancStoreBean> brancStores = JsonUtil.parseListField(jsonArr.toString(), "brancStoreList", BrancStoreBean.class);
			// Each nested field is set only when its parser returns non-null, so an absent field
			// leaves its setter uncalled.
			if(brancStores != null ) {
				detail.setBrancStore(brancStores);
			}
			ArrayList<PicUrlBean> pics = JsonUtil.parseListField(jsonArr.toString(), "picList", PicUrlBean.class);
			if(pics != null ) {
				detail.setPic(pics);
			}
			ArrayList<PayWay> paways = JsonUtil.parseListField(jsonArr.toString(), "payWay", PayWay.class);
			if(paways != null ) {
				detail.setPayway(paways);
			}
			CommentBean comment = JsonUtil.parseObjectField(jsonArr.toString(),"comment" ,CommentBean.class);
			if(comment != null) {
				detail.setComment(comment);
			}
			if(detail !=null) {
				details.add(detail);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return details;
	}

}
