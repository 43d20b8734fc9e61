/*
 * Background body of the add button: calls SearchBlackUser.updateBlacklist on the screen, reached
 * through the click and the adapter, with the uid, the position and status 0. Given status 0,
 * SearchBlackUserBlacklistToggle sets beblacklist to 1.
 */
package com.lanravo.microlife;

final class SearchBlackUserAddBlacklistTask
  implements Runnable
{
  final SearchBlackUserAddBlacklistClick owner;
  private final String uid;
  private final int position;

  SearchBlackUserAddBlacklistTask(SearchBlackUserAddBlacklistClick paramSearchBlackUserAddBlacklistClick, String paramString, int paramInt)
  {
    this.owner = paramSearchBlackUserAddBlacklistClick;
    this.uid = paramString;
    this.position = paramInt;
  }

  @Override
  public final void run()
  {
    SearchBlackUser.updateBlacklist(this.owner.owner.owner, this.uid, this.position, 0);
  }
}
