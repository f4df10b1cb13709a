/*
 * Static helpers that turn JSON response strings into lists of beans, handing each object's text
 * to JsonUtil.parseObject, parseList or parseKeyList. Exceptions they catch are printed, and the
 * method returns what it had built: an empty list, a partial one or, in some methods, null.
 * openVip and getHomeBannerList start from null, so a failure returns null. getObjectJson returns
 * null when parsing yields null. Single-object results are wrapped in one-element lists.
 */
package com.cmcc.fj12580.statistics;

import com.cmcc.common.util.JsonUtil;
import com.cmcc.fj12580.beans.AppRecommand;
import com.cmcc.fj12580.beans.BannerInfo;
import com.cmcc.fj12580.beans.Category;
import com.cmcc.fj12580.beans.FastEntrance;
import com.cmcc.fj12580.beans.PhoneInfo;
import com.cmcc.fj12580.beans.SecondCategory;
import com.cmcc.fj12580.beans.Update;
import com.cmcc.fj12580.flow.bean.BestProduct;
import com.cmcc.fj12580.flow.bean.OrderPreMutexData;
import com.cmcc.fj12580.flow.bean.UserProduct;
import com.cmcc.fj12580.flow.bean.OrderProduct_UserProductList;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 *json 数据解析处理
 *
 */
public class JsonCustomAnalysis {
	
