/*
 * Binds reply maps to comment_list_item rows showing the reply text, group name and date. Each row
 * gets a new ReplyListAdapterReplyClickListener, so a tap opens the replied topic by its tid.
 */
package com.lanravo.microlife;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class ReplyListAdapter extends SimpleAdapter {
  /**
   * This is the same list given to the superclass; each map is read by "dateline", "content",
   * "tid" and "bname".
   */
  private List items = new ArrayList(); // 存放listview呈现的内容
  private LayoutInflater inflater; // 导入布局
  private PullToRefreshListView listView;
  /**
   * ReplyListAdapterReplyClickListener reads this context to build its intent.
   */
  Context context;

  public ReplyListAdapter(GeRenZiLiao_reply_list replyActivity, Context context,
      PullToRefreshListView listView, List items, String[] from, int[] to) {
    super(context, items, R.layout.comment_list_item, from, to);
    this.items = items;
    this.context = context;
    this.replyActivity = replyActivity;
    this.listView = listView;
    inflater = LayoutInflater.from(context);
  }

  /**
   * This activity starts Topic when a row is tapped.
   */
  GeRenZiLiao_reply_list replyActivity;

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    View v = null;
    // 判断是否缓存
    if (convertView == null) {
      v = inflater.inflate(R.layout.comment_list_item, parent, false);
    } else {
      v = convertView;
    }
    TextView content = (TextView) v.findViewById(R.id.title);
    TextView bname = (TextView) v.findViewById(R.id.title2);
    TextView dateline = (TextView) v.findViewById(R.id.date);

    // 取得适配器中的数据
    String timeString = (String) ((Map) items.get(position)).get("dateline");

    // "content" is cast to CharSequence, so styled text keeps its spans in the TextView; a value
    // of any other type throws ClassCastException.
    CharSequence body = (CharSequence) ((Map) items.get(position)).get("content");
    String tid = (String) ((Map) items.get(position)).get("tid");

    String title2 = (String) ((Map) items.get(position)).get("bname");

    // 加入各种值
    dateline.setText(timeString);
    bname.setText(title2);
       content.setText(body);

    v.setOnClickListener(new ReplyListAdapterReplyClickListener(ReplyListAdapter.this, tid));
    return v;

  }

}
