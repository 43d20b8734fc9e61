/*
 * Binds product rows for JingPingTuiJian. getView fills the name and description, loads the icon
 * through the MainTab.getWidgetB loader with a JingPingAdapterIconCallback, and attaches download
 * and detail click listeners built from the row's map.
 */
package com.lanravo.microlife;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import java.util.List;
import java.util.Map;

final class JingPingListAdapter extends SimpleAdapter {
	JingPingTuiJian owner;
	Context context;
	private List items;

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View v = super.getView(position, convertView, parent);
		// Each map value must be a String or the cast throws ClassCastException; a missing key
		// reads as null.
		String name = (String) ((Map) items.get(position)).get("name");
		String icon = (String) ((Map) items.get(position)).get("icon");
		String description = (String) ((Map) items.get(position)).get("description");
		String downurl = (String) ((Map) items.get(position)).get("downurl");
		String appid = (String) ((Map) items.get(position)).get("appid");
		TextView tv1 = (TextView) v.findViewById(R.id.name);
        TextView tv2 = (TextView) v.findViewById(R.id.description);
		ImageView imageview = (ImageView) v.findViewById(R.id.icon);
		Button download = (Button) v.findViewById(R.id.downloadbutton);
		tv1.setText(name);
        tv2.setText(description);
		if(null != icon && icon.length() > 0 && !icon.equals("http://open.app.example")){
		    // Tagged with the URL before the load so the callback can find this view. A bitmap
		    // returned at once is shown; otherwise product_default stays until the callback.
		    imageview.setTag(icon);
	        Bitmap bmp = MainTab.getWidgetB(context.getApplicationContext())
	                .loadImage(icon, icon, new JingPingAdapterIconCallback(this), Boolean.valueOf(false));
	        if(bmp == null){
	            imageview.setImageResource(R.drawable.product_default);
	        }else{
	            imageview.setImageBitmap(bmp);
	        }
		}else{
		    // Resetting the tag keeps a recycled view from matching a late callback for another
		    // row's URL.
		    imageview.setTag(icon);
            imageview.setImageResource(R.drawable.product_default);
        }
		if (downurl != null) {
			download.setOnClickListener(new JingPingAdapterDownloadClickListener(this, downurl));
		}
		//为条目添加点击事件
        v.setOnClickListener(new JingPingItemClickListener(this, appid));

		return v;
	}

	protected JingPingListAdapter() {
		super(null, null, 0, null, null);
	}

}
