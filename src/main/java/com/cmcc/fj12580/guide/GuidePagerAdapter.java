/*
 * Supplies the guide's ViewPager with one GuideItemView per image id, creating a view when a page
 * comes into range and removing it when the page leaves. Only the page at the last position is
 * built with the last-page flag, which gives it the button to the main screen.
 */
package com.cmcc.fj12580.guide;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

public class GuidePagerAdapter extends PagerAdapter {
	private static final String TAG = GuidePagerAdapter.class.getSimpleName();

	private Context context;

	private int[] imageIds;

	private int count;

	public GuidePagerAdapter( Context context, int[] imageIds, boolean needLastPage ) {
		this.count = imageIds.length;
		this.context = context;
		this.imageIds = imageIds;
	}

	@Override
	public int getCount() {
		return count;
	}

	@Override
	public Object instantiateItem( View container, int position ) {
		GuideItemView itemView = null;

		// With five ids, position 4 becomes the final page.
		if( position == imageIds.length - 1 ) {
			itemView = new GuideItemView( context, position, imageIds, true );
		} else {
			itemView = new GuideItemView( context, position, imageIds, false );
		}

		((ViewPager) container).addView( itemView, 0 );

		return itemView;
	}

	@Override
	public void destroyItem( View container, int position, Object object ) {
		((ViewPager) container).removeView( (View) object );
	}

	@Override
	public boolean isViewFromObject( View view, Object object ) {
		return view == object;
	}
}
