/*
 * Tab click handler for the night-package tab: it unchecks the base, refuel and WLAN tabs and
 * leaves the clicked tab's own state to its view.
 */
package com.cmcc.fj12580.flow;

import android.view.View;

class NightTabClickListener implements View.OnClickListener {
    final RechargeFlowView owner;

    NightTabClickListener(RechargeFlowView rechargeFlowView){
        owner = rechargeFlowView;
    }

    @Override
    public void onClick(View v) {
        owner.bestBaseView.setChecked(false);
        owner.bestRefuelView.setChecked(false);
        owner.bestWlanView.setChecked(false);
    }
}
