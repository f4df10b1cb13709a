/*
 * Handles any classify choice in the navigation layout by calling the fragment's initCategory,
 * ignoring the number, text and type it is given.
 */
package com.cmcc.fj12580;

import com.cmcc.fj12580.layout.NavigitionLayout;

/**
 * Called when user click classify item
 */
class NavigationChangeListener implements NavigitionLayout.OnClassifyListener {

    final NearbyFragment nearby;

    NavigationChangeListener(NearbyFragment nearbyFragment) {
        nearby = nearbyFragment;
    }

    @Override
    public void onClassifySelected(String classifyNo, String text, int type) {
        nearby.initCategory();
    }
}
