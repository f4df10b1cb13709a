/*
 * Feeds a Gallery with full-size MyImageView pages, one per PicUrlBean, and loads each picture
 * through ImageLoader. Its imageViews list is read by GalleryHandler, which matches loaded bitmaps
 * to views by their URL tag.
 */
package com.cmcc.fj12580.imglook;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;

import com.cmcc.fj12580.image.ImageLoader;
import com.cmcc.fj12580.beans.PicUrlBean;

import java.util.ArrayList;
import java.util.List;

public class GalleryImageAdapter extends BaseAdapter {

	ArrayList<MyImageView> imageViews = new ArrayList<MyImageView>();
    private List<PicUrlBean> picUrls;
    private Context context;
    private ImageLookManager loader;
    private Handler handler = new GalleryHandler(this);

    public GalleryImageAdapter(Context c) {
        this.context = c;
        loader = ImageLookManager.getInstance(context);
    }

    public void setPicUrls(List<PicUrlBean> picUrls) {
        this.picUrls = picUrls;

        this.notifyDataSetChanged();
    }

    public int getCount() {
        // Before setPicUrls is called, the gallery shows no items.
        if (picUrls != null)
            return picUrls.size();
        return 0;
    }

    public Object getItem(int position) {
        // Requires setPicUrls to have been called.
        return picUrls.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        // A new view is made on every call; convertView is not reused.
        MyImageView view = new MyImageView(context);
        view.setLayoutParams(new Gallery.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
        PicUrlBean iv = picUrls.get(position);
        // A bean without a URL yields an empty view.
        if (iv.getPicUrl() != null) {
            ImageLoader.load(iv.getPicUrl(), view, 8);
        }

        return (view);

    }

}
