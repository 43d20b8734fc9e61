/*
 * Shows the given text as a long toast with the owner as Context, then calls
 * SearchBlackUser.refresh.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class SearchBlackUserInfoToast
  implements Runnable
{
  final SearchBlackUser owner;
  private final String info;

  SearchBlackUserInfoToast(SearchBlackUser paramSearchBlackUser, String paramString)
  {
    this.owner = paramSearchBlackUser;
    this.info = paramString;
  }

  @Override
  public final void run()
  {
    Toast.makeText(this.owner, this.info, 1).show();
    SearchBlackUser.refresh(this.owner);
  }
}
