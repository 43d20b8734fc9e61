/*
 * Completes an avatar load for type 17 rows. It finds the avatar image by tag, sets the bitmap or
 * the default face, and hides a progress bar tagged with the url plus "_pb" if one exists.
 */
package com.lanravo.microlife;

import android.graphics.Bitmap;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.lanravo.widget.ImageLoadCallback;

final class FuserAvatarCallback
  implements ImageLoadCallback
{
  final TextListAdapter adapter;

  FuserAvatarCallback(TextListAdapter paramTextListAdapter)
  {
    this.adapter = paramTextListAdapter;
  }

  @Override
  public final void onImageLoaded(Bitmap bmp, String url, String second)
  {
    ImageView iv = (ImageView)this.adapter.listView.findViewWithTag(url);
    // The spinner tag is the url plus "_pb", e.g. "f42_notification" gives "f42_notification_pb";
    // a missing spinner is simply skipped.
    ProgressBar pb = (ProgressBar)this.adapter.listView.findViewWithTag(new StringBuilder(String.valueOf(url)).append("_pb").toString());
    // Only acts while a view with this tag is still in the list; a row reused for another item is
    // left alone.
    if (iv != null)
    {
      if (bmp != null)
        iv.setImageBitmap(bmp);
      else
        iv.setImageResource(R.drawable.default_image_face);
      if (pb != null)
        pb.setVisibility(8);
    }
  }
}
