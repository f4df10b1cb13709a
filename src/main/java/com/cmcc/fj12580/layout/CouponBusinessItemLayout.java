/*
 * Shows one row of up to four brand logos, read from a shared bean list in which row p covers
 * indices 4p to 4p+3. bindBusinesses copies each slot's logo and brand id into fields, loads the
 * logos through ImageLoader and registers this view as the click listener. onClick maps the tapped
 * ImageView's id to its slot's brand id and passes it to the listener given to
 * setBusinessClickListener. That listener must be set before a logo is tapped.
 */
package com.cmcc.fj12580.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.cmcc.fj12580.R;
import com.cmcc.fj12580.image.ImageLoader;
import com.cmcc.fj12580.beans.CouponPicBean;

import java.util.List;

/**
 * 卡包—商家item
 * */
public class CouponBusinessItemLayout extends LinearLayout implements View.OnClickListener{
	
	private String logo1, logo2, logo3, logo4;
	private ImageView business1, business2, business3, business4;
	private OnBusinessClickListener listener;
	private String brandId1, brandId2, brandId3, brandId4;

	public CouponBusinessItemLayout(Context context) {
		super(context);
		initView(context);
	}
	
	public CouponBusinessItemLayout(Context context, AttributeSet attrs) {
		super(context,attrs);
		initView(context);
	}
	
	public CouponBusinessItemLayout(Context context, AttributeSet attrs,int defStyle) {
		super(context,attrs,defStyle);
		initView(context);
	}
	
	private void initView(Context context){
		LayoutInflater.from(context).inflate(R.layout.coupon_business_item, this, true);
		business1 = (ImageView) findViewById(R.id.business_1);
		business2 = (ImageView) findViewById(R.id.business_2);
		business3 = (ImageView) findViewById(R.id.business_3);
		business4 = (ImageView) findViewById(R.id.business_4);
	}
	
	public void bindBusinesses(List<CouponPicBean> beans, int position){
		// When beans is null, the fields keep their earlier values and the code below displays
		// them again.
		if(beans!=null){
			// The first slot is read without a bounds check, so index 4p must exist.
			logo1 = beans.get(position*4+0).getBrandLogo();
			brandId1 = beans.get(position*4+0).getBrandId();
			// 4p+2 > size means index 4p+1 does not exist. Example: with 6 beans and position 1,
			// slot 2 uses index 5, while 7 > 6 leaves slot 3 empty.
			if(position*4+2>beans.size()){
				logo2 = "";
				brandId2 = null;
			}else{
				logo2 = beans.get(position*4+1).getBrandLogo();
				brandId2 = beans.get(position*4+1).getBrandId();
			}
			if(position*4+3>beans.size()){
				logo3 = "";
				brandId3 = null;
			}else{
				logo3 = beans.get(position*4+2).getBrandLogo();
				brandId3 = beans.get(position*4+2).getBrandId();
			}
			if(position*4+4>beans.size()){
				logo4 = "";
				brandId4 = null;
			}else{
				logo4 = beans.get(position*4+3).getBrandLogo();
				brandId4 = beans.get(position*4+3).getBrandId();
			}
		}
		// A slot with an empty logo gets no image load and no click registration.
		if(!"".equals(logo1)){
			business1.setOnClickListener(this);
			ImageLoader.displayImage(logo1, business1, 2);
		}
		if(!"".equals(logo2)){
			business2.setOnClickListener(this);;
			ImageLoader.displayImage(logo2, business2, 2);
		}
		if(!"".equals(logo3)){
			business3.setOnClickListener(this);;
			ImageLoader.displayImage(logo3, business3, 2);
		}
		if(!"".equals(logo4)){
			business4.setOnClickListener(this);;
			ImageLoader.displayImage(logo4, business4, 2);
		}
	}

	@Override
	public void onClick(View v) {
		// Each case reads the brand id stored for that slot; an empty slot's id was set to null.
		switch(v.getId()){
		case R.id.business_1:
			listener.onBusinessClick(brandId1);
			break;
		case R.id.business_2:
			listener.onBusinessClick(brandId2);
			break;
		case R.id.business_3:
			listener.onBusinessClick(brandId3);
			break;
		case R.id.business_4:
			listener.onBusinessClick(brandId4);
			break;
		}
	}
	
	public void setBusinessClickListener(OnBusinessClickListener listener){
		this.listener = listener;
	}
	
	/**
	 * Callback that receives the brand id of the tapped logo.
	 */
	public interface OnBusinessClickListener{
		void onBusinessClick(String brandId);
	}
}
