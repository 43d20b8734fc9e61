/*
 * Takes a list of post maps from msg.obj and rebuilds GeRenZiLiao's post section: the section
 * shows only for a non-empty list, and each map becomes one inflated row in postContainer showing
 * content, dateline and bname. Each row opens its topic through PostListHandlerTopicClickListener,
 * and dismissLoading runs once after all rows are added.
 */
package com.lanravo.microlife;

import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;

final class PostListHandler extends Handler {
    final GeRenZiLiao activity;

    PostListHandler(GeRenZiLiao activity) {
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
        // Unlike the topic and group handlers, this list stays local and is not stored on the
        // activity; msg.obj must be a non-null ArrayList.
        ArrayList<HashMap<String, String>> p = (ArrayList<HashMap<String, String>>) msg.obj;
        if (p.size() > 0) {
            activity.postSection.setVisibility(View.VISIBLE);
        } else {
            activity.postSection.setVisibility(View.GONE);
        }
        // The rows of an earlier message go first, so a repeated message does not duplicate them.
        activity.postContainer.removeAllViews();
        for (int j = 0; j < p.size(); j++) {
            View v = LayoutInflater.from(activity).inflate(R.layout.geren_post_item, null, false);
            TextView title = (TextView) v.findViewById(R.id.item_title);
            TextView bang = (TextView) v.findViewById(R.id.bang_name);
            TextView date = (TextView) v.findViewById(R.id.date_created);
            // Values are passed to the views exactly as read from the map, with no conversion.
            String time = p.get(j).get("dateline");
            CharSequence t = p.get(j).get("content");
            String tid = p.get(j).get("tid");
            String bangName = p.get(j).get("bname");
            title.setText(t);
            date.setText(time);
            bang.setText(bangName);
            v.setOnClickListener(new PostListHandlerTopicClickListener(this, tid));
            activity.postContainer.addView(v);
        }
        activity.dismissLoading();
    }

}
