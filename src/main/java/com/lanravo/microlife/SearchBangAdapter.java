/*
 * Binds the search result list. For each position it inflates a searchbang_item row, fills it from
 * the item's map and starts loading the bang picture. It also attaches click listeners for opening
 * the bang and for joining or leaving it. Item maps are read by the keys title, subject, members,
 * btopics, bid, fromTab, bpic and isjoin. The bid serves as the ImageView tag, so
 * BangImageLoadCallback can find the row later, and as the id passed to both listeners.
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

// SearchBang: Bang list adapter
final class SearchBangAdapter extends SimpleAdapter {
    /**
     * Holds the same list reference handed to SimpleAdapter, and getView reads items from it
     * directly.
     */
    private List items = new ArrayList();
    final SearchBang bang;
    /**
     * Used to reach the application-wide image loader and, in the item click listener, to build
     * the Intent.
     */
    Context context;

    public SearchBangAdapter(SearchBang searchbang, Context context, List list, String[] from, int[] to) {
        super(context, list, R.layout.searchbang_item, from, to);
        bang = searchbang;
        items = list;
        this.context = context;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        // convertView is replaced by a newly inflated row on each call, so every row gets
        // listeners built from the item's current values.
        convertView = View.inflate(bang, R.layout.searchbang_item, null);
        String title = (String)((Map) items.get(position)).get("title");
        CharSequence subject = (CharSequence)((Map) items.get(position)).get("subject");
        String members = (String)((Map) items.get(position)).get("members");
        String btopics = (String)((Map) items.get(position)).get("btopics");
        String bid = (String)((Map) items.get(position)).get("bid");
        String fromTab = (String)((Map) items.get(position)).get("fromTab");
        String bpic = (String)((Map) items.get(position)).get("bpic");
        String isjoin = (String)((Map) items.get(position)).get("isjoin");
        TextView tv_bangtitle = (TextView)convertView.findViewById(R.id.tv_bangtitle);
        convertView.findViewById(R.id.rl_join);
        TextView tv_subject = (TextView) convertView.findViewById(R.id.tv_subject);
        TextView tv_bangmem = (TextView) convertView.findViewById(R.id.tv_bangmem);
        TextView tv_bangtopic = (TextView) convertView.findViewById(R.id.tv_bangtopic);
        Button tv_join = (Button)convertView.findViewById(R.id.tv_join);
        ImageView iv_bangpic = (ImageView)convertView.findViewById(R.id.iv_bangpic);
        ProgressBar pb_loading = (ProgressBar)convertView.findViewById(R.id.pb_loading);
        // isjoin must be present in every item. The value "1" shows the joined background, and
        // anything else shows the join background.
        boolean isjoin2 = isjoin.equals("1");
        if (isjoin2) {
            tv_join.setBackgroundResource(R.drawable.home_mybang_02);
        } else {
            tv_join.setBackgroundResource(R.drawable.my_bang_joinbang);
        }
        tv_subject.setText(subject);
        tv_bangtitle.setText(title);
        tv_bangmem.setText(members);
        tv_bangtopic.setText(btopics);
        iv_bangpic.setTag(bid);
        // A picture is loaded only when bpic is non-empty and differs from the one fixed address
        // compared here. Otherwise the default picture shows and the spinner is hidden.
        if (bpic != null && bpic.length() > 0 && !bpic.equals("http://open.lmbang.com")) {
            pb_loading.setVisibility(View.VISIBLE);
            // A non-null return is shown at once. A null return leaves the default picture and the
            // visible spinner for BangImageLoadCallback to replace when it is called.
            Bitmap bitmap = MainTab.getImageLoader(context.getApplicationContext())
                    .loadBitmap(bpic, bpic, new BangImageLoadCallback(this, bid, pb_loading), Boolean.valueOf(false));
            if (bitmap == null) {
                iv_bangpic.setImageResource(R.drawable.default_pic_2);
            } else {
                iv_bangpic.setImageBitmap(bitmap);
                pb_loading.setVisibility(View.GONE);
            }
        } else {
            iv_bangpic.setImageResource(R.drawable.default_pic_2);
            pb_loading.setVisibility(View.GONE);
        }
        convertView.setOnClickListener(new SearchBangAdapterBangItemClickListener(this, bid, fromTab));
        tv_join.setOnClickListener(new JoinButtonClickListener(this, isjoin, bid, position, tv_join));
        return convertView;
    }
}
