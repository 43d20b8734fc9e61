/*
 * Handler that applies group-list results to the GroupChatBangHot screen. Code 0 replaces the list
 * from msg.obj and builds a new GroupListAdapter for it. Code 1 prepends msg.obj's items to the
 * existing list and only notifies the adapter. Any other code does nothing, and msg.obj must be an
 * ArrayList for both codes.
 */
package com.lanravo.microlife;

import android.os.Handler;
import android.os.Message;

import com.lanravo.adapter.GroupListAdapter;

import java.util.ArrayList;

final class BangHotListHandler extends Handler
{
  final GroupChatBangHot activity;

  BangHotListHandler(GroupChatBangHot paramGroupChatBangHot)
  {
    this.activity = paramGroupChatBangHot;
  }

  public final void handleMessage(Message paramMessage)
  {
    super.handleMessage(paramMessage);
    switch (paramMessage.what)
    {
    default:
      return;
    case 0:
      // The old list is emptied first, then the field is pointed at the new list carried in the
      // message.
      this.activity.groups.clear();
      this.activity.groups = (ArrayList)paramMessage.obj;
      this.activity.adapter = new GroupListAdapter(this.activity, this.activity.groups);
      this.activity.listView.setAdapter(this.activity.adapter);
      return;
    case 1:
    }
    // Code 1 inserts at the front, so groups [a, b] with obj [c] becomes [c, a, b]; the adapter is
    // notified rather than rebuilt.
    this.activity.groups.addAll(0, (ArrayList)paramMessage.obj);
    this.activity.adapter.notifyDataSetChanged();
  }
}
