/*
 * Handler that applies group-list results to the GroupChatByTag screen. Code 0 swaps in the
 * ArrayList from msg.obj and builds a fresh GroupItemListAdapter on it. Code 1 prepends msg.obj's
 * items to the current list and notifies the existing adapter. Other codes fall through to the
 * empty default branch and change nothing.
 */
package com.lanravo.microlife;

import android.os.Handler;
import android.os.Message;

import com.lanravo.adapter.GroupItemListAdapter;

import java.util.ArrayList;

final class ByTagListHandler extends Handler
{
  final GroupChatByTag activity;

  ByTagListHandler(GroupChatByTag paramGroupChatByTag)
  {
    this.activity = paramGroupChatByTag;
  }

  /**
   * The byte argument is ignored; this constructor only delegates to the one-argument form.
   */
  ByTagListHandler(GroupChatByTag paramGroupChatByTag, byte paramByte)
  {
    this(paramGroupChatByTag);
  }

  public final void handleMessage(Message paramMessage)
  {
    super.handleMessage(paramMessage);
    switch (paramMessage.what)
    {
    case 0:
      this.activity.groups.clear();
      // After the old list is cleared, the field takes the message's list, so the new adapter is
      // bound to that same object.
      this.activity.groups = ((ArrayList)paramMessage.obj);
      this.activity.adapter = new GroupItemListAdapter(this.activity, this.activity.groups);
      this.activity.listView.setAdapter(this.activity.adapter);
      break;
    case 1:
      ArrayList localArrayList = (ArrayList)paramMessage.obj;
      // Prepending at index 0 turns groups [a, b] plus obj [c] into [c, a, b]. Code 0 must have
      // run first so that adapter exists.
      this.activity.groups.addAll(0, localArrayList);
      this.activity.adapter.notifyDataSetChanged();
      break;
    default:
      break;
    }
  }
}
