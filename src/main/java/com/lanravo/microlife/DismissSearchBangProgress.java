/*
 * Calls SearchBang.postUiTask with the SearchBang it was built with each time it is run.
 */
package com.lanravo.microlife;

final class DismissSearchBangProgress
  implements Runnable
{
  final SearchBang searchBang;

  DismissSearchBangProgress(SearchBang searchBang)
  {
    this.searchBang = searchBang;
  }

  public final void run()
  {
    SearchBang.postUiTask(this.searchBang);
  }
}
