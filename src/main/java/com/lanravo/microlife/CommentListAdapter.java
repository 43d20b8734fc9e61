/*
 * Binds comment maps to rows of the comment layout. The base SimpleAdapter builds or reuses each
 * row, then getView fills author, text, date and a coloured status line from bbtype and
 * bbbirthday. Avatars are requested from the shared image loader under the tag cid plus
 * "_comment". When loadBitmap returns null, the default drawable shows until CommentImageCallback
 * finds the row by that tag in the kept list view.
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

public final class CommentListAdapter extends SimpleAdapter {
    PullToRefreshListView listView;
    private Context context = null;
    /**
     * Same list the superclass binds from; getView indexes it by row position, so the two must
     * stay in step.
     */
    private List items = new ArrayList();

    public CommentListAdapter(Context context, List list, PullToRefreshListView pullToRefreshListView, String[] strArr, int[] iArr) {
        super(context, list, R.layout.comment_list_item, strArr, iArr);
        this.items = list;
        this.context = context;
        this.listView = pullToRefreshListView;
    }

    @Override
    public final View getView(int i, View view, ViewGroup viewGroup) {
        View view2 = super.getView(i, view, viewGroup);
        // Each value is cast to String, so every map must hold strings or null for these keys.
        String str = (String) ((Map) this.items.get(i)).get("nickname");
        String str2 = (String) ((Map) this.items.get(i)).get("content");
        ((Map) this.items.get(i)).get("uid");
        String str3 = (String) ((Map) this.items.get(i)).get("cid");
        String str4 = (String) ((Map) this.items.get(i)).get("face");
        String str5 = (String) ((Map) this.items.get(i)).get("bbtype");
        String str6 = (String) ((Map) this.items.get(i)).get("bbbirthday");
        String str7 = (String) ((Map) this.items.get(i)).get("dateline");
        TextView textView = (TextView) view2.findViewById(R.id.tweet_content);
        TextView textView2 = (TextView) view2.findViewById(R.id.tweet_publisher);
        TextView textView3 = (TextView) view2.findViewById(R.id.tweet_publisher_information);
        TextView textView4 = (TextView) view2.findViewById(R.id.tweet_datestring);
        textView.setText(str2);
        textView2.setText(str);
        textView4.setText(str7);
        // bbtype must be non-null, as equals is called on it. Codes 3 and 2 derive age or
        // pregnancy text from bbbirthday, codes 1, 4 and 0 use fixed labels, and any other code
        // blanks the line.
        if (str5.equals("3")) {
            int color = this.context.getResources().getColor(R.color.orange);
            // A missing or empty birthday blanks the line; otherwise it must parse as a long or
            // parseLong throws.
            if (str6 == null || str6.length() <= 0) {
                textView3.setText("");
            } else {
                textView3.setTextColor(color);
                textView3.setText("宝宝" + AppUtils.getBabyAge(Long.parseLong(str6)));
            }
        } else if (str5.equals("2")) {
            int color2 = this.context.getResources().getColor(R.color.blue);
            if (str6 == null || str6.length() <= 0) {
                textView3.setText("");
            } else {
                textView3.setTextColor(color2);
                textView3.setText("怀孕" + AppUtils.getPregnancyTime(Long.parseLong(str6)));
            }
        } else if (str5.equals("1")) {
            textView3.setTextColor(this.context.getResources().getColor(R.color.luse));
            textView3.setText("备孕中");
        } else if (str5.equals("4")) {
            textView3.setTextColor(this.context.getResources().getColor(R.color.gray));
            textView3.setText("未婚");
        } else if (str5.equals("0")) {
            textView3.setTextColor(this.context.getResources().getColor(R.color.gray));
            textView3.setText("其他");
        } else {
            textView3.setText("");
        }
        ImageView imageView = (ImageView) view2.findViewById(R.id.pic_img);
        ProgressBar progressBar = (ProgressBar) view2.findViewById(R.id.progress_bar);
        // No avatar when face is null, empty or equal to one fixed address. The row then gets the
        // bare cid tag, so the callback's cid plus "_comment" lookup does not match it.
        if (str4 == null || str4.length() <= 0 || str4.equals("http://open.photoapp.example")) {
            imageView.setTag(str3);
            imageView.setImageResource(R.drawable.default_small);
            progressBar.setVisibility(8);
        } else {
            imageView.setTag(String.valueOf(str3) + "_comment");
            progressBar.setVisibility(0);
            // The same cid plus "_comment" string is the loader key and the view tag, which is how
            // the callback finds this image view later.
            Bitmap a = MainTab.getImageLoader(this.context.getApplicationContext()).loadBitmap(str4, String.valueOf(str3) + "_comment", new CommentImageCallback(this, str3, progressBar), Boolean.valueOf(false));
            if (a == null) {
                imageView.setImageResource(R.drawable.default_small);
            } else {
                imageView.setImageBitmap(a);
                progressBar.setVisibility(8);
            }
        }
        view2.setOnClickListener(new CommentItemClickListener(this));
        return view2;
    }
}
