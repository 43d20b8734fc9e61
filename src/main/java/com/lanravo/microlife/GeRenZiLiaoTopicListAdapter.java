/*
 * Binds each topic map to a snatch_layout row showing the title, date, favourite and comment
 * counts, group name, badges and group icon. Each getView call attaches new listeners built from
 * that row's data: a tap opens the topic, a tap on the icon opens the group, and a long press
 * builds the delete and move menu. The permission flags below are shared by all rows, and
 * GeRenZiLiaoTopicListAdapterContextMenuListener rewrites them each time a menu is built.
 */
package com.lanravo.microlife;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class GeRenZiLiaoTopicListAdapter extends SimpleAdapter {
  private List items = new ArrayList(); // 存放listview呈现的内容
  private LayoutInflater inflater; // 导入布局
  /**
   * These flags are set by the context-menu listener; getView never reads them.
   */
  Boolean isAdmin = false;
  Boolean canMove = false;
  Boolean canDelete = false;
  Context context;
  /**
   * GeRenZiLiaoTopicListAdapterImageCallback searches this list for the icon whose tag is a
   * topic's tid.
   */
  PullToRefreshListView listView;

  GeRenZiLiao_topic_list topicActivity;

  public GeRenZiLiaoTopicListAdapter(GeRenZiLiao_topic_list topicActivity, Context context, PullToRefreshListView listView,
      List items, String[] from, int[] to) {
    super(context, items, R.layout.snatch_layout, from, to);
    this.items = items;
    this.context = context;
    this.topicActivity = topicActivity;
    this.listView = listView;
    inflater = LayoutInflater.from(context);
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    View v = null;
    // 判断是否缓存
    if (convertView == null) {
      v = inflater.inflate(R.layout.snatch_layout, parent, false);
    } else {
      v = convertView;
    }

    ImageView bangImg = (ImageView) v.findViewById(R.id.bangImage);
    TextView title = (TextView) v.findViewById(R.id.title);

    TextView title2 = (TextView) v.findViewById(R.id.title2);

    TextView status = (TextView) v.findViewById(R.id.date);

    ImageView choiceImage = (ImageView) v.findViewById(R.id.choice_topic);
    TextView bodysummary = (TextView) v.findViewById(R.id.bodysummary);

    TextView bodysummary2 = (TextView) v.findViewById(R.id.bodysummary2);

    ImageView hasimage = (ImageView) v.findViewById(R.id.has_image);

    // 取得适配器中的数据
    String timeString = (String) ((Map) items.get(position)).get("topic_dateline");
    CharSequence head = (CharSequence) ((Map) items.get(position)).get("topic_title");
    ProgressBar progressBar = (ProgressBar) v.findViewById(R.id.progressbar);
    ImageView taobaoImage = (ImageView) v.findViewById(R.id.has_taobao_image);
   
    String tid = (String) ((Map) items.get(position)).get("topic_tid");
    String topic_favorites = (String) ((Map) items.get(position)).get("topic_favorites");
    String topic_comments = (String) ((Map) items.get(position)).get("topic_comments");
    String topicBangName = (String) ((Map) items.get(position)).get("topic_bangname");
    String topicBangPic = (String) ((Map) items.get(position)).get("topic_bpic");

    String topic_content = (String) ((Map) items.get(position)).get("topic_content_pic");
    String bid = (String) ((Map) items.get(position)).get("topic_bid");
    // In every map, "choice" must be an Integer and "is_tao_bao_product" a Boolean; a missing
    // value throws NullPointerException on unboxing.
    int choice = (Integer) ((Map) items.get(position)).get("choice");

	final String uid = (String) ((Map) items.get(position)).get("uid");

	boolean is_tao_bao_product = (Boolean) ((Map) items.get(position)).get("is_tao_bao_product");

	// The raw title goes to the delete and move screens, while the "topic_title" value is the one
	// shown and kept as the menu's title.
	final String creen_hanle = (String) ((Map) items.get(position)).get("raw_topic_title");

    // Only a choice of exactly 1 shows the choice_topic badge.
    if (choice == 1) {

      choiceImage.setVisibility(View.VISIBLE);
    } else {
      choiceImage.setVisibility(View.GONE);

    }
	// A product topic shows only its own badge and hides the picture badge even when
	// "topic_content_pic" is set.
	if (is_tao_bao_product) {
		taobaoImage.setVisibility(View.VISIBLE);
		hasimage.setVisibility(View.GONE);
	} else {

		taobaoImage.setVisibility(View.GONE);

		if (topic_content != null && topic_content.length() > 0) {
			hasimage.setVisibility(View.VISIBLE);

		} else {
			hasimage.setVisibility(View.GONE);
		}

	}

    // 判断圈子是否有图片

    if (topicBangPic != null && topicBangPic.length() > 0 && !topicBangPic.equals("http://open.site.example")) {

      // The tid is both the tag and the load key, so the image callback can find this view again;
      // for example, tid "42" tags the view "42" and is passed as the key.
      bangImg.setTag(tid);

      // The spinner stays visible until a bitmap is set, either here or in the callback.
      progressBar.setVisibility(View.VISIBLE);
      Bitmap bitmap = MainTab.getWidgetB(context.getApplicationContext()).loadBitmap(topicBangPic, tid,
          new GeRenZiLiaoTopicListAdapterImageCallback(GeRenZiLiaoTopicListAdapter.this, progressBar), false);
      // While no bitmap is available yet, the default group icon shows as the spinner runs.
      if (bitmap == null) {
        bangImg.setImageResource(R.drawable.bangicon);
      } else {
        bangImg.setImageBitmap(bitmap);
        progressBar.setVisibility(View.GONE);

      }

    } else {
      // The tag is still reset to this tid, so a pending callback for the row's previous topic no
      // longer matches this view.
      bangImg.setTag(tid);

      bangImg.setImageResource(R.drawable.bangicon);
      progressBar.setVisibility(View.GONE);

    }

    bangImg.setOnClickListener(new GeRenZiLiaoTopicListAdapterBangClickListener(GeRenZiLiaoTopicListAdapter.this, bid));

    title.setText(head);
    status.setText(timeString);
    bodysummary.setText(topic_favorites);
    bodysummary2.setText(topic_comments);
    title2.setText(topicBangName);

    // New listeners are made on every bind, so a recycled row never keeps a previous topic's tid.
    v.setOnClickListener(new GeRenZiLiaoTopicListAdapterTopicClickListener(GeRenZiLiaoTopicListAdapter.this, tid));

    v.setOnCreateContextMenuListener(new GeRenZiLiaoTopicListAdapterContextMenuListener(GeRenZiLiaoTopicListAdapter.this, bid, uid, head,
        position, tid, creen_hanle, topicBangName));

    return v;
  }

}
