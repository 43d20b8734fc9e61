/*
 * Completes the avatar load of a followed user shown in a type 5 row. The image found by tag gets
 * the bitmap or the default face, and the spinner passed in at construction is hidden.
 */
package com.lanravo.microlife;

import android.graphics.Bitmap;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.lanravo.widget.ImageLoadCallback;

final class IdoAvatarCallback
  implements ImageLoadCallback
{
  final TextListAdapter adapter;
  private final ProgressBar progressBar;

  IdoAvatarCallback(TextListAdapter paramTextListAdapter, ProgressBar paramProgressBar)
  {
    this.adapter = paramTextListAdapter;
    this.progressBar = paramProgressBar;
  }

  @Override
  public final void onImageLoaded(Bitmap bmp, String url, String second)
  {
    ImageView iv = (ImageView)this.adapter.listView.findViewWithTag(url);
    if (iv != null)
    {
      if (bmp != null)
        iv.setImageBitmap(bmp);
      else
        iv.setImageResource(R.drawable.default_image_face);
      // The spinner is hidden only when the image view is still found; otherwise it is left as it
      // was.
      this.progressBar.setVisibility(8);
    }
  }
}
