/*
 * Main-thread Handler that applies a page of topic items to GeRenZiLiao_topic_list. what 1
 * replaces the list and builds a new GeRenZiLiaoTopicListAdapter; any other value appends msg.obj.
 * Both paths call access$1600, then keep or drop the footer view against totalCount.
 */
package com.lanravo.microlife;

import android.os.Handler;
import android.os.Message;

import java.util.ArrayList;

final class TopicListHandler extends Handler {
   final GeRenZiLiao_topic_list activity;

   TopicListHandler(GeRenZiLiao_topic_list activity) {
      this.activity = activity;
   }

   public final void handleMessage(Message msg) {
      super.handleMessage(msg);
      boolean newList = false;
      // Only what 1 means a fresh list; 0 and unmatched values append.
      switch(msg.what) {
      case 0:
         newList = false;
         break;
      case 1:
         newList = true;
      }

      if(newList) {
         // Empties the old list before swapping references, so the old adapter holds no stale
         // rows.
         this.activity.items.clear();
         this.activity.items = (ArrayList)msg.obj;
         this.activity.adapter = new GeRenZiLiaoTopicListAdapter(this.activity, this.activity, this.activity.listView, this.activity.items, new String[]{"title"}, new int[]{R.id.title_tv});
         this.activity.listView.setAdapter(this.activity.adapter);
         GeRenZiLiao_topic_list.access$1600(this.activity);
      } else {
         // Requires an adapter from an earlier what 1 message.
         this.activity.items.addAll((ArrayList)msg.obj);
         this.activity.adapter.notifyDataSetChanged();
         GeRenZiLiao_topic_list.access$1600(this.activity);
      }

      // The footer stays only while more items remain to be loaded
      if(this.activity.footerView != null) {
         // Example: totalCount 30. A fresh list of 10 with no footer adds it; once appends reach
         // 30 the footer is removed.
         if(this.activity.listView.getFooterViewsCount() > 0 && this.activity.listView.getAdapter() != null && this.activity.items.size() >= GeRenZiLiao_topic_list.totalCount) {
            this.activity.listView.removeFooterView(this.activity.footerView);
            this.activity.adapter.notifyDataSetChanged();
         } else if(this.activity.listView.getFooterViewsCount() == 0 && newList && this.activity.items.size() < GeRenZiLiao_topic_list.totalCount) {
            this.activity.listView.addFooterView(this.activity.footerView);
            this.activity.adapter.notifyDataSetChanged();
         }
      }

   }
}
