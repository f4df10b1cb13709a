/*
 * Click listener tied to a MapListViewLayout; its onClick only reads the clicked view's id.
 */
package com.cmcc.fj12580.layout;

import android.view.View;
import android.view.View.OnClickListener;

class MapListViewClickListener implements OnClickListener{

	final MapListViewLayout layout;
	MapListViewClickListener(MapListViewLayout layout) {
		this.layout = layout;


	}
	@Override
	public void onClick(View v) {

		v.getId();
	}

}
