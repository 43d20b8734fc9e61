/*
 * Shows the given message as a long toast with the owner as Context, then calls
 * SearchBlackUser.refresh.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class SearchBlackUserPlainToast
  implements Runnable
{
  final SearchBlackUser owner;
  private final String message;

  SearchBlackUserPlainToast(SearchBlackUser paramSearchBlackUser, String paramString)
  {
    this.owner = paramSearchBlackUser;
    this.message = paramString;
  }

  @Override
  public final void run()
  {
    Toast.makeText(this.owner, this.message, 1).show();
    SearchBlackUser.refresh(this.owner);
  }
}
