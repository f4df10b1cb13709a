/*
 * Opens the journal search screen through the fragment's host activity; getActivity must return
 * non-null, so this needs the fragment to be attached.
 */
package com.cmcc.fj12580;

import android.content.Intent;
import android.view.View;

class SearchClickListener implements View.OnClickListener {

	final HuiJournalFragment fragment;

	SearchClickListener(HuiJournalFragment fragment) {
		this.fragment = fragment;

	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(fragment.getActivity(),
				SearchHuiJoActivity.class);
		fragment.getActivity().startActivity(intent);
	}

}
