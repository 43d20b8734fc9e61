package com.lanravo.microlife;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.lanravo.widget.ImageLoadCallback;

/**
 * Puts a loaded topic picture into the feed row that carries its key as a tag, and hides that
 * row's picture progress ("pb_pic" after the key). A failed load shows the placeholder.
 */
final class DoingTopicImageCallback implements ImageLoadCallback {
    final DoingListAdapter adapter;

    DoingTopicImageCallback(DoingListAdapter _adapter) {
        adapter = _adapter;
    }

    @Override
    public final void onImageLoaded(Bitmap bitmap, String url, String nativeUrl) {
        ImageView pic = (ImageView) adapter.listView.findViewWithTag(url);
        if (pic != null) {
            if (bitmap != null) {
                pic.setImageBitmap(bitmap);
            } else {
                pic.setImageResource(R.color.load_color);
            }
            ProgressBar pb = (ProgressBar) adapter.listView.findViewWithTag(url + "pb_pic");
            if (pb != null) {
                pb.setVisibility(View.GONE);
            }
        }
    }
}
