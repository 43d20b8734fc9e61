/*
 * Runnable that calls SearchBlackUser.loadData with the flag true, the same call
 * SearchBlackUserFirstPageLoader makes.
 */
package com.lanravo.microlife;

final class SearchBlackUserRetryLoader
  implements Runnable
{
  final SearchBlackUser owner;

  SearchBlackUserRetryLoader(SearchBlackUser paramSearchBlackUser)
  {
    this.owner = paramSearchBlackUser;
  }

  @Override
  public final void run()
  {
    SearchBlackUser.loadData(this.owner, true);
  }
}
