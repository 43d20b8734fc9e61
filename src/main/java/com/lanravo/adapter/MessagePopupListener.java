/*
 * Shows an action popup beside a long-pressed chat text: it measures the text's on-screen
 * rectangle, picks a layout that sits below the text or, when there is no room, above it, and
 * wires four buttons to copy, report, delete and forward listeners. Each button listener receives
 * this object, the popup and the message, and reaches the adapter through the adapter field; the
 * delete listener also gets the list position. Outside touches close the popup through
 * PopupTouchListener.
 */
package com.lanravo.adapter;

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
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lanravo.microlife.R;
import com.lanravo.microlife.AppUtils;
import com.lanravo.model.PhotoRecord;

class MessagePopupListener implements OnLongClickListener {
	final GroupChatMessageAdapter adapter;
	private final TextView textView;
	private final PhotoRecord message;
	private final int position;

	MessagePopupListener(GroupChatMessageAdapter adapter, TextView textView,
			PhotoRecord message, int position) {
		this.adapter = adapter;
		this.textView = textView;
		this.message = message;
		this.position = position;
	}

	@Override
	public boolean onLongClick(View v) {
		// 弹出PopupWindow让用户选择删除还是应该复制文字等操作
		final PopupWindow popup = new PopupWindow(adapter.context);
		
		popup.setTouchInterceptor(new PopupTouchListener(this,popup));
		WindowManager wm = (WindowManager) adapter.context
				.getSystemService(Context.WINDOW_SERVICE);
		// Screen size in pixels from the default display, used to centre the popup and to test the
		// bottom edge.
		final int width = wm.getDefaultDisplay().getWidth();
		final int height = wm.getDefaultDisplay().getHeight();
		int[] location = new int[2];
		textView.getLocationOnScreen(location);
		// Text view bounds in screen coordinates: left and top from getLocationOnScreen, right and
		// bottom adding the view's width and height.
		Rect rec = new Rect(location[0], location[1], location[0]
				+ textView.getWidth(), location[1] + textView.getHeight());
		final int x;
		final int y;
		final boolean up;
		LayoutInflater layoutInflater = (LayoutInflater) adapter.context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// 显示在文字下方的弹窗布局
		ViewGroup toLayout = (ViewGroup) layoutInflater.inflate(
				R.layout.sms_pup_1, null);
		// 显示在文字上方的弹窗布局
		ViewGroup froLayout = (ViewGroup) layoutInflater.inflate(
				R.layout.sms_pup_2, null);

		int width1 = AppUtils.dipToPx(adapter.context, 262.0F);
		int height1 = AppUtils.dipToPx(adapter.context, 55.0F);
		// Horizontal centring: with a 1080-px screen and a popup width of 786 px, x1 = (1080 -
		// 786) >> 1 = 147.
		int x1 = ((width - width1) >> 1);
		int y1 = rec.bottom;
		// If the popup would pass the screen bottom it goes above the text: text bottom 1800,
		// popup height 165 and screen height 1920 give 1965 > 1920, so y1 = top - 165 and up is
		// false.
		if (rec.bottom + 0 + height1 > height) {
			y1 = rec.top - height1;
			up = false;
		} else {
			up = true;
		}
		x = x1;
		y = y1 + 0;

		popup.setBackgroundDrawable(new BitmapDrawable());
		// Width and height must stay equal to width1 and height1 above, or the fit test no longer
		// matches the drawn size.
		popup.setWidth(AppUtils.dipToPx(adapter.context, 262.0F));
		popup.setHeight(AppUtils.dipToPx(adapter.context, 55.0F));
		popup.setTouchable(true);
		popup.setFocusable(true);
		popup.setOutsideTouchable(true);
		ViewGroup viewGroup;
		// up true means the popup sits below the text, so the below-text layout is used.
		if (up) {
			popup.setContentView(toLayout);
			viewGroup = toLayout;
		} else {
			popup.setContentView(froLayout);
			viewGroup = froLayout;
		}

		Button copy = (Button) viewGroup.findViewById(R.id.copy_btn);
		Button msgError = (Button) viewGroup
				.findViewById(R.id.report_btn);
		Button delete = (Button) viewGroup.findViewById(R.id.delete_btn);
		Button forword = (Button) viewGroup
				.findViewById(R.id.forward_btn);
		copy.setOnClickListener(new CopyClickListener(this, message,popup));
		msgError.setOnClickListener(new ReportClickListener(this,popup,message));
		delete.setOnClickListener(new DeleteClickListener(this,popup,position,message));
		forword.setOnClickListener(new ForwardClickListener(this,popup,message));
		// With NO_GRAVITY, x and y are taken as offsets from the screen's top-left.
		popup.showAtLocation(textView, Gravity.NO_GRAVITY, x, y);
		// Returning true consumes the long press.
		return true;
	}
}
