package com.lanravo.microlife;

import android.os.Handler;
import android.os.Message;

import com.lanravo.adapter.NearGroupAdapter;

import java.util.ArrayList;

final class NearMessageHandler extends Handler {
   final GroupChatNear chat;

   NearMessageHandler(GroupChatNear chat) {
      this.chat = chat;
   }

   @Override
   public final void handleMessage(Message msg) {
      super.handleMessage(msg);
      // This is true only after code 0; code 1 runs on into default and ends false, so an append
      // never adds the footer.
      boolean replaced = false;
      switch(msg.what) {
      case 0:
         this.chat.groupList.clear();
         this.chat.groupList = (ArrayList)msg.obj;
         this.chat.adapter = new NearGroupAdapter(this.chat, this.chat.groupList);
         this.chat.listView.setAdapter(this.chat.adapter);
         replaced = true;
         break;
      case 1:
         ArrayList more = (ArrayList)msg.obj;
         this.chat.groupList.addAll(0, more);
         this.chat.adapter.notifyDataSetChanged();
      default:
         replaced = false;
         break;
      }

      // the footer stays only while more results remain
      if(this.chat.headerView != null && this.chat.headerView != null) {
         // Example: with totalCount 25, a code 0 carrying 10 groups adds the footer, and appends
         // that reach 25 remove it.
         if(this.chat.listView.getFooterViewsCount() > 0 && this.chat.listView.getAdapter() != null && this.chat.groupList.size() >= this.chat.totalCount) {
            this.chat.listView.removeFooterView(this.chat.headerView);
         } else if(this.chat.listView.getFooterViewsCount() == 0 && replaced && this.chat.groupList.size() < this.chat.totalCount) {
            this.chat.listView.addFooterView(this.chat.headerView);
         }
      }
   }
}
