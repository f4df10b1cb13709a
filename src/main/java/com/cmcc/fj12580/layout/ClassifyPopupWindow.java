package com.cmcc.fj12580.layout;

import android.content.Context;

import com.cmcc.fj12580.R;
import com.cmcc.fj12580.statistics.Global;
import com.cmcc.fj12580.view.PopupClassifi;

/**
 * The navigation's classify popup: a chosen class is shown on the left tab and passed to the
 * area listener.
 */
class ClassifyPopupWindow extends PopupClassifi {

	final NavigitionLayout layout;

	ClassifyPopupWindow(NavigitionLayout layout, Context context, int width, int height) {
		super(context, width, height);
		this.layout = layout;
	}

	@Override
	public void onDismiss() {
		// Every close resets the left tab with the all-classes icon.
		layout.resetLeft(R.drawable.category_all_ico);
	}

	/** Only group 0 ("all") has no second level and is applied at once. */
	@Override
	public void popListClassify1(int position) {
		// Other first-level positions do nothing here; their choice arrives through
		// popListClassify2.
		if (position == 0) {
			select(Global.getInstance().getClassifyGroups().get(0).getFirstClassNo(),
					Global.getInstance().getClassifyGroups().get(0).getFirstClassName(), position);
		}
	}

	@Override
	public void popListClassify2(int firstPosition, int position) {
		// Only the position within the second list is passed on, not firstPosition.
		select(getSecondClassId(position), getSecondClassName(position), position);
	}

	private void select(String classifyNo, String classifyName, int index) {
		// The tab text changes even when no listener is set.
		layout.leftText.setText(classifyName);
		if (layout.areaListener != null) {
			layout.areaListener.onSelectNamesWithIndex(classifyNo, classifyName, index);
		}
	}
}
