/*
 * Shows a short network-busy toast through SearchBang.context and does not call postUiTask
 * afterwards.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class SearchBangBusyNoticeToast
  implements Runnable
{
  final SearchBang searchBang;

  SearchBangBusyNoticeToast(SearchBang searchBang)
  {
    this.searchBang = searchBang;
  }

  public final void run()
  {
    Toast.makeText(this.searchBang.context, "网络繁忙,请稍后再试!", 0).show();
  }
}
