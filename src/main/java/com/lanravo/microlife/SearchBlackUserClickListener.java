/*
 * Click listener that forwards every tap to SearchBlackUser.onSearchClick for its owner, whichever
 * view was tapped.
 */
package com.lanravo.microlife;

import android.view.View;

final class SearchBlackUserClickListener
  implements View.OnClickListener
{
  final SearchBlackUser owner;

  SearchBlackUserClickListener(SearchBlackUser paramSearchBlackUser)
  {
    this.owner = paramSearchBlackUser;
  }

  @Override
  public final void onClick(View paramView)
  {
    SearchBlackUser.onSearchClick(this.owner);
  }
}
