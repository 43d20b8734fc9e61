/*
 * Shows a long request-timed-out toast on the SearchBang, then calls SearchBang.postUiTask.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class SearchBangTimeoutToast implements Runnable
{
  final SearchBang searchBang;

  SearchBangTimeoutToast(SearchBang searchBang)
  {
    this.searchBang = searchBang;
  }

  public final void run()
  {
    Toast.makeText(this.searchBang, "请求超时", 1).show();
    SearchBang.postUiTask(this.searchBang);
  }
}
