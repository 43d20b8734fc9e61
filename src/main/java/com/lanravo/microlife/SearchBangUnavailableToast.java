/*
 * Shows a short network-unavailable toast on the SearchBang, then calls SearchBang.postUiTask.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class SearchBangUnavailableToast
  implements Runnable
{
  final SearchBang searchBang;

  SearchBangUnavailableToast(SearchBang searchBang)
  {
    this.searchBang = searchBang;
  }

  public final void run()
  {
    Toast.makeText(this.searchBang, "网络不可用", 0).show();
    SearchBang.postUiTask(this.searchBang);
  }
}
