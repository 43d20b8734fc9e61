/*
 * Runnable run on a background thread: calls deleteTopic with the stored id and text, then
 * access$1600 on the topic list activity.
 */
package com.lanravo.microlife;

final class TopicActionTask implements Runnable {
   final TopicActionClickListener task;
   private final int id;
   private final String text;

   TopicActionTask(TopicActionClickListener task, int id, String text) {
      this.task = task;
      this.id = id;
      this.text = text;
   }

   public final void run() {
      // deleteTopic runs first, so access$1600 follows only after it returns.
      this.task.activity.deleteTopic(this.id, this.text);
      GeRenZiLiao_topic_list.access$1600(this.task.activity);
   }
}
