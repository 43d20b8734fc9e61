/*
 * Shows a short network-unavailable toast through SearchBang.context; no postUiTask call follows.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class SearchBangNetworkToast implements Runnable
{
  final SearchBang searchBang;

  SearchBangNetworkToast(SearchBang searchBang)
  {
    this.searchBang = searchBang;
  }

  public final void run()
  {
    Toast.makeText(this.searchBang.context, "网络不可用", 0).show();
  }
}
