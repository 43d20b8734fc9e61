/*
 * Html image getter for SearchBang that turns an image source name into the drawable resource of
 * the same name in the app package, sized to a sixteenDpPx square.
 */
package com.lanravo.microlife;

import android.graphics.drawable.Drawable;
import android.text.Html;

final class SmileyImageGetter
  implements Html.ImageGetter
{
  final SearchBang searchBang;

  SmileyImageGetter(SearchBang paramSearchBang)
  {
    this.searchBang = paramSearchBang;
  }

  public final Drawable getDrawable(String paramString)
  {
    int i = this.searchBang.getResources().getIdentifier(paramString, "drawable", this.searchBang.getPackageName());
    System.out.println(new StringBuilder(String.valueOf(i)).toString());
    System.out.println(paramString);
    Drawable localDrawable;
    // getIdentifier returns 0 for an unknown name, so such images fall back to
    // R.drawable.ef0001ef.
    if (i == 0)
      localDrawable = this.searchBang.getResources().getDrawable(R.drawable.ef0001ef);
    else
      localDrawable = this.searchBang.getResources().getDrawable(i);
    localDrawable.setBounds(0, 0, this.searchBang.sixteenDpPx, this.searchBang.sixteenDpPx);
    return localDrawable;
  }
}
