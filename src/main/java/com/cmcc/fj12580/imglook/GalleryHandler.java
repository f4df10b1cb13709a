/*
 * Receives a loaded Bitmap in msg.obj with its URL under the "url" key of the message data, and
 * sets it on every image view in the adapter's list whose tag equals that URL.
 */
package com.cmcc.fj12580.imglook;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

class GalleryHandler extends Handler {
	final GalleryImageAdapter adapter ;
    
    GalleryHandler(GalleryImageAdapter adapter){
        this.adapter = adapter;
    }

    @Override
    public void handleMessage(Message msg) {
        Bitmap result = (Bitmap) msg.obj;
        Bundle bundle = msg.getData();
        String url = bundle.getString("url");
        for (int i = 0; i < adapter.imageViews.size(); i++) {
            MyImageView img = adapter.imageViews.get(i);
            // Every view in the list needs a non-null tag, since equals is called on it.
            if (img.getTag().equals(url)) {
                img.setImageBitmap(result);
            }
        }
    }
}
