/*
 * Runnable that calls SearchBlackUser.loadData for its owner with the flag false, the same call
 * SearchBlackUserScrollLoadTask makes.
 */
package com.lanravo.microlife;

final class SearchBlackUserNextPageLoader
  implements Runnable
{
  final SearchBlackUser owner;

  SearchBlackUserNextPageLoader(SearchBlackUser paramSearchBlackUser)
  {
    this.owner = paramSearchBlackUser;
  }

  @Override
  public final void run()
  {
    SearchBlackUser.loadData(this.owner, false);
  }
}
