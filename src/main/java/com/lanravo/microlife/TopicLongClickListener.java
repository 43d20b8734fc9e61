/*
 * On long press of a topic, shows a small action popup with copy, login and reply buttons. It
 * centers a fixed 222x55 dp popup horizontally and places it under the anchor, or above when it
 * would run past the screen bottom. It picks the layout whose arrow matches that side. Each button
 * gets a listener holding this popup so it can dismiss it; the copy and reply listeners also
 * receive the topic index, text and id captured here.
 */
package com.lanravo.microlife;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnLongClickListener;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

final class TopicLongClickListener implements OnLongClickListener {
	final TopicAdapter owner;

	/**
	 * This is the anchor row captured at construction. onLongClick positions the popup against it,
	 * not against the view argument.
	 */
	private final LinearLayout v;
	private final int topicInt;
	private final CharSequence copyText;
	private final String topicId;

	TopicLongClickListener(TopicAdapter topicAdapter, LinearLayout v, int topicInt, CharSequence copyText, String topicId) {
		this.owner = topicAdapter;
		this.v = v;
		this.topicInt = topicInt;
		this.copyText = copyText;
		this.topicId = topicId;
	}

	@Override
	public final boolean onLongClick(View v) {
		// Each long press builds a new PopupWindow, and its interceptor dismisses it on touches
		// outside.
		final PopupWindow popup = new PopupWindow(this.owner.context);
		popup.setTouchInterceptor(new PopupDismissTouchListener(this, popup));
		// 窗口的宽高
		WindowManager manager = (WindowManager) this.owner.context
				.getSystemService(Context.WINDOW_SERVICE);
		int screenWidth = manager.getDefaultDisplay().getWidth();
		int screenHeight = manager.getDefaultDisplay().getHeight();
		// 用于获取控件的坐标
		int[] location = new int[2];
		// 获取view在窗口中的位置
		this.v.getLocationOnScreen(location);

		Rect anchorRect = new Rect(location[0], location[1], location[0]
				+ this.v.getWidth(), location[1] + this.v.getHeight());

		LayoutInflater mInflater = (LayoutInflater) this.owner.context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		ViewGroup flower;
		// Both arrow layouts are inflated on every long press, and only one becomes the content
		// view.
		ViewGroup upArrow = (ViewGroup) mInflater.inflate(
				R.layout.topic_blue_long_click, null);
		ViewGroup downArrow = (ViewGroup) mInflater.inflate(
				R.layout.topic_blue_long_click_bottom, null);

		int flowerWidth = AppUtils.dpToPx(this.owner.context, 222);
		int flowerHeight = AppUtils.dpToPx(this.owner.context, 55);
		// Example: a 1080 px screen and a 666 px popup give (1080 - 666) >> 1 = 207.
		int xPos = (screenWidth - flowerWidth) >> 1;
		int yPos = anchorRect.bottom;
		boolean onBottom = true;
		int off_y = 0;
		// Example: anchor bottom 1800, popup 165 px, screen 1920. Since 1965 > 1920, the popup
		// goes above at anchor top - 165 with the down-arrow layout.
		if ((anchorRect.bottom + 0 + flowerHeight) > screenHeight) {
			yPos = anchorRect.top - flowerHeight;
			onBottom = false;// 使用向下的箭头合适
		}

		// A non-null background is what lets outside touches and the back key dismiss the popup on
		// older Android versions.
		popup.setBackgroundDrawable(new BitmapDrawable());
		// 设置弹窗的宽高
		popup.setWidth(AppUtils.dpToPx(this.owner.context, 222));
		popup.setHeight(AppUtils.dpToPx(this.owner.context, 55));

		popup.setTouchable(true);
		popup.setFocusable(true);
		popup.setOutsideTouchable(true);
		if (onBottom) {
			flower = upArrow;
			popup.setContentView(upArrow);
		} else {
			flower = downArrow;
			popup.setContentView(downArrow);
		}

		// 设置弹出小花里面的按钮事件
		Button flower_copy = (Button) flower
				.findViewById(R.id.topic_text_long_click_copy);
		flower_copy.setOnClickListener(new CopyTextClickListener(this,
				topicInt, popup));
		Button flower_share = (Button) flower
				.findViewById(R.id.topic_text_long_click_login);
		// The button found by the login id gets the listener that closes the popup and opens
		// Login.
		flower_share.setOnClickListener(new DismissLoginClickListener(this,
				popup));
		Button flower_reply = (Button) flower
				.findViewById(R.id.topic_text_long_click_reply);
		flower_reply.setOnClickListener(new TopicLongClickListenerReplyClickListener(this, popup, copyText,
				topicId));
		popup.showAtLocation(this.v, Gravity.NO_GRAVITY, xPos, yPos + off_y);
		// Returning true consumes the long press, so no click is fired afterwards.
		return true;
	}
}
