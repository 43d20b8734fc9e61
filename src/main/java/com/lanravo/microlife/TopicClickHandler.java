/*
 * Click listener that calls GeRenZiLiao_topic_list.access$2000 on its activity for any click,
 * whatever the view.
 */
package com.lanravo.microlife;

import android.view.View;

final class TopicClickHandler implements View.OnClickListener {
   final GeRenZiLiao_topic_list activity;

   TopicClickHandler(GeRenZiLiao_topic_list activity) {
      this.activity = activity;
   }

   public final void onClick(View v) {
      GeRenZiLiao_topic_list.access$2000(this.activity);
   }
}
