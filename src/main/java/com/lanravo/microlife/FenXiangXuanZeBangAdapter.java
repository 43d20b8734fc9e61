/*
 * Binds each map in the data list to a bang_item row: its title text, an avatar fetched through
 * the shared image loader, and a click listener that returns the row's bid to the calling
 * activity. The avatar ImageView is tagged with the bid so that
 * FenXiangXuanZeBangAdapterBangImageCallback can find the row again in listView when an
 * asynchronous load finishes. A progress bar stays visible on the row until that happens.
 */
package com.lanravo.microlife;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class FenXiangXuanZeBangAdapter extends SimpleAdapter {
  /**
   * The constructor replaces this with the same list given to the superclass; getView reads rows
   * straight from it, so list changes appear once the ListView rebinds.
   */
  private List items = new ArrayList();
  Activity activity;
  private LayoutInflater inflater;
  private Context context;
  PullToRefreshListView listView;

  public FenXiangXuanZeBangAdapter(Activity activity,
      Context context, PullToRefreshListView listView,
      List data, String[] from, int[] to) {
    super(context, data, R.layout.bang_item, from, to);
    this.items = data;
    this.activity = activity;
    this.context = context;
    this.listView = listView;
    inflater = LayoutInflater.from(context);
  }

  @Override
  public final View getView(int position, View convertView, ViewGroup parent) {
    // A recycled row is reused as-is, and every widget below is reset on each bind, so nothing
    // from the row's previous item survives.
    if (convertView == null) {
      convertView = inflater.inflate(R.layout.bang_item,
          parent, false);
    }

    final String title = (String) ((Map) items.get(position))
        .get("title");
    final String bid = (String) ((Map) items.get(position)).get("bid");
    String bang_tou_xiang_url = (String) ((Map) items.get(position))
        .get("bpic");

    TextView tvTitle = (TextView) convertView
        .findViewById(R.id.tvName);
    ImageView ivTouXiang = (ImageView) convertView
        .findViewById(R.id.ivBang);
    final ProgressBar pbImageLoading = (ProgressBar) convertView
        .findViewById(R.id.pbImageLoading);

    // The tag is set before loading starts because the callback finds the view by this bid; a
    // rebound row gets the new bid, so a late result for the old one no longer matches.
    ivTouXiang.setTag(bid);
    // A null URL, an empty URL, or exactly this literal skips loading: the row gets the default
    // avatar and the spinner is hidden.
    if (bang_tou_xiang_url == null || bang_tou_xiang_url.length() <= 0
        || bang_tou_xiang_url.equals("http://open.example")) {
      ivTouXiang.setImageResource(R.drawable.img_avatar);
      pbImageLoading.setVisibility(View.GONE);
    } else {
      pbImageLoading.setVisibility(View.VISIBLE);
      // A non-null return is drawn at once; on null the default avatar shows and the spinner stays
      // visible until the callback runs.
      Bitmap mBitmap = MainTab.getImageLoader(context.getApplicationContext())
          .loadBitmap(bang_tou_xiang_url, bid,
              new FenXiangXuanZeBangAdapterBangImageCallback(this, pbImageLoading), false);
      if (mBitmap == null) {
        ivTouXiang.setImageResource(R.drawable.img_avatar);
      } else {
        ivTouXiang.setImageBitmap(mBitmap);
        pbImageLoading.setVisibility(View.GONE);
      }
    }

    tvTitle.setText(title);
    // A new listener for each bind captures this row's bid and URL, replacing the listener from
    // the row's previous use.
    convertView.setOnClickListener(new FenXiangXuanZeBangAdapterBangItemClickListener(this, bid,
        bang_tou_xiang_url));

    return convertView;
  }
}
