/*
 * Turns product lists into header rows of JingPingTuiJian's listView on the thread whose Looper it
 * was created on. A message with what 1 replaces owner.items with msg.obj and rebuilds every row;
 * any other what appends msg.obj and then reruns the rebuild with a copy of the whole list. Each
 * row loads its icon through JingPingIconCallback and sends clicks to JingPingDetailsClickListener
 * and a download listener.
 */
package com.lanravo.microlife;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.umeng.newxp.controller.ExchangeDataService;
import com.umeng.newxp.view.ExchangeViewManager;

import java.util.ArrayList;
import java.util.HashMap;

	final class JingPingResultHandler extends Handler {
		final JingPingTuiJian owner;
		/**
		 * Header group from the last rebuild; null before the first one.
		 */
		private View headerGroup;

		JingPingResultHandler(JingPingTuiJian owner) {
			// super() binds this handler to the creating thread's Looper, which must be the UI
			// thread because handleMessage changes views.
			super();
			this.owner = owner;
		}
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);

			Boolean reload = false;
			switch (msg.what) {
			case 0:
				reload = false;
				break;
			case 1:
				reload = true;
				break;
			default:
				break;
			}
			if (reload) {
				// The append path passes a copy, so this clear empties only the old list and
				// leaves the incoming rows intact.
				owner.items.clear();
				owner.items = (ArrayList) msg.obj;
				LinearLayout group = (LinearLayout)View.inflate(owner.getApplicationContext(), R.layout.lm_empty_view, null);

				for (int i = 0; i < owner.items.size(); i++) {
					RelativeLayout layout = (RelativeLayout) View.inflate(owner,R.layout.lm_product_item, null);
	                
	                layout.setLayoutParams(new RelativeLayout.LayoutParams(
	                        RelativeLayout.LayoutParams.MATCH_PARENT,
	                        RelativeLayout.LayoutParams.WRAP_CONTENT));
	                
					// Each entry must be a HashMap with String values; a missing key gives null,
					// and any other value type throws ClassCastException.
					String name = (String) ((HashMap) owner.items.get(i)).get("name");
					String icon = (String) ((HashMap) owner.items.get(i)).get("icon");
					String description = (String) ((HashMap) owner.items.get(i)).get("description");
					String downurl = (String) ((HashMap) owner.items.get(i)).get("downurl");
					String appid = (String) ((HashMap) owner.items.get(i)).get("appid");
					TextView nameTextView = (TextView) layout.findViewById(R.id.product_name);
	                TextView descriptionTextView = (TextView) layout.findViewById(R.id.product_description);
					ImageView iconImageView = (ImageView) layout.findViewById(R.id.product_icon);
					Button download = (Button) layout.findViewById(R.id.product_download);
					nameTextView.setText(name);
	                descriptionTextView.setText(description);
	                
	                // Tagged before the load so JingPingIconCallback can find this view by URL; an
	                // empty or null URL, or the fixed URL, gets product_default with no load.
	                if(null != icon && icon.length() > 0 && !icon.equals("http://open.app.example")){
	                    iconImageView.setTag(icon);
	                    Bitmap bmp = MainTab.getWidgetB(owner.getApplicationContext())
	                            .loadImage(icon, icon, new JingPingIconCallback(this), Boolean.valueOf(false));
	                    if(bmp == null){
	                        iconImageView.setImageResource(R.drawable.product_default);
	                    }else{
	                        iconImageView.setImageBitmap(bmp);
	                    }
	                }else{
	                    iconImageView.setTag(icon);
	                    iconImageView.setImageResource(R.drawable.product_default);
	                }
	                
					if (downurl != null) {
					download.setOnClickListener(new JingPingDownloadClickListener(this, downurl));
					}
					//为条目添加点击事件
					layout.setOnClickListener(new JingPingDetailsClickListener(this, appid));
					group.addView(layout);
				}
				// Each reload replaces the header group added by the previous reload.
				if (headerGroup != null) {
					owner.listView.removeHeaderView(headerGroup);
				}
				owner.listView.addHeaderView(group);
				headerGroup = group;
				// A new ExchangeDataService and ExchangeViewManager are made on every rebuild and
				// attached to the exchange_view group and the list.
				ViewGroup exchangeGroup = (ViewGroup) owner.findViewById(R.id.exchange_view);

				ExchangeDataService service = new ExchangeDataService();

				ExchangeViewManager manager = new ExchangeViewManager(
						owner, service);

				manager.addView(exchangeGroup, owner.listView);
				return;
			}
			// Append path: the new page is added to the loaded items, and the whole list is laid
			// out again as the header's rows, the way a reload lays it out.
			owner.items.addAll((ArrayList) msg.obj);
			// Example: 10 rows shown and a 10-item page arrives with what 0. addAll makes 20, and
			// the copy of 20 is passed through the rebuild, which clears the old list and lays out
			// 20 rows. The call is direct, so it finishes before this method returns.
			handleMessage(obtainMessage(1, new ArrayList(owner.items)));
		}
	}
