/*
 * When a classification is selected, opens a popup next to the last tapped navigation button, held
 * in anchorView. For the middle button it highlights that button and shows the classify popup if
 * useAreaText is set, otherwise the area popup. For the right button it fills the sort popup with
 * orderByList and shows it.
 */
package com.cmcc.fj12580.layout;

import com.cmcc.fj12580.R;
import com.cmcc.fj12580.layout.NavigitionLayout.OnClassifyListener;

class NavigitionSelectListener implements OnClassifyListener {

	final NavigitionLayout layout;
	NavigitionSelectListener(NavigitionLayout layout) {
		this.layout = layout;
	}
	@Override
	public void onClassifySelected(String classifyId, String classifyName, int fontColor) {

		// With no button recorded yet, nothing is opened.
		if (layout.anchorView != null) {
			
			switch (layout.anchorView.getId()) {
			case R.id.navigation_middle:
				
				layout.highlightMiddle();
				if (layout.useAreaText) {
					layout.showClassifyPopup(layout.anchorView);
				}else {
					
					layout.showAreaPopup(layout.anchorView);
				}
				break;
				
			case R.id.navigation_right:
				
				// Cleared so picks from this popup go to the order branch of
				// NavigitionItemClickListener.
				layout.sortPopupShown = false;
				layout.highlightRight();
				layout.sortPopup.popupUpData(layout.orderByList);
				layout.sortPopup.showPop(layout.anchorView);
				
				break;
				
			default:
				break;
			}
			
		}

	}
}
