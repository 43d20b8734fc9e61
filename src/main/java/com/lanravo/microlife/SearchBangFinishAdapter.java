/*
 * DoneCallback that calls SearchBang.startLoading when onDone fires.
 */
package com.lanravo.microlife;

final class SearchBangFinishAdapter
  implements DoneCallback
{
  final SearchBang searchBang;

  SearchBangFinishAdapter(SearchBang searchBang)
  {
    this.searchBang = searchBang;
  }

  @Override
  public final void onDone()
  {
    this.searchBang.startLoading();
  }
}
