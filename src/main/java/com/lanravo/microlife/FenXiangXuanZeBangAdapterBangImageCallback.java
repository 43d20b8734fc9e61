/*
 * Receives the result of an asynchronous avatar load and applies it to the row that still carries
 * the matching bid tag.
 */
package com.lanravo.microlife;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.lanravo.widget.ImageLoadCallback;

final class FenXiangXuanZeBangAdapterBangImageCallback implements ImageLoadCallback {
  final FenXiangXuanZeBangAdapter adapter;
  private final ProgressBar progressBar;

  FenXiangXuanZeBangAdapterBangImageCallback(FenXiangXuanZeBangAdapter bangListAdapter6, ProgressBar p1) {
    adapter = bangListAdapter6;
    progressBar = p1;
  }

  @Override
  public final void onImageLoaded(Bitmap loadedImage, String imageTag, String imageUrl) {
    // The view is looked up by tag instead of being held: if its row was rebound to another bid,
    // nothing matches and the result is dropped; with two rows sharing a bid, the first match is
    // updated.
    ImageView mImageView = (ImageView) adapter.listView
        .findViewWithTag(imageTag);
    if (mImageView != null) {
      if (loadedImage != null)
        mImageView.setImageBitmap(loadedImage);
      else {
        mImageView.setImageResource(R.drawable.img_avatar);
      }
      // The spinner is hidden only when the row is found; a null bitmap falls back to the default
      // avatar.
      progressBar.setVisibility(View.GONE);
    }
  }
}
