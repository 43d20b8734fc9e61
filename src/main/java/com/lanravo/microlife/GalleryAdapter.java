/*
 * Binds a list of maps to gallery_layout cells, each showing a picture, a title and a click count,
 * and reuses recycled views. Pictures go through the shared loader from MainTab.getWidgetB, keyed
 * by the picture URL plus the suffix "_tuijianJingPing". The same key is set as the ImageView's
 * tag, so GalleryAdapterImageCallback can find the view in the gallery when a bitmap arrives.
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
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class GalleryAdapter extends SimpleAdapter {
  /**
   * This is the same list given to the superclass; each map must hold "pic", "title" and "clicks"
   * as strings, or the casts in getView throw.
   */
  private List<? extends Map<String, ?>> datas = new ArrayList<Map<String, ?>>(); // 存放listview呈现的内容
  private LayoutInflater inflater; // 导入布局
  private Context context;
  private Activity parentActivity;
  /**
   * GalleryAdapterImageCallback reads this gallery to look up ImageViews by tag.
   */
  Gallery gallery;

  public GalleryAdapter(GeRenZiLiao activity, Context context, List<? extends Map<String, ?>> items,
      Activity parentActivity, Gallery gallery, String[] from, int[] to) {
    super(context, items, R.layout.gallery_layout, from, to);
    this.activity = activity;
    this.datas = items;
    this.gallery = gallery;
    this.context = context;
    this.parentActivity = parentActivity;
    inflater = LayoutInflater.from(context);
  }

  final GeRenZiLiao activity;

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    View v = null;
    // 判断是否缓存
    if (convertView == null) {
      v = inflater.inflate(R.layout.gallery_layout, parent, false);
    } else {
      v = convertView;
    }

    // 取得适配器中的数据, 图片URL, 标题, 点击数
    String url = (String) (datas.get(position).get("pic"));
    String title = (String) (datas.get(position).get("title"));
    String clicks = (String) (datas.get(position).get("clicks"));
    datas.get(position).get("url");

    // 取得各个对象实例
    ImageView pic = (ImageView) v.findViewById(R.id.recommend_thread_image);
    TextView titleView = (TextView) v.findViewById(R.id.title);
    TextView clicksView = (TextView) v.findViewById(R.id.recommend_thread_clicks);

    // 加入各种值
    titleView.setText(title);
    clicksView.setText(clicks);

    // 加载图片
    if (url != null) {
      // Empty URLs and the bare site address get no image load; the view's image is cleared
      // instead.
      if (url != null && url.length() > 0 && !url.equals("http://open.site.example")) {
        // The tag must equal the key passed to loadBitmap, or the callback finds no view; for
        // example "p.jpg" becomes "p.jpg_tuijianJingPing" in both places.
        pic.setTag(url + "_tuijianJingPing");
        // If a load for this key is already running, no second request is made, and the view keeps
        // whatever image it already shows.
        if (!MainTab.getWidgetB(activity.getApplicationContext()).isLoading(url + "_tuijianJingPing")) {
          Bitmap bitmap = MainTab.getWidgetB(context.getApplicationContext()).loadBitmap(url,
              url + "_tuijianJingPing", new GalleryAdapterImageCallback(GalleryAdapter.this), false);
          // A null result leaves the image for the callback to set.
          if (bitmap != null) {
            pic.setImageBitmap(bitmap);
          }
        }
      } else {
        pic.setTag(url + "_tuijianJingPing");
        pic.setImageDrawable(null);
      }
    } else {
      // A null tag keeps any pending callback from matching this recycled view.
      pic.setTag(null);
      pic.setImageDrawable(null);
    }

    return v;
  }

}
