/*
 * Shows the user's saved items. Each row gets the product picture, the product name and the time
 * the item was saved, after a fixed label. Rows are recycled through a holder stored in the view's
 * tag.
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

import com.cmcc.fj12580.R;
import com.cmcc.fj12580.beans.CollectionBean;
import com.cmcc.fj12580.image.ImageLoader;

import java.util.List;

public class CollectionAdapter extends BaseAdapter {

	private Context context;
	private List<CollectionBean> collectionList;

	private LayoutInflater inflater;

	public CollectionAdapter(Context context, List<CollectionBean> collectionList) {
		this.context = context;
		this.collectionList = collectionList;

		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount() {
		// A null list is treated as empty.
		return collectionList == null ? 0 : collectionList.size();
	}

	@Override
	public Object getItem(int position) {
		return collectionList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CollectionViewHolder holder;

		// Child views are found once, when a row is first inflated; a recycled row reuses them
		// from its tag.
		if (convertView == null) {
			holder = new CollectionViewHolder();
			convertView = inflater.inflate(R.layout.item_collect, null);

			holder.image = (ImageView) convertView.findViewById(R.id.imageView);
			holder.nameText = (TextView) convertView.findViewById(R.id.order_name);
			holder.timeText = (TextView) convertView.findViewById(R.id.order_time);
			holder.deleteLayout = (LinearLayout) convertView.findViewById(R.id.ll_delete);

			convertView.setTag(holder);
		} else {
			holder = (CollectionViewHolder) convertView.getTag();
		}

		CollectionBean collectionBean = collectionList.get(position);
		// The picture is handed to ImageLoader for this row's ImageView. The name and time texts
		// are overwritten on every bind, so a recycled row shows only the current item.
		ImageLoader.loadImage(collectionBean.getProductPic(), holder.image, 1);
		holder.nameText.setText(collectionBean.getProductName());
		holder.timeText.setText("收藏时间:" + collectionBean.getFavoritesTime());

		return convertView;
	}

	class CollectionViewHolder {
		ImageView image;
		LinearLayout deleteLayout;
		TextView nameText;
		TextView timeText;
	}
}
