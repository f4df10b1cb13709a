/*
 * Only records the chosen classification id; unlike the full navigation listener it clears nothing
 * and starts no reload.
 */
package com.cmcc.fj12580;

import com.cmcc.fj12580.layout.NavigitionLayout;

class CommodityNavSimpleListener implements NavigitionLayout.OnClassifyListener {
    final CommodityActivity activity;

    CommodityNavSimpleListener(CommodityActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClassifySelected(String id, String name, int index) {
        activity.classifyId = id;
    }
}
