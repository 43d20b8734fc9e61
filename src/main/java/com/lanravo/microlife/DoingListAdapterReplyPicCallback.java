/*
 * Loader callback for type 15 pictures: it finds the ImageView whose tag equals url, shows the
 * bitmap or the load_color placeholder, then hides the spinner tagged url plus "pb_pic".
 */
package com.lanravo.microlife;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.lanravo.widget.ImageLoadCallback;

/**
 * Same handling as DoingListAdapterReplyImageCallback, used for type 15 rows.
 */
final class DoingListAdapterReplyPicCallback implements ImageLoadCallback {
    final DoingListAdapter adapter;

    DoingListAdapterReplyPicCallback(DoingListAdapter _adapter) {
        adapter = _adapter;
    }

    @Override
    public final void onImageLoaded(Bitmap bitmap, String url, String nativeUrl) {
        // Nothing changes when no view in the list carries this tag, for example when the row was
        // rebound to another picture.
        ImageView pic = (ImageView) adapter.listView.findViewWithTag(url);
        if (pic != null) {
            if(bitmap != null){
                pic.setImageBitmap(bitmap);
            }else{
                pic.setImageResource(R.color.load_color);
            }
            ProgressBar pb = (ProgressBar) adapter.listView.findViewWithTag(url + "pb_pic");
            if (pb != null) {
                pb.setVisibility(View.GONE);
            }
        }
    }
}
