/*
 * Shows a row of two brand logos from a shared list, with row p using indices 2p and 2p+1.
 * bindBusinesses stores each side's logo, brand id and name, loads the logos through ImageLoader
 * and registers this view as the click listener. onClick uses the context saved at inflation to
 * start CommercialActivity, passing the tapped side's brand id as "contentId" and its name as
 * "titleName".
 */
package com.cmcc.fj12580.layout;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.cmcc.fj12580.CommercialActivity;
import com.cmcc.fj12580.R;
import com.cmcc.fj12580.image.ImageLoader;
import com.cmcc.fj12580.beans.CouponPicBean;

import java.util.List;

/**
 * 首页—商家item
 * */
public class HomeBusinessItemLayout extends LinearLayout implements View.OnClickListener{
	
	private String leftLogo, rightLogo;
	private ImageView leftImage, rightImage;
	private String leftBrandId, rightBrandId;
	private String leftName, rightName;
	private Context context;

	public HomeBusinessItemLayout(Context context) {
		super(context);
		initView(context);
	}
	
	public HomeBusinessItemLayout(Context context, AttributeSet attrs) {
		super(context,attrs);
		initView(context);
	}
	
	public HomeBusinessItemLayout(Context context, AttributeSet attrs,int defStyle) {
		super(context,attrs,defStyle);
		initView(context);
	}
	
	private void initView(Context context){
		// The context is kept so that onClick can start the activity later.
		this.context = context;
		LayoutInflater.from(context).inflate(R.layout.home_business_item, this, true);
		leftImage = (ImageView) findViewById(R.id.business_left);
		rightImage = (ImageView) findViewById(R.id.business_right);
	}
	
	public void bindBusinesses(List<CouponPicBean> beans, int position){
		if(beans!=null){
			// The left slot is read without a bounds check, so index 2p must exist.
			leftLogo = beans.get(position*2+0).getBrandLogo();
			leftBrandId = beans.get(position*2+0).getBrandId();
			leftName = beans.get(position*2+0).getBrandName();
			// 2p+2 > size means index 2p+1 does not exist. Example: with 5 beans and position 2, 6
			// > 5, so only rightLogo is set, to empty.
			if(position*2+2>beans.size()){
				rightLogo = "";
			} else {
				rightLogo = beans.get(position*2+1).getBrandLogo();
				rightBrandId = beans.get(position*2+1).getBrandId();
				rightName = beans.get(position*2+1).getBrandName();
			}
		}
		// A side with an empty logo gets no image load and no click registration.
		if(!"".equals(leftLogo)){
			ImageLoader.displayImage(leftLogo, leftImage, 4);
			leftImage.setOnClickListener(this);
		}
		if(!"".equals(rightLogo)){
			ImageLoader.displayImage(rightLogo, rightImage, 4);
			rightImage.setOnClickListener(this);;
		}
	}

	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.business_left:
			// The two extras use the id and name stored for that side by the last bindBusinesses
			// call.
			context.startActivity(new Intent(context, CommercialActivity.class).putExtra("contentId", leftBrandId).putExtra("titleName", leftName));
			break;
		case R.id.business_right:
			context.startActivity(new Intent(context, CommercialActivity.class).putExtra("contentId", rightBrandId).putExtra("titleName", rightName));
			break;
		}
	}
}
