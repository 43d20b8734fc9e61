/*
 * Background body of the remove button: calls SearchBlackUser.updateBlacklist on the screen,
 * reached through the click and the adapter, with the uid, the position and status 1. Given status
 * 1, SearchBlackUserBlacklistToggle sets beblacklist back to 0.
 */
package com.lanravo.microlife;

final class SearchBlackUserRemoveBlacklistTask
  implements Runnable
{
  final SearchBlackUserRemoveBlacklistClick owner;
  private final String uid;
  private final int position;

  SearchBlackUserRemoveBlacklistTask(SearchBlackUserRemoveBlacklistClick paramSearchBlackUserRemoveBlacklistClick, String paramString, int paramInt)
  {
    this.owner = paramSearchBlackUserRemoveBlacklistClick;
    this.uid = paramString;
    this.position = paramInt;
  }

  @Override
  public final void run()
  {
    SearchBlackUser.updateBlacklist(this.owner.owner.owner, this.uid, this.position, 1);
  }
}
