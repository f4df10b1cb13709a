package com.cmcc.fj12580;

import android.view.View;
import android.widget.CompoundButton;

/**
 * The title's switch flips between the map (unchecked) and the list (checked); the search icon
 * belongs to the list.
 */
class ViewSwitchListener implements CompoundButton.OnCheckedChangeListener {

    final NearbyFragment nearby;

    ViewSwitchListener(NearbyFragment nearbyFragment) {
        nearby = nearbyFragment;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Child 0 is the map; child 1 is the list.
        nearby.viewFlipper.setDisplayedChild(isChecked ? 1 : 0);
        // The flag is kept in step with the icon, so both report the same view.
        nearby.searchVisible = isChecked;
        nearby.searchIcon.setVisibility(isChecked ? View.VISIBLE : View.GONE);
    }
}
