/*
 * Handles taps on the journal list. The row just past the last item puts the footer into its
 * loading state and asks the layout for another page. Any other row opens HuiJoumalInfoActivity
 * with that item's id and title.
 */
package com.cmcc.fj12580.layout;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.cmcc.fj12580.HuiJoumalInfoActivity;

class HuiJoumalItemClickListener implements OnItemClickListener {

	final HuiJoumalLayout layout;
	HuiJoumalItemClickListener(HuiJoumalLayout layout) {
		this.layout = layout;
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

		// Rows run one ahead of items: with 10 items, position 11 is the row past the end, and
		// position 3 opens items[2].
		if (layout.items.size() == position - 1) {

			layout.moreView.showLoading();
			layout.requestData(false,false);
		}else {

			if (layout.adapter.getCount() >= position) {

				Intent intent = new Intent(layout.context, HuiJoumalInfoActivity.class);
				intent.putExtra("contentId", layout.items.get(position - 1).getId());
				intent.putExtra("titleName", layout.items.get(position - 1).getTitle());
				layout.context.startActivity(intent);
			}

		}

	}

}
