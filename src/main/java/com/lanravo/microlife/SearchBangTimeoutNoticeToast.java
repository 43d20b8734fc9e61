/*
 * Shows a long request-timed-out toast through SearchBang.context and makes no other call.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class SearchBangTimeoutNoticeToast implements Runnable
{
  final SearchBang searchBang;

  SearchBangTimeoutNoticeToast(SearchBang searchBang)
  {
    this.searchBang = searchBang;
  }

  public final void run()
  {
    Toast.makeText(this.searchBang.context, "请求超时", 1).show();
  }
}
