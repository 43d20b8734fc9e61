/*
 * Adapter for the details picture gallery, where each item is a Map whose "pic" value is an image
 * URL. getView inflates or reuses a row, tags its ImageView with the URL plus a suffix, and asks
 * MainTab's shared loader for the bitmap. If the bitmap arrives later, GalleryImageCallback finds
 * the view by that tag inside gallery.
 */
package com.lanravo.microlife;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.SimpleAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class RecommendGalleryAdapter extends SimpleAdapter {
    private Context context;
    private LayoutInflater inflater;
    /**
     * Holds the caller's list itself, which getView reads by position.
     */
    private List items;
    Gallery gallery;
    final JingPingTuiJianDetails details;
    private Activity activity;

    public RecommendGalleryAdapter(JingPingTuiJianDetails details, Context context, List data,Activity ac,Gallery g, String[] from, int[] to) {
        super(context, data, R.layout.details_pic_item, from, to);
        this.items = new ArrayList();
        this.details=details;
        this.items = data;
        this.gallery=g;
        this.context = context;
        this.activity=ac;
        this.inflater = LayoutInflater.from(context);
    }

    public final View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = this.inflater.inflate(R.layout.details_pic_item, parent, false);
        }
        // Throws if the item at position is not a Map. A missing "pic" key gives null and leaves
        // the row as inflated or recycled.
        String url = (String) ((Map) this.items.get(position)).get("pic");
        ImageView iv = (ImageView) convertView.findViewById(R.id.micro_life_details_picLG);
        if (url != null) {
            // An empty URL or the placeholder service URL still gets a tag but starts no load.
            if ((url != null) && (url.length() > 0) && (!(url.equals("http://open.service.example")))) {
                iv.setTag(url + "_tuijianJingPing");
                // Keys already marked as failed are not retried, e.g. "p.jpg" is checked as
                // "p.jpg_tuijianJingPing".
                if (!MainTab.getWidgetB(details.getApplicationContext())
                        .hasFailed(url + "_tuijianJingPing")) {
                    Bitmap bitmap = MainTab.getWidgetB(
                            this.context.getApplicationContext()
                    ).loadBitmap(
                            url, url + "_tuijianJingPing", new GalleryImageCallback(this), false);
                    // Only a bitmap returned right away is set here. Otherwise the ImageView keeps
                    // its previous image until the callback replaces it.
                    if (bitmap != null)
                        iv.setImageBitmap(bitmap);
                    }
            } else {
                iv.setTag(url + "_tuijianJingPing");
            }
        }
        return convertView;
    }
}
