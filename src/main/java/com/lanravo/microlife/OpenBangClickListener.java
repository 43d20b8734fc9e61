/*
 * Opens the Bang screen for one row, passing the row's bid as the "bid" extra of the Intent.
 */
package com.lanravo.microlife;

import android.content.Intent;
import android.view.View;

final class OpenBangClickListener
  implements View.OnClickListener
{
  final TuiJianMaMaBangAdapter adapter;
  private final String bangId;
  private final String fromTab;

  OpenBangClickListener(TuiJianMaMaBangAdapter paramBangListAdapter5, String paramString1, String paramString2)
  {
    this.adapter = paramBangListAdapter5;
    this.bangId = paramString1;
    this.fromTab = paramString2;
  }

  @Override
  public final void onClick(View paramView)
  {
    Intent localIntent = new Intent(this.adapter.context, Bang.class);
    localIntent.putExtra("bid", this.bangId);
    // A row with a fromTab value hands the Intent to WoDe_First_Page.openTab with that tab. Rows
    // without one have the adapter's activity start Bang directly.
    if (this.fromTab != null)
    {
      WoDe_First_Page.openTab(localIntent, this.fromTab);
      return;
    }
    this.adapter.activity.startActivity(localIntent);
  }
}
