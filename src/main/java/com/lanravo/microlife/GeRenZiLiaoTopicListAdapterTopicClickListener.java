/*
 * Opens the Topic activity for the tid captured at bind time. The intent is built with the
 * adapter's context but started by the topic-list activity.
 */
package com.lanravo.microlife;

import android.content.Intent;
import android.view.View;

final class GeRenZiLiaoTopicListAdapterTopicClickListener implements View.OnClickListener {

  GeRenZiLiaoTopicListAdapterTopicClickListener(GeRenZiLiaoTopicListAdapter topicListAdapter, String tid) {
    this.adapter = topicListAdapter;
    this.tid = tid;
  }

  private final String tid;
  final GeRenZiLiaoTopicListAdapter adapter;

  @Override
  public void onClick(View v) {
    Intent view = new Intent(adapter.context, Topic.class);
    view.putExtra("tid", tid);
    adapter.topicActivity.startActivity(view);
  }

}
