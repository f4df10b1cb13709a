package com.cmcc.fj12580;

import com.cmcc.common.util.ToastUtil;
import com.cmcc.fj12580.net.ResponseCallback;
import com.cmcc.fj12580.net.ResultCode;

import java.util.List;

/**
 * Business halls near the map centre: added to the list and marked on the map.
 */
class PageLoadCallback extends ResponseCallback {

    final NearbyFragment nearby;
    private final boolean clear;

    PageLoadCallback(NearbyFragment nearbyFragment, boolean clear) {
        nearby = nearbyFragment;
        this.clear = clear;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onResponse(int resultNo, List list, String errorMsg, int totalCount) {
        if (resultNo == ResultCode.SUCCESS) {
            if (clear) {
                nearby.halls.clear();
            }
            if (list != null) {
                nearby.halls.addAll(list);
            }
            nearby.addHallMarkers();
        } else {
            ToastUtil.show(nearby.getActivity(), ResultCode.getErrorMessage(resultNo));
        }
    }
}
