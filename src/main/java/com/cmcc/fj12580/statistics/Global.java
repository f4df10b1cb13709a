/*
 * Holds app-wide session state in one lazily created instance: the user id, located and selected
 * city and area codes and names, the current phone number, category groups and an order-status
 * list. Callers change public fields directly and private ones through accessors. Before any
 * setter runs, the selection fields keep their built-in defaults. setUserId also keeps a push tag
 * in step with the user id through MTools.
 */
package com.cmcc.fj12580.statistics;

import android.content.Context;

import com.cmcc.fj12580.beans.ActionState;
import com.cmcc.fj12580.beans.Category;

import java.util.ArrayList;
import java.util.List;

/**
 * *
 * 
 * 应用启动时的变量设置
 * 
 * 
 */
public class Global
{
    // 用于指向当前对象，单例模式，复用此对象
    public static Global appStatic;

    private String userId = "";
    /**
     * 定位的城市编码
     */
    public String location_city_code;
    /**
     * 定位到的城市 
     */
    public String location_city_name = "";
    /**
     * 定位到的县级市名称 
     */
    public String location_area_name = "";
    
    /**
     * 定位详细信息
     */
    public String location_address;
    
    /**
     * 是否从推荐栏打开扫码
     */
    public boolean is_recommend_bar;
    
    /**
     * 当前主机号码
     */
    public String curret_mobileNumber;
    /**
     * 正在使用的当前地址编码
     */
    private String citycode = "0591";
    
    /**
     * 用户手动选择的区域库
     */
    private String select_cityCode="FZS";
    /**
     * 选择的地区编码 
     */
    private String select_areaCode="";
    /**
     * 对应选择地区的名称
     */
    private String select_area="福州";
    
    /**
     * 分组列表
     */
    private List<Category> classifyGroups = new ArrayList<Category>();
    
    private List<ActionState> ationStateList=new ArrayList<ActionState>();

  /**
   * 单例对象
   * @return
   */
    public static synchronized Global getInstance() {
        // The instance is created on the first call, and the synchronized getInstance keeps that
        // creation to a single instance.
        if (appStatic == null) {
        	appStatic = new Global();
        }
        return appStatic;
    }

    /**
     * 获取当前userid
     * @return
     */
    public String getUserId()
    {
        return userId;
    }

    public void setUserId(Context mContext,String uid)
    {
        // A null uid skips the push-tag calls but is still stored. An empty uid removes the
        // previous id's tag only when a non-empty id was stored: "u1" then "" calls delPushTag
        // with "u1". Any other value, including "" when no id was stored, is registered with
        // putPushTag.
        if(uid!=null){
        	if(uid.equals("")&&this.userId!=null&&!this.userId.equals("")){
        		//清楚userid推送回调
        		MTools.delPushTag(mContext, this.userId);
        	}else{
        		MTools.putPushTag(mContext, uid);
        	}
        }
        // The new id is stored only after the tag calls, so delPushTag above still sees the old
        // id.
        this.userId = uid;
    }

    
    /**
	 * 获取用户选择的区域库编码
	 * @return
	 */
	public String getSelect_cityCode() {
		return select_cityCode;
	}

    /**
	 * 设置用户选择的区域库编码
	 */
	public void setSelect_cityCode(String selectCityCode) {
		this.select_cityCode = selectCityCode;
	}
    /**
	 * 获取选择的地区编码
	 * @return
	 */
	public String getSelect_areaCode(){
		return select_areaCode;
	}

    /**
	 * 设置地区编码
	 */
	public void setSelect_areaCode(String select_areaCode) {
		this.select_areaCode = select_areaCode;
	}

    /**
	 * 获取选择的地区名称
	 */
	public String getSelect_area() {
		return select_area;
	}

    /**
	 * 设置选择的地区名称
	 */
	public void setSelect_area(String select_area) {
		this.select_area = select_area;
	}

    /**
	 * 获取行政编码
	 * @return
	 */
	public String getCitycode() {
		return citycode;
	}

    /**
	 * 设置行政编码
	 */
	public void setCitycode(String citycode) {
		this.citycode = citycode;
	}

    /**
	 *获取分类列表信息 
	 * @return
	 */
	public List<Category> getClassifyGroups() {
		// Returns the held list itself, so changes made through it change the shared state.
		return classifyGroups;
	}

    /**
	 *设置分类列表信息
	 */
	public void setClassifyGroups(List<Category> classifyGroups) {
		// Keeps the caller's list object, so a later clearClassifyGroups empties that same list.
		this.classifyGroups = classifyGroups;
	}
	
	/**
	 * 清除分类列表信息
	 */
	public void  clearClassifyGroups(){
		this.classifyGroups.clear();
	}
	
	
	/**
	 * 获取当前订单状态
	 * @return
	 */
	public List<ActionState> getAtionStateList() {
		return ationStateList;
	}

	
    /**
	 * 设置当前订单状态列表
	 * @param ationStateList
	 */
	public void setAtionStateList(List<ActionState> ationStateList)
	{
		// Copies into the existing list instead of keeping the argument, so a list obtained
		// earlier from getAtionStateList shows the new contents.
		this.ationStateList.clear();
		this.ationStateList.addAll(ationStateList);
	}

}
