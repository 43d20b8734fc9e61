/*
 * Handles the reply button of the long-press popup. It dismisses the popup, then calls the
 * activity's static replyToTopic with the topic text and id captured when the popup was built.
 * copyText must be non-null, since toString is called on it.
 */
package com.lanravo.microlife;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.PopupWindow;

final class TopicLongClickListenerReplyClickListener implements OnClickListener {
	final TopicLongClickListener owner;
	private final PopupWindow popup;
	private final CharSequence copyText;
	private final String topicId;

	TopicLongClickListenerReplyClickListener(TopicLongClickListener topicLongClick, PopupWindow popup, CharSequence copyText, String topicId) {
		this.owner = topicLongClick;
		this.popup = popup;
		this.copyText = copyText;
		this.topicId = topicId;
	}

	@Override
	public final void onClick(View v) {
		popup.dismiss();
		TopicFromNotification.replyToTopic(this.owner.owner.notification,
				this.copyText.toString(), this.topicId);
	}
}
