/*
 * Closes the city dialog on every click and, only for the submit button, passes the dialog's three
 * stored id values to its selectCity method.
 */
package com.cmcc.fj12580.view;

import android.view.View;

import com.cmcc.fj12580.R;

class CitySelectClickListener implements View.OnClickListener {
    final CitySelectDialog dialog;

    CitySelectClickListener(CitySelectDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        switch (v.getId()) {
            case R.id.btnSubmmit:
                dialog.selectCity(dialog.idValue1, dialog.idValue2, dialog.idValue3);
                break;
        }
    }
}
