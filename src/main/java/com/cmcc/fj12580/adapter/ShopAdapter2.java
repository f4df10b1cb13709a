/*
 * Lists shop products. Each row shows a picture, a name, a description, a sold count, a tag icon
 * chosen by product flag and a pair of prices. getView recycles rows through a holder and sets the
 * text fields. It then calls setProductTag and bindPrice, which both read getProductFlag; flag 2
 * is the only flag with a special price case. shopList must be non-null.
 */
package com.cmcc.fj12580.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cmcc.common.util.PriceFormatter;
import com.cmcc.fj12580.R;
import com.cmcc.fj12580.beans.ShopBean;
import com.cmcc.fj12580.image.ImageLoader;
import com.cmcc.fj12580.statistics.MTools;

import java.util.List;

public class ShopAdapter2 extends BaseAdapter {

	private List<ShopBean> shopList;
	private Context context;
	
	public ShopAdapter2(Context context, List<ShopBean> shopList) {
		this.context = context;
		this.shopList = shopList;
		
	}
	
	@Override
	public int getCount() {
		return shopList.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final ShopViewHolder holder;
		
		if (convertView == null) {
			holder = new ShopViewHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.huiwant_child_item, null);
			holder.container = (LinearLayout) convertView.findViewById(R.id.ll_layout);
			holder.logo = (ImageView) convertView.findViewById(R.id.iv_shoplogo);
			holder.tagIcon = (ImageView) convertView.findViewById(R.id.iv_shopTag);
			holder.nameText = (TextView) convertView.findViewById(R.id.tv_shopName);
			holder.descText = (TextView) convertView.findViewById(R.id.tv_shopTro);
			holder.currentPrice = (TextView) convertView.findViewById(R.id.tvCurrent);
			holder.oldPrice = (TextView) convertView.findViewById(R.id.tvOldPrice);
			holder.soldText = (TextView) convertView.findViewById(R.id.tv_hasSold);
			holder.moreText = (TextView) convertView.findViewById(R.id.tv_showmore);
			
			convertView.setTag(holder);
		}
		else {
			holder = (ShopViewHolder) convertView.getTag();
		}
		
		ShopBean shopBean = shopList.get(position);

		ImageLoader.loadImage(shopBean.getPicUrl(), holder.logo, 1);
		// The name and the description both pass through MTools.getWantData with the 【 and 】 pair
		// before display.
		holder.nameText.setText(MTools.getWantData(shopBean.getProductName(), "【", "】"));
		holder.descText.setText(MTools.getWantData(shopBean.getDescription(), "【", "】"));
		// INVISIBLE, rather than GONE, keeps the sold label's space in the layout when nobody has
		// bought. Otherwise 12 buyers show as 12人购.
		if (shopBean.getPayNums() == 0) {
			holder.soldText.setVisibility(android.view.View.INVISIBLE);
		}else{
			holder.soldText.setVisibility(android.view.View.VISIBLE);
			holder.soldText.setText(shopBean.getPayNums() + "人购");	
		}
	
		
		setProductTag(shopBean.getProductFlag(), holder);
		
		bindPrice(shopBean, holder);
		
		return convertView;
	}

	/**
	 * 根据productFlag显示对应标签，其余情况隐藏
	 * @param productFlag
	 * @param holder
	 */
	private void setProductTag(int productFlag, ShopViewHolder holder) {
		// Flags 1 and 2 each pick their own tag drawable and show the icon. Any other value hides
		// it, so a recycled row never keeps an earlier product's tag.
		switch (productFlag) {
		case 1:
			holder.tagIcon.setBackgroundResource(R.drawable.coupon_tuan_tag);
			holder.tagIcon.setVisibility(android.view.View.VISIBLE);
			break;
		case 2:
			holder.tagIcon.setBackgroundResource(R.drawable.coupon_tag);
			holder.tagIcon.setVisibility(android.view.View.VISIBLE);
			break;

		default:
			holder.tagIcon.setVisibility(android.view.View.GONE);
			break;
		}
	}

	private void bindPrice(ShopBean shopBean, ShopViewHolder holder) {
		
		
		if (shopBean.getProductFlag() == 2) {
			
			// The free case applies only with flag 2, when the channel price is the string "0" and
			// the score price is zero. getScorePrice is read only after the channel price matches,
			// and it must then be non-null.
			if ("0".equals(shopBean.getChannelPrice()) && shopBean.getScorePrice().intValue() == 0) {
				holder.oldPrice.setVisibility(android.view.View.GONE);
				// The free case hides the old price and writes 免费 in orange instead of a formatted
				// amount.
				holder.currentPrice.setTextColor(context.getResources().getColor(R.color.orange));
				holder.currentPrice.setText("免费");
			}
			else {
				holder.oldPrice.setVisibility(android.view.View.VISIBLE);
				// Prices get a 元 suffix before formatting, so a market price of 50 is passed as
				// "50元". The old and current prices go through separate PriceFormatter methods.
				holder.oldPrice.setText(PriceFormatter.formatOldPrice(shopBean.getMarketPrice()+"元"));
				holder.currentPrice.setText(PriceFormatter.formatCurrentPrice(context, shopBean.getVipPrice()+"元"));
			}
		}
		else {
			// Every flag other than 2 shows both prices, with the same formatting as the paid
			// branch above.
			holder.oldPrice.setVisibility(android.view.View.VISIBLE);
			holder.oldPrice.setText(PriceFormatter.formatOldPrice(shopBean.getMarketPrice()+"元"));
			holder.currentPrice.setText(PriceFormatter.formatCurrentPrice(context, shopBean.getVipPrice()+"元"));
		}
	}
	
	class ShopViewHolder {
		LinearLayout container;
		ImageView logo;
		ImageView tagIcon;
		
		TextView nameText;
		TextView descText;
		TextView currentPrice;
		TextView oldPrice;
		TextView soldText;
		TextView moreText;
	}

}
