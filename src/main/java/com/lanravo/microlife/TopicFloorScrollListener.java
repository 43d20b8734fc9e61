/*
 * Keeps the topic list's page indicator and images in step with scrolling. onScroll maps the first
 * visible row to a page of 25 rows and shows the reply bar; onScrollStateChanged sets the shared
 * isLoading flag, then, once the list is idle or at the top, walks the visible rows and requests
 * avatars and product pictures from the shared image loader, and finally asks the topic to load
 * more floors when the last row shows. The callbacks created here find rows again by tag, so the
 * tags set here must match the ones they look up.
 */
package com.lanravo.microlife;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.ImageView;
import android.widget.ProgressBar;

final class TopicFloorScrollListener implements OnScrollListener
{
	TopicFloorScrollListener(Topic topic2) {
		topic = topic2;
	}
	final Topic topic;
	@Override
	public final void onScroll(AbsListView view, int first, int count, int total)
	{
		if(null!=topic.replyBar && topic.pageCount>1){
			topic.replyBar.setVisibility(View.VISIBLE);
			if(topic.hasTopic){
				// With a topic post, two rows precede the replies, so row 52 gives (50/25)+1 =
				// page 3, and rows 0 and 1 truncate to page 1.
				topic.startPage = Math.abs((topic.listView.getFirstVisiblePosition() - 2)/25)+1;
				topic.pageSelectButton.setText((topic.minPage+topic.startPage-1)+"/"+topic.pageCount);
			}else{
				// Here only one row precedes the replies: row 26 gives (25/25)+1 = page 2.
				topic.startPage = ((topic.listView.getFirstVisiblePosition() - 1)/25)+1;
				topic.pageSelectButton.setText((topic.minPage+topic.startPage-1)+"/"+topic.pageCount);
			}
			topic.hideReplyBar(true);
    	}
	}

	@Override
	public final void onScrollStateChanged(AbsListView view, int scrollState)
	{
		switch (scrollState) {
		case OnScrollListener.SCROLL_STATE_IDLE:
			topic.isLoading = false;
			break;
		case OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
			topic.isLoading = true;
			break;
		case OnScrollListener.SCROLL_STATE_FLING:
			topic.isLoading = true;
			break;
		}

		int first = view.getFirstVisiblePosition();
		int count = view.getChildCount();
		// Images load when the list is idle (state 0), when the visible rows run past the adapter
		// count, or when row 0 shows, so the first screen gets images without any scrolling.
		if ((topic.adapter != null)
				&& ((scrollState == 0) || (count + first > topic.adapter
						.getCount()) || (first == 0))) {
			System.out.println("load_pic");
			topic.isLoading = false;
			int start = view.getFirstVisiblePosition();
			int end = view.getLastVisiblePosition();
			// Row i pairs with topicItems[i-1] because row 0 is the header, and with child i-start
			// because children are counted from the first visible row.
			for (int i = start; i <= end; i++) {
				// row 0 is the list header; the last row may be the header view
				if ((i <= 0)
						|| (i == end && view.getChildAt(i-start).equals(topic.headerView))) {
					continue;
				}
				if ((i - 1 < topic.topicItems.size())
						&& (topic.topicItems.size() > 0)) {
					String face = topic.topicItems.get(i - 1).get("face");
					String pic = topic.topicItems.get(i-1).get("picture");
					String pid = topic.topicItems.get(i-1).get("id");

					if (view.getChildAt(i - start) != null) {
						ImageView picture = (ImageView) view.getChildAt(i - start).findViewById(R.id.topic_item_product_image);
						ImageView faceView = (ImageView) view.getChildAt(i - start).findViewById(R.id.topic_item_avatar);
						ProgressBar pb_product = (ProgressBar) view.getChildAt(i - start).findViewById(R.id.pb_product);
						
						if (picture != null) {
								Bitmap faceBitmap = null;
								if (face != null && face.length() > 0 && !face.equals("http://default-avatar.example") && !topic.isLoading) {
									faceBitmap = MainTab.getImageLoader(topic.getApplicationContext())
											.loadImage(
													face,
													pid,
													new ScrollImageCallback(this),
													false);
									if (faceBitmap != null) {
										faceView.setImageBitmap(faceBitmap);
									}
								}
								if (faceBitmap == null) {
									faceView.setImageResource(R.drawable.default_user_head);
								}
							
							picture.setTag(pic+topic.bangId);
							if (!MainTab.getImageLoader(topic.getApplicationContext())
												.isCached(
														pic+topic.bangId)) {

										Bitmap bm = MainTab.getImageLoader(topic.getApplicationContext())
												.loadImage(
														pic,
														pic+topic.bangId,
														new ScrollProgressImageCallback(
																this), true);
									
										if(bm != null){
											picture.setImageBitmap(bm);
											pb_product.setVisibility(View.GONE);
										}else{
											picture.setImageDrawable(null);
										}
									
								} else {
									picture.setImageDrawable(null);
								}
						}
					}
				}

			}// for
		}
		// Load-more check: for example, 30 items against a commentCount of 50 gives 29 < 50, so if
		// maxPage is below pageCount and needScroll is false, scrollToFloor runs once, and
		// needScroll stays set to block repeats.
		if ((topic.adapter != null)&& (view.getLastVisiblePosition() == view.getCount() - 1)) {
			if (((topic.maxPage==1 && (topic.topicItems.size() - 1 < topic.commentCount))||(topic.topicItems.size() - 1 < topic.commentCount)) && topic.maxPage<topic.pageCount && !topic.needScroll) {
				topic.needScroll = true;
				topic.scrollToFloor(0, false);
			}
		}
	}
}
