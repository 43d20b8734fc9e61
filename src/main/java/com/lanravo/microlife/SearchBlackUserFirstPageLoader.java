/*
 * Runnable that calls SearchBlackUser.loadData for its owner with the flag true;
 * SearchBlackUserRetryLoader makes the same call.
 */
package com.lanravo.microlife;

final class SearchBlackUserFirstPageLoader
  implements Runnable
{
  final SearchBlackUser owner;

  SearchBlackUserFirstPageLoader(SearchBlackUser paramSearchBlackUser)
  {
    this.owner = paramSearchBlackUser;
  }

  @Override
  public final void run()
  {
    SearchBlackUser.loadData(this.owner, true);
  }
}
