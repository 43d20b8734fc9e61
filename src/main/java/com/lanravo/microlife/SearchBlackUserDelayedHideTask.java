/*
 * Posted by SearchBlackUserDelayedHide after its 200 ms delay; sets the screen's containerLayout
 * to View.GONE (8).
 */
package com.lanravo.microlife;

final class SearchBlackUserDelayedHideTask
  implements Runnable
{
  final SearchBlackUserDelayedHide owner;

  SearchBlackUserDelayedHideTask(SearchBlackUserDelayedHide paramSearchBlackUserDelayedHide)
  {
    this.owner = paramSearchBlackUserDelayedHide;
  }

  @Override
  public final void run()
  {
    this.owner.owner.containerLayout.setVisibility(8);
  }
}
