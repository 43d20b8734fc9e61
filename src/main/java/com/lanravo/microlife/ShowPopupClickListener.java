/*
 * Opens the reply popup for a floor next to the tapped row and starts loading its replies. It
 * clears Topic's pending and comment lists, then sizes a 200 by 189 dp layout. It places that
 * layout right-aligned, above or below the anchor row, with the matching arrow, and shows it in
 * Topic's dismissPopup. It then points Topic's view fields at the new popup and starts
 * LoadReplyRunnable, which hides the loading bar when loading ends.
 */
package com.lanravo.microlife;

import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

final class ShowPopupClickListener implements View.OnClickListener {
	final TopicPostAdapter owner;
	private final LinearLayout anchorLayout;
	private final Boolean isAuthor;
	private final String tid;
	private final int cid;
	private final int floor;
	private final String pid;

	ShowPopupClickListener(TopicPostAdapter adapter, LinearLayout linearlayout, Boolean author, String topicId, int commentId, int floorNum, String postId) {
		owner = adapter;
		anchorLayout = linearlayout;
		isAuthor = author;
		tid = topicId;
		cid = commentId;
		floor = floorNum;
		pid = postId;
	}

	@Override
	public final void onClick(View v) {
		LayoutInflater layoutinflater = LayoutInflater.from(owner.topic);
		// Both lists are emptied before the new load so that entries from an earlier popup don't
		// mix in.
		owner.topic.pendingList.clear();
		owner.topic.commentItems.clear();

		ViewGroup parent_view = (ViewGroup) layoutinflater.inflate(R.layout.topic_popup_layout, null);
		WindowManager windowmanager = (WindowManager) owner.topic.getSystemService("window");
		int screenWidth = windowmanager.getDefaultDisplay().getWidth();
		int screenHeight = windowmanager.getDefaultDisplay().getHeight();
		int location[] = new int[2];
		anchorLayout.getLocationOnScreen(location);
		// These are the anchor bounds in screen pixels: a row at (0,1500) sized 1080 by 200 gives
		// top 1500 and bottom 1700.
		Rect rect = new Rect(location[0], location[1], location[0] + anchorLayout.getWidth(), location[1] + anchorLayout.getHeight());
		parent_view.setLayoutParams(new ViewGroup.LayoutParams(AppUtils.dip2px(owner.topic, 200F),
				AppUtils.dip2px(owner.topic, 189F)));
		// Measuring at exactly 200 by 189 dp fixes the popup size and also measures the arrow
		// views used below. At density 3 this gives 600 by 567 px.
		parent_view.measure(View.MeasureSpec.makeMeasureSpec(AppUtils.dip2px(owner.topic, 200F), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(AppUtils.dip2px(owner.topic, 189F), View.MeasureSpec.EXACTLY));
		int popupWidth = parent_view.getMeasuredWidth();
		int popupHeight = parent_view.getMeasuredHeight();
		// The popup sits against the right screen edge: a 1080 px screen and a 600 px popup give
		// popupX 480.
		int popupX = screenWidth - popupWidth;
		int showTopArrow = 0;
		int yOffset = 0;
		int popupY;
		// Place the popup above the anchor when it would run past the bottom of the screen
		if (rect.bottom + -10 + popupHeight > screenHeight) {
			// With the example row on a 1920 px screen, 1700 - 10 + 567 = 2257 exceeds 1920. So
			// popupY = 1500 - 567 = 933, the offset shows it at 943, and the bottom arrow is used.
			popupY = rect.top - popupHeight;
			showTopArrow = 0;
			yOffset = 10;
		} else {
			// Otherwise the popup starts at the row's bottom, is pulled up 10 px, and points up
			// with the top arrow.
			popupY = rect.bottom;
			showTopArrow = 1;
			yOffset = -10;
		}
		ImageView topArrow = (ImageView) parent_view.findViewById(R.id.top_arrow);
		ImageView bottomArrow = (ImageView) parent_view.findViewById(R.id.bottom_arrow);
		// This is the row's centre measured from the popup's left edge: 540 - 480 = 60. Half the
		// arrow's width is subtracted so the arrow's middle lands there.
		int arrowCenter = rect.centerX() - popupX;
		if (showTopArrow != 0) {
			topArrow.setVisibility(View.VISIBLE);
			bottomArrow.setVisibility(View.INVISIBLE);
			((ViewGroup.MarginLayoutParams) topArrow.getLayoutParams()).leftMargin = arrowCenter - (topArrow.getMeasuredWidth() >> 1);
		} else {
			topArrow.setVisibility(View.INVISIBLE);
			bottomArrow.setVisibility(View.VISIBLE);
			((ViewGroup.MarginLayoutParams) bottomArrow.getLayoutParams()).leftMargin = arrowCenter - (bottomArrow.getMeasuredWidth() >> 1);
		}
		// A background is set along with focusable and outside-touchable so that a touch outside
		// the popup dismisses it.
		owner.topic.dismissPopup.setBackgroundDrawable(new BitmapDrawable());
		owner.topic.dismissPopup.setWidth(AppUtils.dip2px(owner.topic, 200F));
		owner.topic.dismissPopup.setHeight(AppUtils.dip2px(owner.topic, 189F));
		owner.topic.dismissPopup.setTouchable(true);
		owner.topic.dismissPopup.setFocusable(true);
		owner.topic.dismissPopup.setOutsideTouchable(true);
		owner.topic.dismissPopup.setContentView(parent_view);
		owner.topic.dismissPopup.showAtLocation(anchorLayout, 0, popupX, popupY + yOffset);

		// From here on, these Topic fields refer to this popup's views. LoadReplyRunnable's
		// follow-up hides loadingBar through this field, so all of them are set before the thread
		// starts.
		owner.topic.likeIcon = (ImageView) parent_view.findViewById(R.id.plike);
		owner.topic.subtitleView = (TextView) parent_view.findViewById(R.id.pdown_text);
		owner.topic.titleView = (TextView) parent_view.findViewById(R.id.pdown_who);
		owner.topic.loadingBar = (ProgressBar) parent_view.findViewById(R.id.loadingBar);
		owner.topic.loadingBar.setVisibility(View.VISIBLE);
		owner.topic.imagePager = (ViewPager) parent_view.findViewById(R.id.image_pager);
		owner.topic.imagePager.setOnPageChangeListener(owner.topic);
		owner.topic.pageDots = (new ImageView[] {
				(ImageView) parent_view.findViewById(R.id.image_switch_dot1), (ImageView) parent_view.findViewById(R.id.image_switch_dot2),
				(ImageView) parent_view.findViewById(R.id.image_switch_dot3), (ImageView) parent_view.findViewById(R.id.image_switch_dot4),
				(ImageView) parent_view.findViewById(R.id.image_switch_dot5), (ImageView) parent_view.findViewById(R.id.image_switch_dot6),
				(ImageView) parent_view.findViewById(R.id.image_switch_dot7), (ImageView) parent_view.findViewById(R.id.image_switch_dot8),
				(ImageView) parent_view.findViewById(R.id.image_switch_dot9), (ImageView) parent_view.findViewById(R.id.image_switch_dot10) });

		// The loader starts last, once every view reference above is in place.
		Thread loadReplyThread = new Thread(new LoadReplyRunnable(this, isAuthor, tid, cid, floor, pid));
		loadReplyThread.start();
	}
}
