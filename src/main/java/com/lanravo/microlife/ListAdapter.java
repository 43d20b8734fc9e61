/*
 * Builds the rows of Tong_cheng_bang_list from a list of maps, one map per entry, read by the keys
 * title, members, btopics, bid, fromTab, bpic, isjoin and subject. Each row gets a join or quit
 * button whose background follows isjoin. The icon comes from MainTab's image loader, and
 * ListImageCallback completes loads that finish late. A row click (ListItemClick) opens the entry,
 * and a button click (ListFollowClick) joins or quits on a worker thread. Because the maps are the
 * adapter's data, other classes change a row by editing its map and then calling
 * notifyDataSetChanged.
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

final class ListAdapter extends SimpleAdapter {
    final Tong_cheng_bang_list list;

    public ListAdapter(Tong_cheng_bang_list list, Context bangListContext, List bangList, String[] from, int[] to) {
        super(bangListContext, bangList, R.layout.guang_chang_bang_list_item, from, to);
        this.list = list;
        // Field initializers run after super returns and before this line, so this assignment
        // replaces the empty ArrayList with the same list object that was handed to super.
        this.items = bangList;
        this.context = bangListContext;
    }

    private List items = new ArrayList();
    Context context;

    @Override
    public View getView(int resource, View convertView, ViewGroup parent) {

        // A new row view is inflated on every call and convertView is not reused.
        // ListImageCallback later finds the icon by the bid tag set below.
        View v = View.inflate(this.list, R.layout.guang_chang_bang_list_item, null);
        // resource is the row position, and every value here is read from that row's map.
        String title = (String) ((Map) this.items.get(resource)).get("title");
        String members = (String) ((Map) this.items.get(resource)).get("members");
        String btopics = (String) ((Map) this.items.get(resource)).get("btopics");
        ((Map) this.items.get(resource)).get("lastpost");
        String bid = (String) ((Map) this.items.get(resource)).get("bid");
        String fromTab = (String) ((Map) this.items.get(resource)).get("fromTab");
        String bpic = (String) ((Map) this.items.get(resource)).get("bpic");
        String isJoin = (String) ((Map) this.items.get(resource)).get("isjoin");
        CharSequence subject = (CharSequence) ((Map) this.items.get(resource)).get("subject");

        TextView titleView = (TextView) v.findViewById(R.id.title_tv);
        v.findViewById(R.id.name_tv);
        TextView subjectView = (TextView) v.findViewById(R.id.top_topic_tv);
        TextView membersView = (TextView) v.findViewById(R.id.member_count_tv);
        TextView btopicsView = (TextView) v.findViewById(R.id.view_count);
        Button followBtn = (Button) v.findViewById(R.id.join_bang);
        ImageView bpicView = (ImageView) v.findViewById(R.id.touXiang);
        ProgressBar progressBar = (ProgressBar) v.findViewById(R.id.ProgressBar);
        
        // A map must contain "isjoin". The value "1" gives the cancel background and any other
        // value gives the add background. A missing key makes isJoin null, and equals then throws.
        if (isJoin.equals("1")) {
            followBtn.setBackgroundResource(R.drawable.cancel_bg);
        } else {
            followBtn.setBackgroundResource(R.drawable.add_bg);
        }
        
        subjectView.setText(subject);
        titleView.setText(title);
        membersView.setText(members);
        btopicsView.setText(btopics);
        
        // The remote icon is only requested for a bpic that is not empty and is not one fixed
        // placeholder address; otherwise the default icon shows and the spinner is hidden.
        if (bpic != null && bpic.length() > 0 && !bpic.equals("http://open.forum.example")) {
            // Tagging the image view with bid lets ListImageCallback find it later through
            // findViewWithTag.
            bpicView.setTag(bid);
            // 0 is View.VISIBLE; the spinner shows while the bitmap may still be loading.
            progressBar.setVisibility(0);

            Bitmap bitmap = MainTab.getWidgetB(this.context.getApplicationContext()).loadBitmap(bpic, bid, new ListImageCallback(this, progressBar), Boolean.valueOf(false));
            // When loadBitmap returns null, the default icon stays and the spinner stays visible.
            // ListImageCallback, when it is called, replaces the icon and hides the spinner.
            if (bitmap == null) {
                bpicView.setImageResource(R.drawable.default_bang_icon);
            } else {
                bpicView.setImageBitmap(bitmap);
                // 8 is View.GONE.
                progressBar.setVisibility(8);
            }
        } else {
            bpicView.setTag(bid);
            bpicView.setImageResource(R.drawable.default_bang_icon);
            progressBar.setVisibility(8);
        }

        // Both listeners capture bid, fromTab, isJoin and the position as they are at this moment.
        // After isjoin changes, notifyDataSetChanged rebuilds the row and binds new listeners that
        // hold the new value.
        v.setOnClickListener(new ListItemClick(this, bid, fromTab));
        followBtn.setOnClickListener(new ListFollowClick(this, isJoin, bid, resource));

        return v;
    }
}
