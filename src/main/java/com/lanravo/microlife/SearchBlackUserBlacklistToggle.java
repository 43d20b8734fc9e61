/*
 * Sets beblacklist of the row at position to 1 when status is 0 and to 0 otherwise, changing the
 * row map in place. It then notifies the adapter so getView swaps the buttons, and calls
 * SearchBlackUser.refresh. Rows must be HashMaps for the cast.
 */
package com.lanravo.microlife;

import java.util.HashMap;

final class SearchBlackUserBlacklistToggle
  implements Runnable
{
  final SearchBlackUser owner;
  private final int position;
  private final int status;

  SearchBlackUserBlacklistToggle(SearchBlackUser paramSearchBlackUser, int paramInt1, int paramInt2)
  {
    this.owner = paramSearchBlackUser;
    this.position = paramInt1;
    this.status = paramInt2;
  }

  @Override
  public final void run()
  {
    HashMap localHashMap = (HashMap)this.owner.adapter.getItem(this.position);
    if (this.status == 0)
      localHashMap.put("beblacklist", Integer.valueOf(1));
    else
      localHashMap.put("beblacklist", Integer.valueOf(0));
    this.owner.adapter.notifyDataSetChanged();
    SearchBlackUser.refresh(this.owner);
  }
}
