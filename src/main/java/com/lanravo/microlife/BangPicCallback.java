/*
 * Finishes an asynchronous bang picture load for one list row. It finds that row's image by tag,
 * shows the bitmap or the default bang picture, and hides the row's spinner.
 */
package com.lanravo.microlife;

import android.graphics.Bitmap;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.lanravo.widget.ImageLoadCallback;

final class BangPicCallback
  implements ImageLoadCallback
{
  final TextListAdapter adapter;
  private final ProgressBar progressBar;

  BangPicCallback(TextListAdapter paramTextListAdapter, ProgressBar paramProgressBar)
  {
    this.adapter = paramTextListAdapter;
    this.progressBar = paramProgressBar;
  }

  @Override
  public final void onImageLoaded(Bitmap bmp, String url, String second)
  {
    // The url is looked up as a view tag. If the row was recycled and now carries a different tag,
    // nothing is found and nothing changes.
    ImageView iv = (ImageView)this.adapter.listView.findViewWithTag(url);
    if (iv != null)
    {
      if (bmp != null)
        iv.setImageBitmap(bmp);
      else
        iv.setImageResource(R.drawable.bang_pic_default);
      this.progressBar.setVisibility(8);
    }
  }
}
