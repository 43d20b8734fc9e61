/*
 * Opens a goods link in a viewer app when tapped, then records the click on a background thread.
 * It uses the stored link, or an item page address built from the item id when that link is empty.
 */
package com.lanravo.microlife;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.szy.weibo.util.TextUtil;

final class GoodsLinkClickListener implements View.OnClickListener {
	final TopicPostAdapter owner;
	private final String url;
	private final String itemId;
	private final String goodsTitle;
	private final String goodsPic;
	private final int goodsPrice;

	GoodsLinkClickListener(TopicPostAdapter adapter, String link, String id, String title, String pic, int price) {
		owner = adapter;
		url = link;
		itemId = id;
		goodsTitle = title;
		goodsPic = pic;
		goodsPrice = price;
	}

	@Override
	public final void onClick(View v) {
		// An empty link falls back to the item-id page: an id of "123" gives the fixed item
		// address ending in "?id=123".
		if (!TextUtil.isEmpty(url)) {
			Uri uri = Uri.parse(url);
			Intent intent = new Intent(Intent.ACTION_VIEW, uri);
			owner.topic.startActivity(intent);
		} else {
			Uri uri = Uri.parse(new StringBuilder("http://item.taobao.com/item.htm?id=").append(itemId).toString());
			Intent intent = new Intent(Intent.ACTION_VIEW, uri);
			owner.topic.startActivity(intent);
		}

		// Tracking starts after the view intent, whichever branch ran. It runs on its own thread
		// so Topic.trackGoodsClick stays off the UI thread.
		Thread goodsTrackThread = new Thread(new GoodsTrackRunnable(this, goodsTitle, goodsPic, goodsPrice));
		goodsTrackThread.start();
	}
}
