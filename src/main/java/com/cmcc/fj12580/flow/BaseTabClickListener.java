/*
 * Tab click handler for the base-package tab: it unchecks the night, refuel and WLAN tabs and
 * leaves the clicked tab's own state to its view.
 */
package com.cmcc.fj12580.flow;

import android.view.View;

class BaseTabClickListener implements View.OnClickListener {
    final RechargeFlowView owner;

    BaseTabClickListener(RechargeFlowView rechargeFlowView){
        owner = rechargeFlowView;
    }

    @Override
    public void onClick(View v) {
        owner.bestNightView.setChecked(false);
        owner.bestRefuelView.setChecked(false);
        owner.bestWlanView.setChecked(false);
    }
}
