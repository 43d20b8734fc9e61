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

final class ListAdapter extends SimpleAdapter {
    final Tong_cheng_bang_list list;

    public ListAdapter(Tong_cheng_bang_list list, Context bangListContext, List bangList, String[] from, int[] to) {
        // The adapter keeps the same list object, so adding to bangList changes what it shows
        // without a new adapter.
        super(bangListContext, bangList, 2130903175, from, to);
        this.list = list;
        this.items = bangList;
        this.context = bangListContext;
    }

    private List items = new ArrayList();
    Context context;

    @Override
    public View getView(int resource, View convertView, ViewGroup parent) {

        // Inflates a new row on every call and never reuses convertView.
        View v = View.inflate(this.list, 2130903175, null);
        // The parameter is the row position; each field is read from that position's map.
        String title = (String) ((Map) this.items.get(resource)).get("title");
        String members = (String) ((Map) this.items.get(resource)).get("members");
        String btopics = (String) ((Map) this.items.get(resource)).get("btopics");
        ((Map) this.items.get(resource)).get("lastpost");
        String bid = (String) ((Map) this.items.get(resource)).get("bid");
        String fromTab = (String) ((Map) this.items.get(resource)).get("fromTab");
        String bpic = (String) ((Map) this.items.get(resource)).get("bpic");
        String isJoin = (String) ((Map) this.items.get(resource)).get("isjoin");
        CharSequence subject = (CharSequence) ((Map) this.items.get(resource)).get("subject");

        TextView titleView = (TextView) v.findViewById(2131230815);
        v.findViewById(2131230905);
        TextView subjectView = (TextView) v.findViewById(2131231435);
        TextView membersView = (TextView) v.findViewById(2131230854);
        TextView btopicsView = (TextView) v.findViewById(2131231437);
        Button followBtn = (Button) v.findViewById(2131231048);
        ImageView bpicView = (ImageView) v.findViewById(2131230767);
        ProgressBar progressBar = (ProgressBar) v.findViewById(2131230826);
        
        // Throws if the map has no "isjoin" entry, since equals is called on the value. "1"
        // selects the joined background.
        if (isJoin.equals("1")) {
            followBtn.setBackgroundResource(2130837677);
        } else {
            followBtn.setBackgroundResource(2130837518);
        }
        
        subjectView.setText(subject);
        titleView.setText(title);
        membersView.setText(members);
        btopicsView.setText(btopics);
        
        // Empty or missing bpic, or the exact placeholder address, skips loading and shows the
        // default image.
        if (bpic != null && bpic.length() > 0 && !bpic.equals("http://open.forum.example")) {
            // The tag lets the async callback find this ImageView later through findViewWithTag
            // with the same bid.
            bpicView.setTag(bid);
            progressBar.setVisibility(0);

            // A null return means the image is still loading. The default image and spinner stay
            // until the callback runs.
            Bitmap bitmap = MainTab.getWidgetB(this.context.getApplicationContext()).loadBitmap(bpic, bid, new ListImageCallback(this, progressBar), Boolean.valueOf(false));
            if (bitmap == null) {
                bpicView.setImageResource(2130837766);
            } else {
                bpicView.setImageBitmap(bitmap);
                progressBar.setVisibility(8);
            }
        } else {
            bpicView.setTag(bid);
            bpicView.setImageResource(2130837766);
            progressBar.setVisibility(8);
        }

        // Captures this row's bid, fromTab and position at bind time for use by the click
        // handlers.
        v.setOnClickListener(new ListItemClick(this, bid, fromTab));
        followBtn.setOnClickListener(new ListFollowClick(this, isJoin, bid, resource));

        return v;
    }
}
