/*
 * Binds photo comment maps to rows of the photo comment layout, filling text and author and
 * loading the author's avatar through the shared image loader under the tag cid plus "_comment".
 * When loadBitmap returns null, PhotoCommentImageCallback later finds the row by that tag in the
 * kept list view. Each row's click opens PhotoComment for the row's photoID.
 */
package com.lanravo.microlife;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class PhotoCommentAdapter extends SimpleAdapter {
    /**
     * Read by PhotoCommentClickListener to start the comment screen.
     */
    Context context = null;
    /**
     * Searched by PhotoCommentImageCallback for the tagged image view once a load finishes.
     */
    ListView listView;
    private List items = new ArrayList();

    public PhotoCommentAdapter(Context context, List list, ListView listView, String[] strArr, int[] iArr) {
        super(context, list, R.layout.photo_comment_list_item, strArr, iArr);
        this.items = list;
        this.context = context;
        this.listView = listView;
    }

    @Override
    public final View getView(int i, View view, ViewGroup viewGroup) {
        View view2 = super.getView(i, view, viewGroup);
        String str = (String) ((Map) this.items.get(i)).get("nickname");
        String str2 = (String) ((Map) this.items.get(i)).get("content");
        ((Map) this.items.get(i)).get("uid");
        String str3 = (String) ((Map) this.items.get(i)).get("cid");
        String str4 = (String) ((Map) this.items.get(i)).get("face");
        String str5 = (String) ((Map) this.items.get(i)).get("photoID");
        TextView textView = (TextView) view2.findViewById(R.id.tweet_content);
        TextView textView2 = (TextView) view2.findViewById(R.id.tweet_publisher);
        view2.findViewById(R.id.tweet_publisher_information);
        view2.findViewById(R.id.tweet_datestring);
        textView.setText(str2);
        textView2.setText(str);
        ImageView imageView = (ImageView) view2.findViewById(R.id.pic_img);
        ProgressBar progressBar = (ProgressBar) view2.findViewById(R.id.progress_bar);
        // A null or empty face, or one equal to a fixed address, means no load. The row shows the
        // default drawable and gets the bare cid tag, which no callback searches for.
        if (str4 == null || str4.length() <= 0 || str4.equals("http://open.photoapp.example")) {
            imageView.setTag(str3);
            imageView.setImageResource(R.drawable.default_small);
            progressBar.setVisibility(8);
        } else {
            imageView.setTag(String.valueOf(str3) + "_comment");
            progressBar.setVisibility(0);
            Bitmap a = MainTab.getImageLoader(this.context.getApplicationContext()).loadBitmap(str4, String.valueOf(str3) + "_comment", new PhotoCommentImageCallback(this, str3, progressBar), Boolean.valueOf(false));
            if (a == null) {
                imageView.setImageResource(R.drawable.default_small);
            } else {
                imageView.setImageBitmap(a);
                progressBar.setVisibility(8);
            }
        }
        // photoID is read per row, so each listener carries the id of the photo its row belongs
        // to.
        view2.setOnClickListener(new PhotoCommentClickListener(this, str5));
        return view2;
    }
}
