/*
 * On a tap, shows the owner's containerLayout first and then starts a new thread running
 * SearchBlackUserRemoveBlacklistTask with the uid and row position captured at bind time. Each tap
 * starts its own thread.
 */
package com.lanravo.microlife;

import android.view.View;

final class SearchBlackUserRemoveBlacklistClick
  implements View.OnClickListener
{
  final SearchBlackUserAdapter owner;
  private final String uid;
  private final int position;

  SearchBlackUserRemoveBlacklistClick(SearchBlackUserAdapter paramSearchBlackUserAdapter, String paramString, int paramInt)
  {
    this.owner = paramSearchBlackUserAdapter;
    this.uid = paramString;
    this.position = paramInt;
  }

  @Override
  public final void onClick(View paramView)
  {
    this.owner.owner.containerLayout.setVisibility(0);
    new Thread(new SearchBlackUserRemoveBlacklistTask(this, this.uid, this.position)).start();
  }
}
