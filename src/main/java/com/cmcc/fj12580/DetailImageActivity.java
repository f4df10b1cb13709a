/*
 * Shows a gallery of images passed in the intent as a serializable list of PicUrlBean, with
 * double-tap zoom. onCreate records the screen size in public static fields, reads the list, sets
 * up the back button, and hands the list to a GalleryImageAdapter. A GestureDetector built on
 * GestureListener is attached to the gallery.
 */
package com.cmcc.fj12580;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.cmcc.fj12580.beans.PicUrlBean;
import com.cmcc.fj12580.imglook.GalleryImageAdapter;
import com.cmcc.fj12580.imglook.MyImageView;
import com.cmcc.fj12580.imglook.PicGallery;

import java.util.ArrayList;

public class DetailImageActivity extends BaseActivity{
	/**
	 * Static, so every instance shares these values and other classes can read them without a
	 * reference. Each onCreate overwrites them.
	 */
	public static int screenWidth, screenHeight;
	
	private PicGallery gallery;
	private GalleryImageAdapter galleryAdapter;
	private ArrayList<PicUrlBean> imageList=new ArrayList<PicUrlBean>();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.detail_image_activity);

		readScreenSize(this);
		// Replaces the empty list above. If the extra is missing, this becomes null, and that null
		// is what setPicUrls receives.
		imageList= (ArrayList<PicUrlBean>) getIntent().getSerializableExtra("goodsimgList");
		initBackButton();
		initGallery();
	}
	
	/**
	 * Both values are pixel sizes of the window manager's default display.
	 */
	private void readScreenSize(Context context) {
		screenWidth = ((Activity) context).getWindow().getWindowManager()
				.getDefaultDisplay().getWidth();
		screenHeight = ((Activity) context).getWindow().getWindowManager()
				.getDefaultDisplay().getHeight();
	}
	
	private void initBackButton() {
		ImageButton b = (ImageButton) findViewById(R.id.btnBack);
		b.setImageResource(R.drawable.title_return_ico);
		b.setOnClickListener(new DetailImageCloseListener(this));

		TextView t = (TextView) findViewById(R.id.tvTitle);
		t.setText(R.string.title_img_look);
	}

	private void initGallery() {
		gallery = (PicGallery) findViewById(R.id.pgImg);
		gallery.setVerticalFadingEdgeEnabled(false);
		gallery.setHorizontalFadingEdgeEnabled(false);

		gallery.setGestureDetector(new GestureDetector(this, new GestureListener()));
		galleryAdapter = new GalleryImageAdapter(this);
		gallery.setAdapter(galleryAdapter);
		galleryAdapter.setPicUrls(imageList);
	}
	
	private class GestureListener extends GestureDetector.SimpleOnGestureListener {

		@Override
		public boolean onDoubleTap(MotionEvent event) {
			View child = gallery.getSelectedView();
			if(child instanceof MyImageView){
				MyImageView imageView = (MyImageView) child;
				// Toggles between the two limits. With min 1 and max 3, a zoom of 1.5 returns to
				// 1, and a zoom of 1 goes to 3.
				if(imageView.getZoom()  > imageView.getMinZoom()){
					imageView.zoomToCenter(imageView.getMinZoom());
				}else{
					imageView.zoomToCenter(imageView.getMaxZoom());
				}
			}
			// Returns true even when the selected child is not a MyImageView, so the double tap is
			// always consumed.
			return true;
		}

		@Override
		public boolean onSingleTapConfirmed(MotionEvent event) {
			// Consumes a confirmed single tap without taking any action.
			return true;
		}
	}
}
