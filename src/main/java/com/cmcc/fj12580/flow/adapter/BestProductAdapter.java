package com.cmcc.fj12580.flow.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.cmcc.fj12580.flow.bean.BestProduct;

import java.util.ArrayList;

/**
 * Grid of recommended products: the product name, marked HOT when the product is.
 */
public class BestProductAdapter extends BaseAdapter {

	private Context context;
	private ArrayList<BestProduct> products;

	public BestProductAdapter(Context context, ArrayList<BestProduct> products) {
		this.context = context;
		this.products = products;
	}

	/**
	 * This does not refresh the grid; call notifyDataSetChanged afterwards.
	 */
	public void setProducts(ArrayList<BestProduct> products) {
		this.products = products;
	}

	@Override
	public int getCount() {
		// A null list shows an empty grid instead of throwing.
		return products == null ? 0 : products.size();
	}

	@Override
	public Object getItem(int position) {
		return products.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		BestProduct product = products.get(position);
		// Falls back to deal_id_name when name is null or empty.
		String name = TextUtils.isEmpty(product.name) ? product.deal_id_name : product.name;
		// Highlighting follows isHot, not the user's selection.
		return AmountGridAdapter.bindItem(context, convertView, product.isHot ? name + " HOT" : name,
				product.isHot);
	}
}
