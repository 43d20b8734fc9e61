/*
 * Loader callback for type 2 pictures: it finds the ImageView tagged with url and shows the
 * bitmap, or the load_color placeholder when the bitmap is null, then hides the spinner tagged url
 * plus "pb_pic".
 */
package com.lanravo.microlife;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.lanravo.widget.ImageLoadCallback;

final class DoingListAdapterReplyImageCallback implements ImageLoadCallback {
    final DoingListAdapter adapter;

    DoingListAdapterReplyImageCallback(DoingListAdapter _adapter) {
        adapter = _adapter;
    }

    @Override
    public final void onImageLoaded(Bitmap bitmap, String url, String nativeUrl) {
        ImageView pic = (ImageView) adapter.listView.findViewWithTag(url);
        if (pic != null) {
            if(bitmap != null){
                pic.setImageBitmap(bitmap);
            }else{
                pic.setImageResource(R.color.load_color);
            }
            // For the key "p_reply_doing" the spinner tag looked up is "p_reply_doingpb_pic",
            // which is the tag getView sets on pb_main_pic.
            ProgressBar pb = (ProgressBar) adapter.listView.findViewWithTag(url + "pb_pic");
            if (pb != null) {
                pb.setVisibility(View.GONE);
            }
        }
    }
}
