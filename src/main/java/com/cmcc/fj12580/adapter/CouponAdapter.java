/*
 * Lists coupons, which arrive as OrderListBean items. Each row shows the product name, its picture
 * and, when set, the expiry time. Rows reuse a holder kept in the view's tag.
 */
package com.cmcc.fj12580.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.cmcc.common.util.DateFormatter;
import com.cmcc.fj12580.R;
import com.cmcc.fj12580.beans.OrderListBean;
import com.cmcc.fj12580.image.ImageLoader;

import java.util.List;

/**
 * 优惠券adapter
 *
 */
public class CouponAdapter extends BaseAdapter {

	private Context context;
	private List<OrderListBean> couponList;
	
	public CouponAdapter(Context context, List<OrderListBean> couponList) {
		this.context = context;
		this.couponList = couponList;
	}
	
	@Override
	public int getCount() {
		// couponList must be non-null, because its size is read without a check.
		return couponList.size();
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CouponViewHolder holder;
		if (convertView == null) {
			holder = new CouponViewHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.coupon_item, null);
			
			holder.couponImage = (ImageView) convertView.findViewById(R.id.iv_coupon_img);
			holder.stateIcon = (ImageView) convertView.findViewById(R.id.iv_coupon_state);
			holder.nameText = (TextView) convertView.findViewById(R.id.tv_coupon_name);
			holder.dateText = (TextView) convertView.findViewById(R.id.tv_coupon_date);
			
			convertView.setTag(holder);
		}
		else {
			holder = (CouponViewHolder) convertView.getTag();
		}
		
		OrderListBean orderBean = couponList.get(position);
		holder.nameText.setText(orderBean.getProductName());
		
		/*设置过期时间*/
		if (orderBean.getOverTime() != null && !"".equals(orderBean.getOverTime())) {
			// The text from DateFormatter.formatOverTime follows the fixed label 失效时间:.
			holder.dateText.setText("失效时间:" + DateFormatter.formatOverTime(orderBean.getOverTime()));
			holder.dateText.setVisibility(View.VISIBLE);
		}
		else {
			holder.dateText.setVisibility(View.GONE);
		}
		
		
	     ImageLoader.loadImage(orderBean.getPicUrl(),holder.couponImage,1);  
		
		return convertView;
	}

	class CouponViewHolder {
		ImageView couponImage;
		ImageView stateIcon;
		
		TextView nameText;
		TextView dateText;
	}
	
}
