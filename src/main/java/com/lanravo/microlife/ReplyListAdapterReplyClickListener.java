/*
 * Opens Topic for the tid captured when the row was bound. The intent uses the adapter's context,
 * and the reply-list activity starts it.
 */
package com.lanravo.microlife;

import android.content.Intent;
import android.view.View;

//点击评论
final class ReplyListAdapterReplyClickListener implements View.OnClickListener {

  ReplyListAdapterReplyClickListener(ReplyListAdapter adapter, String tid) {
    this.adapter = adapter;
    this.tid = tid;
  }

  private final String tid;
  final ReplyListAdapter adapter;

  @Override
  public void onClick(View v) {
    Intent intent = new Intent(adapter.context, Topic.class);
    intent.putExtra("tid", tid);
    adapter.replyActivity.startActivity(intent);
  }

}
