/*
 * Watches scroll state on the page's lists. It records whether a scroll is in progress in
 * GuanZhu_First_Page.sharedFlag, fills images into the visible rows of the doing list on tab 2,
 * and starts a background load when the last row comes into view. Images go through
 * MainTab.getWidgetB's isCached and loadImage, keyed by URL plus a suffix. The callback objects
 * later find the target views by those keys as tags. page.refreshing stops a second load thread
 * from starting until the running task clears it.
 */
package com.lanravo.microlife;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import java.util.HashMap;

final class PageScrollListener implements OnScrollListener {
	final GuanZhu_First_Page page;
	PageScrollListener(GuanZhu_First_Page page){
		this.page=page;
	}

	/**
	 * Nothing is done per scroll step; all work happens on state changes.
	 */
	public final void onScroll(AbsListView view, int arg1, int arg2,
			int arg3) {

	}

	public final void onScrollStateChanged(AbsListView view,
			int scrollState) {

		// the shared flag marks whether the list is currently being scrolled
		switch (scrollState) {
		case OnScrollListener.SCROLL_STATE_IDLE:
			GuanZhu_First_Page.sharedFlag = false;
			break;
		case OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
			GuanZhu_First_Page.sharedFlag = true;
			break;
		case OnScrollListener.SCROLL_STATE_FLING:
			GuanZhu_First_Page.sharedFlag = true;
			break;
		}
		// Tab 2 shows doingItems, so only its rows get images here.
		if (page.currentTab == 2) {
			int mFirstItem = view.getFirstVisiblePosition();
			int visibleCount = view.getChildCount();

			// Images are bound when scrolling stops, when the first visible index plus the visible
			// row count passes the adapter count, or when the list is at the top.
			if (scrollState == OnScrollListener.SCROLL_STATE_IDLE || (visibleCount + mFirstItem) > page.boxAdapter.getCount() || mFirstItem == 0) {
				// Clearing the flag here lets the type-15 branch below load its image even while a
				// fling is still reported.
				GuanZhu_First_Page.sharedFlag = false;
				int firstVisibleItem = view.getFirstVisiblePosition();
				int lastVisibleItem = view.getLastVisiblePosition();
				// Row position i reads doingItems[i-1], so position 0 is skipped. E.g. with
				// positions 3 to 7 visible, items 2 to 6 are used and the child index is i-3.
				for (int i = firstVisibleItem; i <= lastVisibleItem; i++) {
					// The last visible child is skipped when it is the footer view. The size
					// checks keep i-1 inside doingItems.
					if (i > 0
							&& (i != lastVisibleItem || !view.getChildAt(i - firstVisibleItem).equals(page.footerView))
							&& i - 1 < page.doingItems.size()
							&& page.doingItems.size() > 0) {
						String url = (String) page.doingItems.get(i - 1).get("picture");
						String userface = (String) page.doingItems.get(i - 1).get("face");
						String userId = (String) page.doingItems.get(i - 1).get("id");
						// dotype, width and height must be present as Integer values; a missing
						// one fails on unboxing.
						int articletype = (Integer) page.doingItems.get(i - 1).get("dotype");
						int param = (Integer) page.doingItems.get(i - 1).get("width");
						int param2 = (Integer) page.doingItems.get(i - 1).get("height");
						String topicurl = (String) page.doingItems.get(i - 1).get("topic_picture");
						LinearLayout showPicLayout = (LinearLayout) view.getChildAt(i - firstVisibleItem).findViewById(R.id.show_pic_layout);
						// Rows without a picture area are left as they are.
						if (showPicLayout != null) {
							ImageView userfaceimg;
							ImageView content_img;
							ProgressBar pb_pic;
							userfaceimg = (ImageView) view.getChildAt(i - firstVisibleItem).findViewById(R.id.userimage_doing);
							pb_pic = (ProgressBar) view.getChildAt(i - firstVisibleItem).findViewById(R.id.pb_pic);
							content_img = (ImageView) view.getChildAt(i - firstVisibleItem).findViewById(R.id.content_images);
							// An empty face URL or the fixed media URL gets the default head
							// image.
							if (userface != null && userface.length() > 0 && !userface.equals("http://media.example")) {
								if ((MainTab.getWidgetB(page.getApplicationContext())).isCached(new StringBuilder(
										String.valueOf(userId))
										.append(userface).toString())) {
									userfaceimg.setImageDrawable(null);
								} else {
									// A non-null bitmap is shown at once. Otherwise the default
									// head image is set, and PictureLoadCallback receives the
									// later result.
									final Bitmap b = MainTab.getWidgetB(page.getApplicationContext()).loadImage(
											userface,
											new StringBuilder(String
													.valueOf(userId)).append(
													userface)
													.append("_doing")
													.toString(),
													new PictureLoadCallback(this),
											false);
									if (b != null)
										userfaceimg
												.setImageBitmap(b);
									else
										userfaceimg
												.setImageResource(R.drawable.heand_image);
								}
							} else {
								userfaceimg
										.setImageResource(R.drawable.heand_image);
							}

							// Type 2 shows a reply picture keyed by URL plus _reply_doing, with
							// load_color as a placeholder while no bitmap is returned.
							if (articletype == 2) {
								if (url != null && url.length() > 0 && !url.equals("http://media.example")) {
									showPicLayout.setVisibility(View.VISIBLE);
									pb_pic.setVisibility(View.VISIBLE);
									if (!(MainTab.getWidgetB(page.getApplicationContext())).isCached(new StringBuilder(String.valueOf(url))
											.append("_reply_doing").toString())) {
										final Bitmap b1 = MainTab.getWidgetB(page.getApplicationContext()).loadImage(url,
												new StringBuilder(
														String.valueOf(url))
														.append("_reply_doing")
														.toString(),
														new ReplyImageCallback(this),
												true);
										if (b1 == null) {
											content_img
													.setImageResource(R.color.load_color);
										} else {
											content_img.setImageBitmap(b1);
											pb_pic.setVisibility(View.GONE);
										}
									} else {
										content_img.setImageDrawable(null);
									}
								} else{
									// Without a usable URL the picture area and its progress bar
									// are hidden.
									if(showPicLayout != null)
										showPicLayout.setVisibility(View.GONE);
									if(pb_pic != null)
										pb_pic.setVisibility(View.GONE);
								}

							} else if (articletype == 15) {
								// For a URL u the image view is tagged u_reply_doing and the bar
								// u_reply_doingpb_pic. ReplyPicCallback looks up bitmapUrl and
								// bitmapUrl plus pb_pic, so these tags match when bitmapUrl is
								// this key.
								content_img.setTag(url + "_reply_doing");
								pb_pic.setTag(url + "_reply_doingpb_pic");
								if (url != null && url.length() > 0 && !url.equals("http://media.example")) {

									// The image view takes the item's width and height as its
									// layout size before loading.
									ViewGroup.LayoutParams lps = content_img.getLayoutParams();
									lps.width = param;
									lps.height = param2;
									content_img.setLayoutParams(lps);

									showPicLayout
											.setVisibility(View.VISIBLE);
									pb_pic.setVisibility(View.VISIBLE);
									// Type 15 loads only while no scroll is flagged; otherwise the
									// image is cleared.
									if (!GuanZhu_First_Page.sharedFlag) {
										if (!(MainTab.getWidgetB(page.getApplicationContext())).isCached(new StringBuilder(String.valueOf(url))
												.append("_reply_doing")
												.toString())) {
											final Bitmap b = MainTab.getWidgetB(page.getApplicationContext()).loadImage(
													url,
													new StringBuilder(
															String.valueOf(url))
															.append("_reply_doing")
															.toString(),
															new ReplyPicCallback(this),
													true);
											if (b == null) {
												content_img
														.setImageResource(R.color.load_color);
											} else {
												content_img
														.setImageBitmap(b);
												pb_pic.setVisibility(View.GONE);
											}
										} else {
											content_img.setImageDrawable(null);
										}
									} else {
										content_img.setImageDrawable(null);
									}
								} else {
									showPicLayout
											.setVisibility(View.GONE);
									pb_pic.setVisibility(View.GONE);
								}
							} else if (topicurl != null && topicurl.length() > 0 && !topicurl.equals("http://media.example")) {
								// Other types show the topic picture, if one is set, through
								// TopicImageCallback with the _new_topic_doing suffix.
								showPicLayout
										.setVisibility(View.VISIBLE);
								pb_pic.setVisibility(View.VISIBLE);
								if (!(MainTab.getWidgetB(page.getApplicationContext())).isCached(topicurl)) {
									final Bitmap b = MainTab.getWidgetB(page.getApplicationContext()).loadImage(
											topicurl,
											new StringBuilder(
													String.valueOf(topicurl))
													.append("_new_topic_doing")
													.toString(),
													new TopicImageCallback(this),
											true);
									if (b == null) {
										content_img
												.setImageResource(R.color.load_color);
									} else {
										content_img
												.setImageBitmap(b);
										pb_pic.setVisibility(View.GONE);
									}
								} else
									content_img.setImageDrawable(null);

							} else {
								pb_pic.setTag(topicurl + "pb_pic");
								showPicLayout
										.setVisibility(View.GONE);
								pb_pic.setVisibility(View.GONE);
							}
						}
					}
				}
			}
		}
		
		// A load starts when the last visible position is the final one in the list. E.g. a list
		// of 21 positions with position 20 visible triggers it.
		switch (page.currentTab) {
		case 1:
			if (page.msgAdapter != null
					&& view.getLastVisiblePosition() == view.getCount() - 1) {
				// Tab 1 loads more only while notifyItems holds fewer than pendingCount rows and
				// no load is running.
				if (page.notifyItems.size() < GuanZhu_First_Page.pendingCount && !page.refreshing) {
					// refreshing is set before the thread starts, so repeated idle events don't
					// start a second load. The task clears it afterwards.
					page.refreshing = true;
					page.progressContainer.setVisibility(View.VISIBLE);
					// The load runs off the UI thread; the progress container shown above is
					// hidden by the task.
					new Thread(new PageScrollListenerReloadTask(this)).start();
				}
			}
			break;
		case 2:
			
			if (page.boxAdapter != null && view.getLastVisiblePosition() == view.getCount() - 1) {
				
				// Tab 2 uses the same pendingCount limit on doingItems.
				if (page.doingItems.size() < GuanZhu_First_Page.pendingCount && !page.refreshing) {
					page.refreshing = true;
					page.progressContainer.setVisibility(View.VISIBLE);
					new Thread(new PageScrollListenerRefreshTask(this)).start();
				}
			}
			
			break;
		case 3:
			if (page.notifyAdapter != null
					&& view.getLastVisiblePosition() == view.getCount() - 1) {
				// Tab 3 has no row limit; only the refreshing flag guards it.
				if (!page.refreshing) {
					page.refreshing = true;
					page.progressContainer.setVisibility(View.VISIBLE);
					new Thread(new PageScrollListenerLoadMoreTask(this)).start();
				}
			}
			break;
		}
	}

}
