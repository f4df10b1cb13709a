/*
 * Tab click handler for the refuel-package tab: it unchecks the night, base and WLAN tabs and
 * leaves the clicked tab's own state to its view.
 */
package com.cmcc.fj12580.flow;

import android.view.View;

class RefuelTabClickListener implements View.OnClickListener {
    final RechargeFlowView owner;

    RefuelTabClickListener(RechargeFlowView rechargeFlowView){
        this.owner = rechargeFlowView;
    }

    @Override
    public void onClick(View v) {
        owner.bestNightView.setChecked(false);
        owner.bestBaseView.setChecked(false);
        owner.bestWlanView.setChecked(false);
    }
}
