/*
 * Finishes a delayed row picture load for TuiJianMaMaBangAdapter. It finds the row's ImageView in
 * the activity's listView by tag and shows the bitmap, or the default icon if the bitmap is null.
 * It then hides the spinner it was built with.
 */
package com.lanravo.microlife;

import android.graphics.Bitmap;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.lanravo.widget.ImageLoadCallback;

final class TuiJianMaMaBangAdapterImageLoadCallback implements ImageLoadCallback
{
  final TuiJianMaMaBangAdapter adapter;
  private final ProgressBar progress;

  TuiJianMaMaBangAdapterImageLoadCallback(TuiJianMaMaBangAdapter paramBangListAdapter5, ProgressBar paramProgressBar)
  {
    this.adapter = paramBangListAdapter5;
    this.progress = paramProgressBar;
  }

  @Override
  public final void onImageLoaded(Bitmap paramBitmap, String paramString1, String paramString2)
  {
    // The lookup key is the second callback argument, matched against the bid tag set in getView.
    // If no view has that tag, the result is dropped and the spinner is left as it is.
    ImageView localImageView = (ImageView)this.adapter.activity.listView.findViewWithTag(paramString1);
    if (localImageView != null)
    {
      if (paramBitmap != null)
        localImageView.setImageBitmap(paramBitmap);
      else
        localImageView.setImageResource(R.drawable.default_bang_icon);
      this.progress.setVisibility(8);
    }
  }
}
