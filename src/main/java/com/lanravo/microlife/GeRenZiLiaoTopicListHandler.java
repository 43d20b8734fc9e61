/*
 * Takes a list of topic maps from msg.obj and rebuilds GeRenZiLiao's topic section: the list
 * replaces activity.topicList, the section shows only when it is non-empty, and each topic becomes
 * one inflated row in topicContainer. A row's thumbnail comes from the shared image loader, shown
 * at once when loadImage returns a bitmap, otherwise later through
 * GeRenZiLiaoTopicListImageCallback, which finds the icon by its tag. Clicking the icon opens the
 * bang; clicking the row opens the topic.
 */
package com.lanravo.microlife;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;

//个人页面的帖子的处理
final class GeRenZiLiaoTopicListHandler extends Handler {
    final GeRenZiLiao activity;

    GeRenZiLiaoTopicListHandler(GeRenZiLiao activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message msg) {
        super.handleMessage(msg);
        Boolean isSuccess = false;
        switch (msg.what) {
            case 0:
                isSuccess = false;
                break;
            case 1:
                isSuccess = true;
                break;
            default:
                break;
        }
        // The old list is emptied before msg.obj replaces it; msg.obj must be a non-null ArrayList
        // of String-keyed maps, or size() below throws.
        activity.topicList.clear();
        activity.topicList = (ArrayList<HashMap<String, Object>>) msg.obj;
        if (activity.topicList.size() > 0) {
            activity.topicSection.setVisibility(View.VISIBLE);
        } else {
            activity.topicSection.setVisibility(View.GONE);
        }
        // The rows of an earlier message go first, as the list they showed was replaced above.
        activity.topicContainer.removeAllViews();
        for (int i = 0; i < activity.topicList.size(); i++) {
            View v = LayoutInflater.from(activity).inflate(R.layout.geren_topic_item, null, false);
            ImageView icon = (ImageView) v.findViewById(R.id.item_icon);
            TextView title = (TextView) v.findViewById(R.id.item_title);
            TextView bang = (TextView) v.findViewById(R.id.bang_name);
            TextView date = (TextView) v.findViewById(R.id.date_created);
            ImageView topic_choice = (ImageView) v.findViewById(R.id.topic_choice);
            TextView favoritesCount = (TextView) v.findViewById(R.id.favorites);
            TextView commentsCount = (TextView) v.findViewById(R.id.num_comments);
            ImageView imgIcon = (ImageView) v.findViewById(R.id.contg_pictrue);
            // Every map must carry the keys read here; choice must be an Integer and
            // is_tao_bao_product a Boolean, since both are unboxed and a missing value there
            // throws.
            String time = (String) activity.topicList.get(i).get("topic_dateline");
            CharSequence t = (CharSequence) activity.topicList.get(i).get("topic_title");
            final ProgressBar bar = (ProgressBar) v.findViewById(R.id.imgLoading);
            ImageView image_taobao = (ImageView) v.findViewById(R.id.is_taobao);
            String tid = (String) activity.topicList.get(i).get("topic_tid");
            String favorites = (String) activity.topicList.get(i).get("topic_favorites");
            String comments = (String) activity.topicList.get(i).get("topic_comments");
            String bangName = (String) activity.topicList.get(i).get("topic_bangname");
            final String url = (String) activity.topicList.get(i).get("topic_bpic");
            String contg_pg_pic_url = (String) activity.topicList.get(i).get("topic_content_pic");
            String bid = (String) activity.topicList.get(i).get("topic_bid");
            int choice = ((Integer) activity.topicList.get(i).get("choice")).intValue();
            Boolean tao_baoProduct = (Boolean) activity.topicList.get(i).get("is_tao_bao_product");
            // Product rows show the is_taobao marker and hide the content-picture icon; other rows
            // show that icon only when topic_content_pic is a non-empty string.
            if (tao_baoProduct == true) {
                image_taobao.setVisibility(View.VISIBLE);
                imgIcon.setVisibility(View.GONE);
            } else {
                image_taobao.setVisibility(View.GONE);
                if (contg_pg_pic_url == null || contg_pg_pic_url.length() <= 0) {
                    imgIcon.setVisibility(View.GONE);
                } else {
                    imgIcon.setVisibility(View.VISIBLE);
                }
            }
            // The marker shows only when choice is exactly 1; any other value, such as 0 or 2,
            // hides it.
            if (choice == 1) {
                topic_choice.setVisibility(View.VISIBLE);
            } else {
                topic_choice.setVisibility(View.GONE);
            }
            // Null, empty or bare-host URLs get the placeholder and no load; the icon is then
            // tagged with tid alone and its spinner hidden.
            if (url == null || url.length() <= 0 || url.equals("http://open.app-host.example")) {
                icon.setTag(tid);
                icon.setImageResource(R.drawable.not_loaded);
                bar.setVisibility(View.GONE);
            } else {
                // The tag is tid with the row index appended, e.g. tid "42" at row 3 gives "423";
                // the same string is passed to loadImage beside the URL.
                icon.setTag(new StringBuilder(String.valueOf(tid)).append(i).toString());
                bar.setVisibility(View.VISIBLE);
                // On a null return the placeholder stays and the spinner keeps running until the
                // callback, which holds this row's bar, hides it.
                Bitmap bitmap = MainTab.getImageLoader(activity.getApplicationContext()).loadImage(url, new StringBuilder(String.valueOf(tid)).append(i).toString(), new GeRenZiLiaoTopicListImageCallback(this, bar), false);
                if (bitmap == null) {
                    icon.setImageResource(R.drawable.not_loaded);
                } else {
                    icon.setImageBitmap(bitmap);
                    bar.setVisibility(View.GONE);
                }
            }
            // Icon clicks open the row's bang, while the row click set below opens the topic
            // itself.
            icon.setOnClickListener(new GeRenZiLiaoTopicListBangClickListener(this, bid));
            title.setText(t);
            date.setText(time);
            favoritesCount.setText(favorites);
            commentsCount.setText(comments);
            bang.setText(bangName);
            v.setOnClickListener(new PersonalTopicClickListener(this, tid));
            activity.topicContainer.addView(v);
        }
        // Runs once after the loop, so it also runs for an empty list.
        activity.dismissLoading();
    }
}
