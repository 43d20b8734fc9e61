/*
 * DoneCallback whose onDone calls refresh on the owning SearchBlackUser.
 */
package com.lanravo.microlife;

final class SearchBlackUserCallback
  implements DoneCallback
{
  final SearchBlackUser owner;

  SearchBlackUserCallback(SearchBlackUser paramSearchBlackUser)
  {
    this.owner = paramSearchBlackUser;
  }

  @Override
  public final void onDone()
  {
    this.owner.refresh();
  }
}
