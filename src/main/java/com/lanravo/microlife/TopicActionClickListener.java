/*
 * Dialog click listener that shows the topic list's loading layout and then runs TopicActionTask
 * with the stored id and text on a new thread.
 */
package com.lanravo.microlife;

import android.content.DialogInterface;

final class TopicActionClickListener implements DialogInterface.OnClickListener {
   final GeRenZiLiao_topic_list activity;
   private final int id;
   private final String text;

   TopicActionClickListener(GeRenZiLiao_topic_list activity, int id, String text) {
      this.activity = activity;
      this.id = id;
      this.text = text;
   }

   public final void onClick(DialogInterface dialog, int which) {
      // Shown on the UI thread before the work starts; the pressed button, which, is not checked.
      this.activity.loadingLayout.setVisibility(0);
      (new Thread(new TopicActionTask(this, this.id, this.text))).start();
   }
}
