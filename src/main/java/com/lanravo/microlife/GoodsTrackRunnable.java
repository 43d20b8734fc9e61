/*
 * Carries a goods item's title, picture and price into Topic.trackGoodsClick on the thread that
 * GoodsLinkClickListener starts, and reaches the activity through that listener's adapter.
 */
package com.lanravo.microlife;

final class GoodsTrackRunnable implements Runnable {
	final GoodsLinkClickListener owner;
	private final String title;
	private final String pic;
	private final int price;

	GoodsTrackRunnable(GoodsLinkClickListener listener, String goodsTitle, String goodsPic, int goodsPrice) {
		owner = listener;
		title = goodsTitle;
		pic = goodsPic;
		price = goodsPrice;
	}

	@Override
	public final void run() {
		Topic.trackGoodsClick(owner.owner.topic, title, pic, price);
	}
}
