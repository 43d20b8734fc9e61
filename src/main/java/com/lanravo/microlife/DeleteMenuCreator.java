/*
 * Builds a row's long-press context menu with one delete item. The row position and notify id are
 * handed on to DeleteMenuItemListener, which asks the first page to confirm the deletion.
 */
package com.lanravo.microlife;

import android.view.ContextMenu;
import android.view.View;

final class DeleteMenuCreator
  implements View.OnCreateContextMenuListener
{
  final TextListAdapter adapter;
  private final int position;
  private final String notifyid;

  DeleteMenuCreator(TextListAdapter paramTextListAdapter, int position, String notifyid)
  {
    this.adapter = paramTextListAdapter;
    this.position = position;
    this.notifyid = notifyid;
  }

  @Override
  public final void onCreateContextMenu(ContextMenu menu, View view, ContextMenu.ContextMenuInfo menuInfo)
  {
    // Item id 0 is the id DeleteMenuItemListener matches on.
    menu.add(0, 0, 0, "删除").setOnMenuItemClickListener(new DeleteMenuItemListener(this, this.position, this.notifyid));
  }
}
