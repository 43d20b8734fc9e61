/*
 * Builds each row of the bang list from a map of string fields: title, counts, description, cover
 * image URL and join flag. Each getView inflates a fresh row and sets the join button background
 * from isjoin. It then starts an image load, and the load's callback finds the ImageView again by
 * its bang-id tag. Listeners built here with the row's values open the Bang screen on a row click
 * and run BangJoinTask on a join click.
 */
package com.lanravo.microlife;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class GuangChangBangListAdapter extends SimpleAdapter {
    /**
     * getView reads items directly by position, so each map must hold String values for the keys
     * used there, with "subject" as a CharSequence.
     */
    public GuangChangBangListAdapter(GuangChang_bang_list list, Context context,
                           List<? extends Map<String, ?>> items, String[] from,
                           int[] to) {
        super(context, items, R.layout.bang_list_item, from, to);
        this.list = list;
        this.items = items;
        this.context = context;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated on every call and convertView is not used, so every row gets fresh
        // views and new listeners.
        View itemView = View.inflate(list, R.layout.bang_list_item, (ViewGroup) null);
        String topic_title = (String) ((Map) items.get(position)).get("title");
        String memberCount = (String) ((Map) items.get(position)).get("members");
        // The "btopics" value goes into the topics count view.
        String newmembers = (String) ((Map) items.get(position)).get("btopics");
        ((Map) items.get(position)).get("lastpost");
        String bid = (String) ((Map) items.get(position)).get("bid");
        String fromTab = (String) ((Map) items.get(position)).get("fromTab");
        String reply = (String) ((Map) items.get(position)).get("bpic");
        String isjoin = (String) ((Map) items.get(position)).get("isjoin");
        final CharSequence bdesc = (CharSequence) ((Map) items.get(position)).get("subject");
        TextView topicTitle = (TextView) itemView.findViewById(R.id.bang_title);
        itemView.findViewById(R.id.member);
        TextView desc = (TextView) itemView.findViewById(R.id.bang_desc);
        TextView members = (TextView) itemView.findViewById(R.id.num_new_members);
        TextView topics = (TextView) itemView.findViewById(R.id.num_topics);
        Button join = (Button) itemView.findViewById(R.id.join);
        ImageView image = (ImageView) itemView.findViewById(R.id.img);
        ProgressBar progressBar = (ProgressBar) itemView.findViewById(R.id.pb);
        // isjoin must not be null here. A value of "1" gets the leave background, and any other
        // value gets the join background.
        if (isjoin.equals("1")) {
            join.setBackgroundResource(R.drawable.leave_bg);
        } else {
            join.setBackgroundResource(R.drawable.join_bg);
        }

        topicTitle.setText(topic_title);
        members.setText(memberCount);
        topics.setText(newmembers);
        desc.setText(bdesc);
        // bpic is fetched only when it is non-empty and differs from the fixed host URL. Otherwise
        // the default picture shows and the spinner is hidden.
        if (reply != null && reply.length() > 0 && !reply.equals("http://open.lmbang.com")) {
            // The tag is set before loading so that BangListImageCallback can find this ImageView
            // with findViewWithTag(bid) when the bitmap arrives.
            image.setTag(bid);
            progressBar.setVisibility(View.VISIBLE);
            Bitmap bitmap = MainTab.getWidgetB(this.context.getApplicationContext()).load(reply, bid, new BangListImageCallback(this, progressBar), false);
            // When load returns null, the default picture shows and the spinner stays visible
            // until the callback replaces it.
            if (bitmap == null) {
                image.setImageResource(R.drawable.defaultgroupbg);
            } else {
                image.setImageBitmap(bitmap);
                progressBar.setVisibility(View.GONE);
            }
        } else {
            image.setTag(bid);
            image.setImageResource(R.drawable.defaultgroupbg);
            progressBar.setVisibility(View.GONE);
        }

        itemView.setOnClickListener(new GuangChangBangListAdapterBangItemClickListener(this, bid, fromTab));
        join.setOnClickListener(new BangJoinClickListener(this, isjoin, bid, position, join));
        return itemView;
    }

    Context context;
    final GuangChang_bang_list list;
    private List items = new ArrayList();
}
