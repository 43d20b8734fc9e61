/*
 * Shows a long generic request-failed toast only when the exception has no message. When it has
 * one, run shows nothing, and postUiTask is never called.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class SearchBangErrorNoticeToast
  implements Runnable
{
  final SearchBang searchBang;
  private final Exception error;

  SearchBangErrorNoticeToast(SearchBang searchBang, Exception paramException)
  {
    this.searchBang = searchBang;
    this.error = paramException;
  }

  public final void run()
  {
    if ((this.error.getMessage() == null) || (this.error.getMessage().toString() == null))
      Toast.makeText(this.searchBang.context, "请求失败", 1).show();
  }
}
