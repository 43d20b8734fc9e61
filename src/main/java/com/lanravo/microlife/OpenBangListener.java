/*
 * Click handler that opens the Bang activity for one bang, passing its id as the "bid" extra. The
 * intent is built against the first page and started through the adapter's context.
 */
package com.lanravo.microlife;

import android.content.Intent;
import android.view.View;

final class OpenBangListener
  implements View.OnClickListener
{
  final TextListAdapter adapter;
  private final String bid;

  OpenBangListener(TextListAdapter paramTextListAdapter, String bid)
  {
    this.adapter = paramTextListAdapter;
    this.bid = bid;
  }

  @Override
  public final void onClick(View v)
  {
    Intent intent = new Intent(this.adapter.firstPage, Bang.class);
    intent.putExtra("bid", this.bid);
    this.adapter.context.startActivity(intent);
  }
}
