/*
 * Image-load callback that finds the ImageView tagged with the url in the adapter's listView and
 * shows the bitmap, or the load_color resource when loading produced null. It then hides that
 * row's ProgressBar.
 */
package com.lanravo.microlife;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.lanravo.widget.ImageLoadCallback;

final class TaggedImageSetter implements ImageLoadCallback {
	final FollowTopicAdapter host;

	TaggedImageSetter( FollowTopicAdapter adapter) {
		host = adapter;
	}

	@Override
	public void onImageLoaded( Bitmap bitmap,  String url, String tag) {
         ImageView imageView = (ImageView) host.listView.findViewWithTag( url);
         if (imageView != null) {
             if (bitmap != null) {
                 imageView.setImageBitmap( bitmap);
             } else {
                 imageView.setImageResource( R.color.load_color);
             }

             // The progress bar carries the url with pb_pic appended, so a url of a.jpg hides the
             // bar tagged a.jpgpb_pic; it is looked up only when the image view was found.
             ProgressBar progressBar = (ProgressBar) host.listView.findViewWithTag( url + "pb_pic");
             if (progressBar != null) {
                 progressBar.setVisibility( View.GONE);
             }
         }
	}
}
