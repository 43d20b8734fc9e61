/*
 * Handles the delete item of a row's context menu. It calls confirmDelete on the adapter's first
 * page with the position and notify id captured when the menu was built.
 */
package com.lanravo.microlife;

import android.view.MenuItem;

final class DeleteMenuItemListener
  implements MenuItem.OnMenuItemClickListener
{
  final DeleteMenuCreator parent;
  private final int position;
  private final String notifyid;

  DeleteMenuItemListener(DeleteMenuCreator paramDeleteMenuCreator, int position, String notifyid)
  {
    this.parent = paramDeleteMenuCreator;
    this.position = position;
    this.notifyid = notifyid;
  }

  @Override
  public final boolean onMenuItemClick(MenuItem item)
  {
    switch (item.getItemId())
    {
    case 0:
      this.parent.adapter.firstPage.confirmDelete(this.position, this.notifyid);
    }
    // Returns true for every item, so the click counts as handled even for ids other than 0.
    return true;
  }
}
