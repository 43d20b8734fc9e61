/*
 * Html.ImageGetter for Unblock_user. It turns an image source name into a drawable resource of
 * this package, found with getIdentifier, and sizes it as a square of the activity's padding.
 */
package com.lanravo.microlife;

import android.graphics.drawable.Drawable;
import android.text.Html;

final class UnblockUserHtmlImageGetter
  implements Html.ImageGetter
{
  final Unblock_user activity;

  UnblockUserHtmlImageGetter(Unblock_user paramUnblock_user)
  {
    this.activity = paramUnblock_user;
  }

  @Override
  public final Drawable getDrawable(String paramString)
  {
    int i = this.activity.getResources().getIdentifier(paramString, "drawable", this.activity.getPackageName());
    Drawable localDrawable;
    // getIdentifier returns 0 when no drawable has that name, so the fixed ef0001ef drawable is
    // used instead.
    if (i == 0)
      localDrawable = this.activity.getResources().getDrawable(R.drawable.ef0001ef);
    else
      localDrawable = this.activity.getResources().getDrawable(i);
    // Bounds must be set, or the drawable has zero size and Html draws nothing. Width and height
    // both use padding.
    localDrawable.setBounds(0, 0, this.activity.padding, this.activity.padding);
    return localDrawable;
  }
}
