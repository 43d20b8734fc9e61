/*
 * Puts a loaded avatar on the list view whose tag equals paramString1, which getView sets to the
 * uid, or shows the default head when the bitmap is null, and then hides the row's progress bar.
 */
package com.lanravo.microlife;

import android.graphics.Bitmap;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.lanravo.widget.ImageLoadCallback;

final class SearchBlackUserImageCallback
  implements ImageLoadCallback
{
  final SearchBlackUserAdapter owner;
  private final ProgressBar progressBar;

  SearchBlackUserImageCallback(SearchBlackUserAdapter paramSearchBlackUserAdapter, ProgressBar paramProgressBar)
  {
    this.owner = paramSearchBlackUserAdapter;
    this.progressBar = paramProgressBar;
  }

  @Override
  public final void onImageLoaded(Bitmap paramBitmap, String paramString1, String paramString2)
  {
    ImageView localImageView = (ImageView)this.owner.listView.findViewWithTag(paramString1);
    // No match means that no view in the list now carries this uid as its tag, so nothing is
    // changed, the progress bar included.
    if (localImageView != null)
    {
      if (paramBitmap != null)
        localImageView.setImageBitmap(paramBitmap);
      else
        localImageView.setImageResource(R.drawable.default_user_head);
      this.progressBar.setVisibility(8);
    }
  }
}
