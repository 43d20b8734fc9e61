/*
 * Handler for the GroupChatAdmin screen. On message code 0 it builds a new AdminRoleAdapter from
 * the screen's context, admin list and group id, and installs it on the list view. Any other code
 * is ignored.
 */
package com.lanravo.microlife;

import android.os.Handler;
import android.os.Message;

import com.lanravo.adapter.AdminRoleAdapter;

final class AdminAdapterHandler extends Handler
{
  final GroupChatAdmin admin;

  AdminAdapterHandler(GroupChatAdmin paramGroupChatAdmin)
  {
    this.admin = paramGroupChatAdmin;
  }

  public final void handleMessage(Message paramMessage)
  {
    super.handleMessage(paramMessage);
    switch (paramMessage.what)
    {
    default:
      return;
    case 0:
    }
    // A fresh adapter replaces the screen's previous one, so it reflects adminList as it stands at
    // this moment.
    this.admin.adapter = new AdminRoleAdapter(this.admin.getApplicationContext(), this.admin.adminList, this.admin, this.admin.groupId);
    this.admin.listView.setAdapter(this.admin.adapter);
  }
}