	/**
	 * 解析Object json
	 * @param <T>
	 * @param objectstr
	 * @param classType
	 * @return
	 */
	public static <T> List<T> getObjectJson(String objectstr,Class<T> classType){
		List<T> listtype = new ArrayList<T>();
		try {
			// A null parse result makes the method return null rather than an empty list, while a
			// thrown exception returns the empty list.
			T objecttype = JsonUtil.parseObject(objectstr, classType);
			if (objecttype == null) {
				listtype = null;
			} else {
				listtype.add(objecttype);
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
		return listtype;
	}
	
	/**
	 * 解析 Array json
	 * @param stringarry
	 * @param classType
	 * @return
	 */
	public static <T> List<T> getListJson(String stringarry,
			Class<T> classType) {
		List<T> listtype = new ArrayList<T>();
		JSONArray array;
		try {
			array = new JSONArray(stringarry);
			for (int i = 0; i < array.length(); i++) {
				// Each element is turned back into its own JSON text with getString and parsed
				// separately into classType.
				T bean = JsonUtil.parseObject(array.getString(i), classType);
				listtype.add(bean);
			}
		} catch (JSONException e) {
			// A bad element stops the loop, and the elements parsed before it are kept; text that
			// is not an array gives an empty list.
			e.printStackTrace();
		}
		return listtype;
	}
	/**
	 * 解析开通VIP时返回的用户产品列表
	 * @param response
	 * @return
	 */
	public static List<OrderProduct_UserProductList> openVip(String response){
		List<OrderProduct_UserProductList> list=null;
		try {
			// The list sits two levels down: the response's "datas" value, then its
			// "user_product_list" key.
			String datas = JsonUtil.getValue(response, "datas");
			list=JsonUtil.parseKeyList(datas, "user_product_list", OrderProduct_UserProductList.class);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return list;
	}
	
	/**
	 * 广告页的 bannerInfo
	 * @param response
	 * @return
	 */
	public static List<BannerInfo> getHomeBannerList(String response){
		List<BannerInfo>lgInfo=null;
		try {
			// The response itself is the JSON array of banners.
			lgInfo=JsonUtil.parseList(response, BannerInfo.class);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return lgInfo;
	}
	
	/**
	 * 更新信息解析
	 * @param response
	 * @return
	 */
	public static List<Object> getUpateList(String response) {
		List<Object> list = new ArrayList<Object>();
		try {
			Update pushinfo = JsonUtil.parseObject(response, Update.class);
			// The parsed object is wrapped in a one-element list, and an exception leaves the list
			// empty.
			list.add(pushinfo);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return list;
	}
	
	
	/**
	 * 返回值 PhoneInfoBean 
	 * @return
	 */
	public static List<PhoneInfo> getPhoneInfoList(String request){
		List<PhoneInfo> infolist=new ArrayList<PhoneInfo>();
		try{
			PhoneInfo infobean=JsonUtil.parseObject(request, PhoneInfo.class);
			infolist.add(infobean);
		}catch(Exception e){
			e.printStackTrace();
		}
		return infolist;
	}
   
     /**
      * 快速入口数据解析
      * @param response
      * @return
      */
    
    public static List<FastEntrance> getFastEntrance(String response)
    {
        List<FastEntrance> fastList=new ArrayList<FastEntrance>();
        JSONArray jArray=null;
        try
        {
            jArray=new JSONArray(response);
            if (jArray != null)
            {
                int size=jArray.length();
                if(size>0)
                {
                    for (int i = 0; i < size; i++)
                    {
                       // Parses each array element on its own, in order, keeping the order of the
                       // response.
                       FastEntrance fastbean= JsonUtil.parseObject(jArray.getString(i), FastEntrance.class);
                       fastList.add(fastbean);
                    }
                }
            }
        } catch (JSONException e)
        {
            e.printStackTrace();
        }
        return fastList;
    }
    
    
    /**
     * 推荐APP列表数据解析
     * @param response
     * @return
     */
    public static List<AppRecommand> getappRecommand(String response)
    {
    	List<AppRecommand> applist=new ArrayList<AppRecommand>();
    	JSONArray jArray=null;
    	try
        {
            jArray=new JSONArray(response);
            if (jArray != null)
            {
                int size=jArray.length();
                if(size>0)
                {
                    for (int i = 0; i < size; i++)
                    {
                    	// Same element-by-element parsing as getFastEntrance, into AppRecommand
                    	// beans.
                    	AppRecommand recbean= JsonUtil.parseObject(jArray.getString(i), AppRecommand.class);
                    	applist.add(recbean);
                    }
                }
            }
        } catch (JSONException e)
        {
            e.printStackTrace();
        }
        return applist;
    }
    
  /**
   * 解析分类信息
   * @param response
   * @return
   */
    public static List<Category> getClassify(String response){
		List<Category> ablist = new ArrayList<Category>();
		JSONArray array = null;
		try {
			array = new JSONArray(response);
			for (int i = 0; i < array.length(); i++) {
				Category bean = JsonUtil.parseObject(array.getString(i),Category.class);
				
				// 二级分类
				List<SecondCategory> secondClassList = JsonUtil.parseKeyList(array.getString(i), "subdatas", SecondCategory.class);
				bean.setSecondClassList(secondClassList);
				ablist.add(bean);
				
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return ablist;
		
	}

    /**
     * 获取用户产品包   UserProduct  类型
     * @param response
     * @return
     */
	public static List<UserProduct> getUserProduct(String response){
		List<UserProduct> prodList = new ArrayList<UserProduct>();
		try {
			List<UserProduct> list=JsonUtil.parseKeyList(response, "deal_items", UserProduct.class);
			// A null result from parseKeyList leaves the returned list empty instead of null.
			if(list!=null){
				prodList.addAll(list);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return prodList;
	}
	
    /**
     * 验证用户活动前置互斥  OrderPreMutexData  类型
     * @param response
     * @return
     */
	public static List<OrderPreMutexData> queryUserPrudenAcceptance(String response){
	   
		List<OrderPreMutexData> prodList = new ArrayList<OrderPreMutexData>();
		try {
			JSONObject json=new JSONObject(response);		     
			JSONArray jArray=json.getJSONArray("datas");
			for (int i = 0; i < jArray.length(); i++) {
				OrderPreMutexData data= JsonUtil.parseObject(jArray.getString(i), OrderPreMutexData.class);
				// The top-level "success" integer is copied into every item. For example, three
				// entries under "datas" with success 1 give three items that each hold success 1.
				// If "success" is missing, getInt throws, and only the items added before that
				// point are returned.
				data.setSuccess(json.getInt("success"));
			    prodList.add(data);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return prodList;
	}

	/**
	 * 查询流量产品活动信息详情
	 * @param response
	 * @return
	 */
	public static List<BestProduct> queryProdectDetail(String response){
	
		List<BestProduct> prodList = new ArrayList<BestProduct>();
		try {
			// Here the response is expected to be a top-level JSON array of product entries.
			JSONArray jArray=new JSONArray(response);
			for (int i = 0; i < jArray.length(); i++) {
				BestProduct best= JsonUtil.parseObject(jArray.getString(i), BestProduct.class);
			 	prodList.add(best);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return prodList;
	}


}
