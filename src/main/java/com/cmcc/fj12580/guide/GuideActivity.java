/*
 * Shows the first-run guide as swipeable pages: onCreate builds the array of guide drawables and
 * hands it to a GuidePagerAdapter set on the ViewPager, and onDestroy drops the pager reference.
 * When skipFirst is set, the shortened array is passed with a false last-page flag.
 */
package com.cmcc.fj12580.guide;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.ViewPager;

import com.cmcc.fj12580.R;

public class GuideActivity extends Activity {
	private ViewPager viewPager;
	private boolean skipFirst = false;

	@Override
	protected void onCreate( Bundle savedInstanceState ) {
		super.onCreate( savedInstanceState );

		setContentView( R.layout.user_guide_activity );

		int[] imagesId = new int[] {
		        R.drawable.guide_frist, R.drawable.guide_second, R.drawable.guide_third, R.drawable.guide_forth,R.drawable.guide_fifth
		};

		// when skipping, the last image is dropped
		if( skipFirst ) {
			// With the five images, dest holds four entries and receives indices 0 to 3.
			int[] dest = new int[imagesId.length - 1];
			System.arraycopy( imagesId, 0, dest, 0, dest.length );
			imagesId = dest;
		}

		initPager( imagesId, !skipFirst );
	}

	private void initPager( int[] imagesId, boolean needLastPagerGenerated ) {
		viewPager = (ViewPager) findViewById( R.id.vp_GuideInfo );
		// Keeps one page on each side of the current one built and attached.
		viewPager.setOffscreenPageLimit( 1 );

		viewPager.setAdapter( new GuidePagerAdapter( this, imagesId, needLastPagerGenerated ) );
	}

	@Override
	protected void onDestroy() {
		releasePager();

		super.onDestroy();
	}

	private void releasePager() {
		if( viewPager != null ) {
			viewPager.destroyDrawingCache();
		}

		viewPager = null;
	}
}
