/*
 * Copies a topic's raw text to the clipboard when the copy button of the long-press popup is
 * tapped. It reaches the activity and the topic list through the owning long-click listener's
 * adapter. On success it closes the popup and shows a "copied" toast; any exception shows a
 * failure toast instead.
 */
package com.lanravo.microlife;

import android.content.Context;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.PopupWindow;
import android.widget.Toast;

import java.util.Map;

final class CopyTextClickListener implements OnClickListener {
	final TopicLongClickListener owner;
	private final int topicIndex;
	private final PopupWindow popup;

	CopyTextClickListener(TopicLongClickListener topicLongClick, int topicIndex, PopupWindow popup) {
		this.owner = topicLongClick;
		this.topicIndex = topicIndex;
		this.popup = popup;
	}

	@Override
	public final void onClick(View v) {
		try {
			// 得到剪贴板管理器
			@SuppressWarnings("deprecation")
			android.text.ClipboardManager cmb = (android.text.ClipboardManager) this.owner.owner.notification
					.getSystemService(Context.CLIPBOARD_SERVICE);
			// The entry at topicIndex must be a Map holding "raw_topic_content". A bad index, a
			// wrong type or a null clipboard manager throws, which lands in the catch rather than
			// crashing.
			String copyText = (String) ((Map) this.owner.owner.items.get(this.topicIndex)).get(
					"raw_topic_content");
			cmb.setText(copyText);
			// The popup is dismissed only after setText succeeds, so on failure the popup stays
			// open.
			popup.dismiss();
			Toast.makeText(this.owner.owner.context, "已经拷贝到剪切版",
					Toast.LENGTH_SHORT).show();
		} catch (Exception e) {
			e.printStackTrace();
			Toast.makeText(this.owner.owner.context, "拷贝失败", Toast.LENGTH_SHORT)
			.show();
		}
	}
}
