/*
 * Background body of a scroll load: calls loadData with false, then clears isLoading so the
 * listener may start another load, then calls SearchBlackUser.refresh.
 */
package com.lanravo.microlife;

final class SearchBlackUserScrollLoadTask
  implements Runnable
{
  final SearchBlackUserScrollListener owner;

  SearchBlackUserScrollLoadTask(SearchBlackUserScrollListener paramSearchBlackUserScrollListener)
  {
    this.owner = paramSearchBlackUserScrollListener;
  }

  @Override
  public final void run()
  {
    SearchBlackUser.loadData(this.owner.owner, false);
    this.owner.owner.isLoading = false;
    SearchBlackUser.refresh(this.owner.owner);
  }
}
