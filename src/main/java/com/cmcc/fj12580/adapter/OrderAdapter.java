/*
 * Lists orders and adapts each row to one of three modes fixed at construction: unpaid rows show a
 * submit button, paid rows show a menu icon and possibly a refund line, and completed rows show
 * neither. expandedPosition is state shared with MenuClickListener, which sets it when a row's
 * menu opens, and with OrderMorePopup, which resets it to -1 on dismiss. Both trigger a redraw, so
 * updateExpandIcon swaps the icon. Submitting goes through PaySubmitListener to goToOrderConfirm,
 * which packs the order into a Bundle and starts the confirm screen.
 */
package com.cmcc.fj12580.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cmcc.fj12580.FirmOrderActivity;
import com.cmcc.fj12580.R;
import com.cmcc.fj12580.beans.OrderListBean;
import com.cmcc.fj12580.view.MorePopup;

import java.io.Serializable;
import java.util.List;

public class OrderAdapter extends BaseAdapter {

	public static int
			MODE_UNPAID	= 1,
			MODE_PAID	= 2,
			MODE_COMPLETED = 3;

	/**
	 * Index of the row whose popup menu is open, or -1 for none; updateExpandIcon reads it on each
	 * bind.
	 */
	int 	
			expandedPosition = -1;
	Context context;	
	List<OrderListBean> orders;
	MorePopup morePopup;
	private int	mode;
	
	public OrderAdapter(Context ctx, int mode, List<OrderListBean> orders){
		this.context = ctx;
		this.mode = mode;
		// The popup gets this adapter so that its dismiss callback can clear expandedPosition.
		this.morePopup = new OrderMorePopup(this, context);
		this.orders = orders;
	}
	
	public void setExpandedPosition(int position) {
		expandedPosition = position;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return orders.size();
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
		OrderViewHolder holder = null;
		if (convertView == null) {
			holder = new OrderViewHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.pay_order_item, null);
	
			holder.productImage = (ImageView) convertView.findViewById(R.id.iv_order_img);
			holder.productName	= (TextView) convertView.findViewById(R.id.tv_order_name);
			holder.priceText	= (TextView) convertView.findViewById(R.id.tv_price);
			holder.totalText	= (TextView) convertView.findViewById(R.id.tv_total);
			holder.payStateText	= (TextView) convertView.findViewById(R.id.tv_paystate);
			holder.menuIcon 	= (ImageView) convertView.findViewById(R.id.iv_popmenu);
			holder.paySubmitButton	= (TextView) convertView.findViewById(R.id.tv_paysubmit);

			convertView.setTag(holder);
		} else {
			holder = (OrderViewHolder) convertView.getTag();
		}
		
		final OrderListBean data = orders.get(position);
		
		// Visibility and listeners are set again on each bind because a reused convertView still
		// carries the previous row's state.
		updateActionButtons(holder, position, data);
		updateExpandIcon(position, holder);
		// A new listener per bind captures this position, so a reused view never opens the menu
		// for its old row.
		bindMenuClick(holder, position);

		holder.productName.setText(data.getProductName());
		// str_total and str_price are format strings; the buy count and the order money fill them
		// through String.format.
		holder.totalText.setText(String.format(context.getString(R.string.str_total),data.getBuyCount()));
		holder.priceText.setText(String.format(context.getString(R.string.str_price),data.getOrderMoney()));
			
		com.cmcc.fj12580.image.ImageLoader.displayImage(data.getPicUrl(), holder.productImage, 1);

		return convertView;
	}
	
	private void updateExpandIcon(int position, OrderViewHolder holder) {
		if ( expandedPosition == position ) {
			holder.menuIcon.setImageResource(R.drawable.popmenu_flod_btn);
		} else {
			holder.menuIcon.setImageResource(R.drawable.popmenu_expand_btn);
		}
	}
	
	private void updateActionButtons(OrderViewHolder holder, int position, OrderListBean data) {
		if ( mode==MODE_UNPAID ) {
			// 待提交
			holder.payStateText.setVisibility(View.GONE);
			holder.menuIcon.setVisibility(View.GONE);
			holder.paySubmitButton.setVisibility(View.VISIBLE);
			holder.paySubmitButton.setOnClickListener(new PaySubmitListener(this,data));
		} else if ( mode==MODE_PAID) {
			// 待收货
			holder.paySubmitButton.setVisibility(View.GONE);
			holder.menuIcon.setVisibility(View.VISIBLE);
			// Only status 4 shows the refund line with the order money. Any other status hides it,
			// so a reused row does not keep it.
			if ( data.getOrderStatus() == 4 )  {
				holder.payStateText.setVisibility(View.VISIBLE);
				holder.payStateText.setText("退款"+data.getOrderMoney()+"元");
				holder.payStateText.setTextColor(context.getResources().getColor(R.color.orange));
			} else {
				holder.payStateText.setVisibility(View.GONE);
			}
		} else if ( mode==MODE_COMPLETED) {
			// 已完成
			holder.paySubmitButton.setVisibility(View.GONE);
			holder.payStateText.setVisibility(View.GONE);
			holder.menuIcon.setVisibility(View.GONE);
		}
	}

	private void bindMenuClick(OrderViewHolder holder, int position) {
		holder.menuIcon.setOnClickListener(new MenuClickListener(this,position,holder));
	}
	
	void goToOrderConfirm(OrderListBean bean) {
		Bundle bundle = new Bundle();
		bundle.putInt("buyType", bean.getProductFlag());
		bundle.putString("productId",bean.getProductId());
		bundle.putString("productName",bean.getProductName());
		bundle.putSerializable("payWay", (Serializable)bean.getPayWays());
		//商品的单价
		bundle.putString("newPrice", String.valueOf((bean.getOrderMoney().doubleValue()/bean.getBuyCount().intValue())));
		bundle.putString("integral", String.valueOf(bean.getScorePrice()));
		bundle.putInt("buynumber",bean.getBuyCount());
		bundle.putString("OrderNo", bean.getOrderNo());
		// Product flag 0 adds the consignee, phone, address and zip code; other flags send no
		// delivery fields.
		if(bean.getProductFlag()==0){
			bundle.putString("Consignee", bean.getConsignee());
			bundle.putString("cophone",bean.getMobilePhone());
			bundle.putString("coaddress", bean.getCoaddress());
			bundle.putString("coZipcode", bean.getZipCode());
		}
		startOrderActivity(bundle);
	}
	
	/**
	 * context must be an Activity or the cast below throws ClassCastException. The result returns
	 * to that Activity with request code 2000.
	 */
	private void startOrderActivity(Bundle bundle) {
		Intent intent = new Intent();
        intent.setClass(context, FirmOrderActivity.class);
        intent.putExtra("Obundle", bundle);
        ((Activity)context).startActivityForResult(intent, 2000);
	}
	
	class OrderViewHolder {
		LinearLayout	container;			// 订单
		TextView		productName,		// 产品名称
						priceText,			// 价格数
						totalText,
						payStateText,		// 退款状态
						paySubmitButton;	// 提交按钮
		ImageView		productImage,		// 产品图片
						menuIcon;			// 菜单Icon
	}

}
