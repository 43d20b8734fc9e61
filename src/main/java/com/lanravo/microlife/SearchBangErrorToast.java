/*
 * Shows the exception's message as a long toast, or a generic request-failed text when the message
 * is null, then calls SearchBang.postUiTask in both cases.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class SearchBangErrorToast implements Runnable
{
  final SearchBang searchBang;
  private final Exception error;

  SearchBangErrorToast(SearchBang searchBang, Exception paramException)
  {
    this.searchBang = searchBang;
    this.error = paramException;
  }

  public final void run()
  {
    if ((this.error.getMessage() != null) && (this.error.getMessage().toString() != null))
      Toast.makeText(this.searchBang, this.error.getMessage().toString(), 1).show();
    else
      Toast.makeText(this.searchBang, "请求失败", 1).show();
    SearchBang.postUiTask(this.searchBang);
  }
}
