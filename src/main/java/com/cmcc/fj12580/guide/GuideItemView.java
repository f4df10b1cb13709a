/*
 * Builds one guide page. The constructor inflates the page layout, fills in the version label and
 * a row of radio-button indicators, then sets up either an ordinary page or the final page with a
 * button to the main screen, and last applies the page background. The indicator row gets one
 * button per entry in backgrounds, and the button at index is checked to mark the current page.
 * Tapping the final page's button records that the guide has been seen, opens MainActivity and
 * finishes the hosting activity, so the context must be an Activity.
 */
package com.cmcc.fj12580.guide;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.cmcc.common.util.AppInfoUtil;
import com.cmcc.fj12580.MainActivity;
import com.cmcc.fj12580.R;
import com.cmcc.fj12580.flow.util.PrefsUtil;

public class GuideItemView extends LinearLayout {
	private static final String TAG = GuideItemView.class.getSimpleName();

	private int index;

	private Context context;

	private int[] backgrounds;

	private TextView versionView;

	private RadioGroup indicators;

	private void initView( Context context, int layoutId ) {
		LayoutInflater.from( context ).inflate( layoutId, this, true );

		versionView = (TextView) findViewById( R.id.tv_version );
		// The version string resource is a format pattern whose placeholder receives the app's
		// version name.
		versionView.setText( String.format( getContext().getString( R.string.str_version_code ),
		        AppInfoUtil.getVersionName( getContext() ) ) );

		initIndicators();
	}

	public GuideItemView( Context context, int index, int[] backgrounds, boolean needLastPage ) {
		super( context );

		this.context = context;
		this.index = index;
		this.backgrounds = backgrounds;

		initView( context, R.layout.activity_guide_item );

		if( needLastPage ) {
			showLastPage( context );
		} else {
			setupPage();
		}

		// The framework calls onFinishInflate only when inflating from XML, so it is called by
		// hand here to apply the background after the page content is set.
		onFinishInflate();
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();

		// index must lie within backgrounds; with five entries, index 4 picks the fifth drawable.
		setBackgroundResource( backgrounds[index] );
	}

	public void initIndicators() {
		indicators = (RadioGroup) findViewById( R.id.imagelinear );

		for( int i = 0; i < backgrounds.length; i++ ) {
			RadioButton radioButton = (RadioButton) LayoutInflater.from( context ).inflate( R.layout.linearimage_guide, null);
			// Each button's id equals its position, from 0 to backgrounds.length - 1.
			radioButton.setId( i );

			indicators.addView( radioButton );
		}
		
		// The first button starts checked; setupPage or showLastPage then moves the check to this
		// page's index.
		if( backgrounds.length > 0 ) {
			((RadioButton)indicators.getChildAt( 0 )).toggle();
		}
	}

	private void setupPage() {
		LinearLayout linearLayout = (LinearLayout) findViewById( R.id.lyChoiceTick );
		ImageView mImgView = (ImageView) findViewById( R.id.img_content );
		TextView mTextView = (TextView) findViewById( R.id.tv_content );

		// getChildAt returns null when index is past the last indicator, and the toggle is skipped
		// then.
		if( ((RadioButton) indicators.getChildAt( index )) != null ) {
			((RadioButton) indicators.getChildAt( index )).toggle();
		}

		// Indexes 0 to 4 each pick a matching background colour and image; any other index leaves
		// the layout's defaults.
		switch( index ) {
		case 0:
			linearLayout.setBackgroundResource( R.color.guide_frist );
			mImgView.setImageResource( R.drawable.guide_frist );
			break;
		case 1:
			linearLayout.setBackgroundResource( R.color.guide_second );
			mImgView.setImageResource( R.drawable.guide_second );
			break;
		case 2:
			linearLayout.setBackgroundResource( R.color.guide_third );
			mImgView.setImageResource( R.drawable.guide_third );
			break;
		case 3:
			linearLayout.setBackgroundResource( R.color.guide_forth );
			mImgView.setImageResource( R.drawable.guide_forth );
			break;
		case 4:
			linearLayout.setBackgroundResource( R.color.guide_fifth );
			mImgView.setImageResource( R.drawable.guide_fifth );
			break;

		default:
			break;
		}
	}

	
	private void showLastPage( Context context ) { 
		LinearLayout linearLayout = (LinearLayout) findViewById( R.id.lyChoiceTick );
		linearLayout.setVisibility( View.VISIBLE );

		GoMainClickListener goMainClickListener = new GoMainClickListener();
		findViewById( R.id.bt_gomain ).setVisibility( View.VISIBLE );
		findViewById( R.id.bt_gomain ).setOnClickListener( goMainClickListener );

		ImageView mImgView = (ImageView) findViewById( R.id.img_content );
		TextView mTextView = (TextView) findViewById( R.id.tv_content );

		// Uses the fifth colour and image whatever the index is.
		linearLayout.setBackgroundResource( R.color.guide_fifth );
		mImgView.setImageResource( R.drawable.guide_fifth );

		indicators = (RadioGroup) findViewById( R.id.imagelinear );
		if( ((RadioButton) indicators.getChildAt( index )) != null ) {
			((RadioButton) indicators.getChildAt( index )).toggle();
		}
	}

	private void gotoMain() {

		// Stores false under "app_is_first_time" before leaving, marking the guide as completed.
		PrefsUtil.putBoolean( getContext(), "app_is_first_time", false );

		Intent intent = new Intent( getContext(), MainActivity.class );
		getContext().startActivity( intent );

		((Activity) getContext()).finish();
	}

	class GoMainClickListener implements View.OnClickListener {

		@Override
		public void onClick( View view ) {
			switch( view.getId() ) {
			case R.id.bt_gomain:

				gotoMain();
				break;
			default:
				break;
			}
		}
	}
}
