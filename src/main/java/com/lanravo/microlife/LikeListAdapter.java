/*
 * Binds maps describing users who liked something to rows of the like list layout. After
 * SimpleAdapter builds or reuses a row, getView sets the nickname and a coloured status line
 * chosen by bbtype, using bbbirthday for codes 3 and 2. Avatars come from the shared image loader
 * under the tag uid plus "_like". When loadBitmap returns null, the default drawable shows until
 * LikeImageCallback finds the row by that tag in the kept list view.
 */
package com.lanravo.microlife;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class LikeListAdapter extends SimpleAdapter {
    PullToRefreshListView listView;
    private Context context = null;
    /**
     * Same list passed to the superclass; getView reads it by position, so it must hold a Map at
     * every index the adapter reports.
     */
    private List items = new ArrayList();

    public LikeListAdapter(Context context, List list, PullToRefreshListView pullToRefreshListView, String[] strArr, int[] iArr) {
        super(context, list, R.layout.like_list_item, strArr, iArr);
        this.items = list;
        this.context = context;
        this.listView = pullToRefreshListView;
    }

    @Override
    public final View getView(int i, View view, ViewGroup viewGroup) {
        View view2 = super.getView(i, view, viewGroup);
        String str = (String) ((Map) this.items.get(i)).get("nickname");
        String str2 = (String) ((Map) this.items.get(i)).get("uid");
        String str3 = (String) ((Map) this.items.get(i)).get("face");
        String str4 = (String) ((Map) this.items.get(i)).get("bbtype");
        String str5 = (String) ((Map) this.items.get(i)).get("bbbirthday");
        TextView textView = (TextView) view2.findViewById(R.id.tweet_publisher);
        TextView textView2 = (TextView) view2.findViewById(R.id.tweet_publisher_information);
        textView.setText(str);
        // bbtype must not be null since equals is called on it. Codes other than 0 to 4 leave the
        // line empty, and only codes 3 and 2 read bbbirthday.
        if (str4.equals("3")) {
            int color = this.context.getResources().getColor(R.color.orange);
            // A missing or empty birthday blanks the text; a present one must parse as a long or
            // parseLong throws NumberFormatException.
            if (str5 == null || str5.length() <= 0) {
                textView2.setText("");
            } else {
                textView2.setTextColor(color);
                textView2.setText("宝宝" + AppUtils.getBabyAge(Long.parseLong(str5)));
            }
        } else if (str4.equals("2")) {
            int color2 = this.context.getResources().getColor(R.color.blue);
            if (str5 == null || str5.length() <= 0) {
                textView2.setText("");
            } else {
                textView2.setTextColor(color2);
                textView2.setText("怀孕" + AppUtils.getPregnancyTime(Long.parseLong(str5)));
            }
        } else if (str4.equals("1")) {
            textView2.setTextColor(this.context.getResources().getColor(R.color.luse));
            textView2.setText("备孕中");
        } else if (str4.equals("4")) {
            textView2.setTextColor(this.context.getResources().getColor(R.color.gray));
            textView2.setText("未婚");
        } else if (str4.equals("0")) {
            textView2.setTextColor(this.context.getResources().getColor(R.color.gray));
            textView2.setText("其他");
        } else {
            textView2.setText("");
        }
        ImageView imageView = (ImageView) view2.findViewById(R.id.pic_img);
        ProgressBar progressBar = (ProgressBar) view2.findViewById(R.id.progress_bar);
        // With no usable face value the image view gets the bare uid tag, so a pending
        // LikeImageCallback searching for uid plus "_like" will not match this row.
        if (str3 == null || str3.length() <= 0 || str3.equals("http://open.photoapp.example")) {
            imageView.setTag(str2);
            imageView.setImageResource(R.drawable.default_small);
            progressBar.setVisibility(8);
        } else {
            imageView.setTag(String.valueOf(str2) + "_like");
            progressBar.setVisibility(0);
            // The key given to the loader equals the view tag just set, tying the callback's
            // lookup to this row.
            Bitmap a = MainTab.getImageLoader(this.context.getApplicationContext()).loadBitmap(str3, String.valueOf(str2) + "_like", new LikeImageCallback(this, str2, progressBar), Boolean.valueOf(false));
            if (a == null) {
                imageView.setImageResource(R.drawable.default_small);
            } else {
                imageView.setImageBitmap(a);
                progressBar.setVisibility(8);
            }
        }
        view2.setOnClickListener(new LikeItemClickListener(this));
        return view2;
    }
}
