/*
 * Shows a short network-busy toast with the SearchBang as context, then calls
 * SearchBang.postUiTask on it.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class SearchBangBusyDismissToast
  implements Runnable
{
  final SearchBang searchBang;

  SearchBangBusyDismissToast(SearchBang searchBang)
  {
    this.searchBang = searchBang;
  }

  public final void run()
  {
    Toast.makeText(this.searchBang, "网络繁忙,请稍后再试!", 0).show();
    SearchBang.postUiTask(this.searchBang);
  }
}
