/*
 * Handles a trigger by walking the global action-state list and showing the recharge page's refund
 * dialog once for each entry whose activity id is 1 and whose valid flag is 1.
 */
package com.cmcc.fj12580.flow;

import com.cmcc.fj12580.beans.ActionState;
import com.cmcc.fj12580.statistics.Global;
import com.cmcc.fj12580.statistics.OnMListener;

/**
 * Shows the page's dialog for each valid action state with activity id 1.
 */
class ActivityStateListener implements OnMListener {

    final RechargePhoneView page;

    ActivityStateListener(RechargePhoneView page) {
        this.page = page;
    }

    @Override
    public void onTriggerListener() {
        for (ActionState action : Global.getInstance().getAtionStateList()) {
            if (action.getActivityID() == 1 && action.getIsvalid() == 1) {
                page.refundDialog.show();
            }
        }
    }

}
