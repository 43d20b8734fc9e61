/*
 * Completes the avatar load for rows other than type 17. It finds the avatar by tag, sets the
 * bitmap or the default face, and hides any progress bar tagged with the url plus "_pb".
 */
package com.lanravo.microlife;

import android.graphics.Bitmap;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.lanravo.widget.ImageLoadCallback;

final class UserAvatarCallback
  implements ImageLoadCallback
{
  final TextListAdapter adapter;

  UserAvatarCallback(TextListAdapter paramTextListAdapter)
  {
    this.adapter = paramTextListAdapter;
  }

  @Override
  public final void onImageLoaded(Bitmap bmp, String url, String second)
  {
    ImageView iv = (ImageView)this.adapter.listView.findViewWithTag(url);
    ProgressBar pb = (ProgressBar)this.adapter.listView.findViewWithTag(new StringBuilder(String.valueOf(url)).append("_pb").toString());
    // Nothing changes when no view with this tag remains in the list, as happens after the row is
    // reused for another item.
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
