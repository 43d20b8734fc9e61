/*
 * Shows a long not-logged-in or login-timed-out toast through SearchBang.context, with no further
 * calls.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class SearchBangNotLoggedInNoticeToast
  implements Runnable
{
  final SearchBang searchBang;

  SearchBangNotLoggedInNoticeToast(SearchBang searchBang)
  {
    this.searchBang = searchBang;
  }

  public final void run()
  {
    Toast.makeText(this.searchBang.context, "没有登录或登录超时", 1).show();
  }
}
