/*
 * On a row tap, starts GeRenZiLiao with the row's uid as the "uid" extra. It uses the adapter's
 * context, which SearchBlackUserAdapterRefresh sets to the SearchBlackUser screen.
 */
package com.lanravo.microlife;

import android.content.Intent;
import android.view.View;

final class SearchBlackUserProfileClick
  implements View.OnClickListener
{
  final SearchBlackUserAdapter owner;
  private final String uid;

  SearchBlackUserProfileClick(SearchBlackUserAdapter paramSearchBlackUserAdapter, String paramString)
  {
    this.owner = paramSearchBlackUserAdapter;
    this.uid = paramString;
  }

  @Override
  public final void onClick(View paramView)
  {
    Intent localIntent = new Intent(this.owner.context, GeRenZiLiao.class);
    localIntent.putExtra("uid", this.uid);
    this.owner.context.startActivity(localIntent);
  }
}
