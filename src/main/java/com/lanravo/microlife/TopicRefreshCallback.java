/*
 * DoneCallback whose onDone calls refresh on the topic list activity passed in at construction.
 */
package com.lanravo.microlife;

final class TopicRefreshCallback implements DoneCallback {
   final GeRenZiLiao_topic_list activity;

   TopicRefreshCallback(GeRenZiLiao_topic_list activity) {
      this.activity = activity;
   }

   @Override
   public final void onDone() {
      this.activity.refresh();
   }
}
