/*
 * When run, creates a Handler on the current thread, which therefore needs a Looper, and posts
 * SearchBlackUserDelayedHideTask to run 200 ms later.
 */
package com.lanravo.microlife;

import android.os.Handler;

final class SearchBlackUserDelayedHide
  implements Runnable
{
  final SearchBlackUser owner;

  SearchBlackUserDelayedHide(SearchBlackUser paramSearchBlackUser)
  {
    this.owner = paramSearchBlackUser;
  }

  @Override
  public final void run()
  {
    new Handler().postDelayed(new SearchBlackUserDelayedHideTask(this), 200L);
  }
}
