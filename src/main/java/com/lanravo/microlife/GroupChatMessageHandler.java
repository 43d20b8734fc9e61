package com.lanravo.microlife;

import android.os.Handler;
import android.os.Message;

import com.lanravo.adapter.MyGroupListAdapter;

import java.util.ArrayList;

final class GroupChatMessageHandler extends Handler {
   final GroupChatMy chat;

   private GroupChatMessageHandler(GroupChatMy chat) {
      this.chat = chat;
   }

   // lets the activity reach the private constructor
   GroupChatMessageHandler(GroupChatMy chat, byte unused) {
      this(chat);
   }

   @Override
   public final void handleMessage(Message msg) {
      super.handleMessage(msg);
      switch(msg.what) {
      case 0:
         // Empties the old list object, so any adapter still bound to it shows no rows.
         this.chat.groups.clear();
         this.chat.groups = (ArrayList)msg.obj;
         (new StringBuilder(String.valueOf(this.chat.groups.size()))).append("al.size + 0").toString();
         this.chat.adapter = new MyGroupListAdapter(this.chat, this.chat.groups, this.chat.source, this.chat);
         this.chat.groupListView.setAdapter(this.chat.adapter);
         break;
      case 1:
         ArrayList more = (ArrayList)msg.obj;
         this.chat.groups.addAll(0, more);
         (new StringBuilder(String.valueOf(this.chat.groups.size()))).append("al.size + 1").toString();
         this.chat.adapter.notifyDataSetChanged();
      default:
         break;
      }

   }
}
