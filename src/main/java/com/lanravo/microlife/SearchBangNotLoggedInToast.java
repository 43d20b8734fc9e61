/*
 * Shows a long not-logged-in or login-timed-out toast with the SearchBang itself as context, with
 * no further calls.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class SearchBangNotLoggedInToast
  implements Runnable
{
  final SearchBang searchBang;

  SearchBangNotLoggedInToast(SearchBang searchBang)
  {
    this.searchBang = searchBang;
  }

  public final void run()
  {
    Toast.makeText(this.searchBang, "没有登录或登录超时", 1).show();
  }
}
