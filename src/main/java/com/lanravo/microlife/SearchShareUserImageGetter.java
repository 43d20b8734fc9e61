/*
 * Html.ImageGetter that maps an image source name to the drawable resource of the same name in the
 * app's package. It falls back to R.drawable.ef0001ef when getIdentifier returns 0, meaning no
 * such resource. It sizes the result as a textSizePx square so it fits in line with the text.
 */
package com.lanravo.microlife;

import android.graphics.drawable.Drawable;
import android.text.Html;

final class SearchShareUserImageGetter
  implements Html.ImageGetter
{
  final SearchShareUser owner;

  SearchShareUserImageGetter(SearchShareUser paramSearchShareUser)
  {
    this.owner = paramSearchShareUser;
  }

  @Override
  public final Drawable getDrawable(String paramString)
  {
    int i = this.owner.getResources().getIdentifier(paramString, "drawable", this.owner.getPackageName());
    System.out.println(i);
    System.out.println(paramString);
    Drawable localObject;
    if (i == 0)
      localObject = this.owner.getResources().getDrawable(R.drawable.ef0001ef);
    else
      localObject = this.owner.getResources().getDrawable(i);
    localObject.setBounds(0, 0, this.owner.textSizePx, this.owner.textSizePx);
    return localObject;
  }
}
