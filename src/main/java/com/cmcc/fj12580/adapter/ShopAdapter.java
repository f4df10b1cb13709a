/*
 * Lists points-exchange products, showing each one's name, description, score price,
 * struck-through market price, exchange count and a picture loaded through ImageLoader. Rows reuse
 * views through a ViewHolder built once per inflated view. The distance line is always hidden, and
 * getCount treats a null list as empty.
 */
package com.cmcc.fj12580.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StrikethroughSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cmcc.fj12580.R;
import com.cmcc.fj12580.beans.ShopBean;
import com.cmcc.fj12580.image.ImageLoader;

import java.util.List;

public class ShopAdapter extends BaseAdapter {
	private boolean selectable;
	private Context context;
	private List<ShopBean> shops;
	private LayoutInflater inflater;
	private String errorText = "数据异常";

	public ShopAdapter(Context c, List<ShopBean> os) {
		context = c;
		shops = os;
		inflater = (LayoutInflater) c
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// New adapters start not selectable; setSelectable changes only this field and does not
		// redraw.
		selectable = false;
	}

	public boolean getSelectable() {
		return selectable;
	}

	public void setSelectable(boolean b) {
		selectable = b;
	}

	@Override
	public int getCount() {
		// A null list reports zero rows, so getView is never called for it.
		return shops == null ? 0 : shops.size();
	}

	@Override
	public Object getItem(int position) {
		return shops.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if (convertView == null) {
			holder = new ViewHolder();
			// Inflating with a null root drops the item root's layout parameters from XML, so the
			// list applies default ones.
			convertView = inflater.inflate(R.layout.map_listview_item, null);
			holder.pictureView = (ImageView) convertView.findViewById(R.id.order_pic);
			holder.nameText = (TextView) convertView.findViewById(R.id.order_name);
			holder.detailText = (TextView) convertView.findViewById(R.id.order_detail);
			holder.distanceText = (TextView) convertView.findViewById(R.id.order_distance);																							
			holder.currentPriceText =(TextView) convertView.findViewById(R.id.tvCurrent);
			holder.oldPriceText = (TextView) convertView.findViewById(R.id.tvOldPrice);
			holder.soldText = (TextView) convertView.findViewById(R.id.tv_hasSold);
			holder.freeBadge = (ImageView) convertView.findViewById(R.id.free_bg);
			// Set once per inflated view, so reused rows keep the strike-through paint flag.
			holder.oldPriceText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// Hidden on every bind, so the distance line never shows in this list.
		holder.distanceText.setVisibility(View.GONE);	
		holder.nameText.setText(shops.get(position).getProductName());
		holder.detailText.setText(shops.get(position).getDescription());
		// A points exchange: the score price, with the market price struck through beside it.
		holder.currentPriceText.setText(shops.get(position).getScorePrice() + "积分");
		// The span covers the whole string, for example all three characters of "59元". It stacks
		// with the paint flag set when the view was inflated.
		holder.oldPriceText.setText(strikeThrough(shops.get(position).getMarketPrice() + "元"));
		holder.soldText.setText(shops.get(position).getPayNums() + "人兑换");
		ImageLoader.displayImage(shops.get(position).getPicUrl(), holder.pictureView,1);
		
		return convertView;
	}

	private SpannableString strikeThrough(String s) {
		SpannableString spholder = new SpannableString(s);
		StrikethroughSpan ss = new StrikethroughSpan();
		// SPAN_EXCLUSIVE_EXCLUSIVE keeps text later inserted at either end outside the
		// strike-through.
		spholder.setSpan(ss, 0, s.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		return spholder;
	}

	class ViewHolder {
		TextView nameText, detailText, distanceText, oldPriceText,currentPriceText,soldText;
		ImageView pictureView,freeBadge;
		RelativeLayout container;
		View divider;
	}

}
