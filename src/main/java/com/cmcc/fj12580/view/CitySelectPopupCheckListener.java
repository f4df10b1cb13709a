/*
 * Reacts to a city toggle in the popup changing state. Every change first calls popup.setFalse().
 * Only a check then maps the button id tvCity1..tvCity9 to slot 1..9, passes the button's tag to
 * popup.datatFixed with that slot, and ends with popup.setSelect(0).
 */
package com.cmcc.fj12580.view;

import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;

import com.cmcc.fj12580.R;

class CitySelectPopupCheckListener implements OnCheckedChangeListener {
	final CitySelectPopup	popup;

	CitySelectPopupCheckListener(CitySelectPopup popup){
		this.popup = popup;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		popup.setFalse();// 初始化
		if (isChecked) {
			buttonView.setChecked(true);
			// The tag must be a String, or the cast throws ClassCastException. A button id not
			// listed here skips datatFixed but still reaches setSelect(0). An uncheck runs only
			// setFalse.
			switch (buttonView.getId()) {
			case R.id.tvCity1:
				popup.datatFixed((String) buttonView.getTag(), 1);// 选中
				break;
			case R.id.tvCity2:
				popup.datatFixed((String) buttonView.getTag(), 2);
				break;
			case R.id.tvCity3:
				popup.datatFixed((String) buttonView.getTag(), 3);
				break;
			case R.id.tvCity4:
				popup.datatFixed((String) buttonView.getTag(), 4);
				break;
			case R.id.tvCity5:
				popup.datatFixed((String) buttonView.getTag(), 5);
				break;
			case R.id.tvCity6:
				popup.datatFixed((String) buttonView.getTag(), 6);
				break;
			case R.id.tvCity7:
				popup.datatFixed((String) buttonView.getTag(), 7);
				break;
			case R.id.tvCity8:
				popup.datatFixed((String) buttonView.getTag(), 8);
				break;
			case R.id.tvCity9:
				popup.datatFixed((String) buttonView.getTag(), 9);
				break;

			}
			popup.setSelect(0);// 值修改完成,设置当前选 中的row
		}

	}

}
