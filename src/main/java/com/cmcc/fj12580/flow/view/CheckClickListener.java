/*
 * Title click handler for BestNetProductsView that toggles its checkbox: a checked box is simply
 * unchecked, while an unchecked one first calls the panel's stored click listener and is then
 * checked.
 */
package com.cmcc.fj12580.flow.view;

import android.view.View;

/**
 * @ClassName: CheckClickListener
 */
class CheckClickListener implements View.OnClickListener {
    final BestNetProductsView outerView;

    CheckClickListener(BestNetProductsView bestNetProductsView) {
        this.outerView = bestNetProductsView;
    }

    @Override
    public void onClick(View v) {
        if (outerView.checkBox.isChecked()) {
            outerView.checkBox.setChecked(false);
        } else {
            if (outerView.onClickListener != null) {
                outerView.onClickListener.onClick(v);
            }
            outerView.checkBox.setChecked(true);
        }
    }
}
