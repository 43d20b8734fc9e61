/*
 * Shows the given text, as passed, as a long toast on the SearchBang, then calls
 * SearchBang.postUiTask.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class SearchBangMessageToast
  implements Runnable
{
  final SearchBang searchBang;
  private final String text;

  SearchBangMessageToast(SearchBang searchBang, String paramString)
  {
    this.searchBang = searchBang;
    this.text = paramString;
  }

  public final void run()
  {
    Toast.makeText(this.searchBang, this.text, 1).show();
    SearchBang.postUiTask(this.searchBang);
  }
}
