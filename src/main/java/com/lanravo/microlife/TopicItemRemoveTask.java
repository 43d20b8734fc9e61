/*
 * Runnable that removes the item at position from the topic list, refreshes the adapter, and shows
 * a long "deleted" toast.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class TopicItemRemoveTask implements Runnable {
   final GeRenZiLiao_topic_list activity;
   private final int position;

   TopicItemRemoveTask(GeRenZiLiao_topic_list activity, int position) {
      this.activity = activity;
      this.position = position;
   }

   public final void run() {
      // position must be within items, otherwise remove throws IndexOutOfBoundsException;
      // notifyDataSetChanged needs the UI thread.
      this.activity.items.remove(this.position);
      this.activity.adapter.notifyDataSetChanged();

      Toast.makeText(this.activity, "删除成功", 1).show();
   }
}
