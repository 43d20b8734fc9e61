package com.lanravo.microlife;

import android.content.DialogInterface;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.weibo.net.r;

/**
 * The "share to Weibo" choice on the topic opened from a push: 0 Sina, 1 Tencent.
 */
final class ShareDialogClickListener implements DialogInterface.OnClickListener {
	final TopicFromNotification notification;
	private final String content;
	private final String imageName;

	ShareDialogClickListener(TopicFromNotification n, String content, String imageName) {
		notification = n;
		this.content = content;
		this.imageName = imageName;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		if (which == 0) {
			final String token = PreferenceManager.getDefaultSharedPreferences(notification).getString("sina_token", "");
			if (TextUtils.isEmpty(token)) {
				notification.runOnUiThread(new TopicFromNotificationToastMessageRunnable(notification, "请先在设置里绑定新浪微博"));
				return;
			}
			new Thread(new Runnable() {
				public void run() {
					int result = Topic.postStatus(token, r.d(), content.length() > 140 ? content.substring(0, 139) : content);
					notification.runOnUiThread(new TopicFromNotificationToastMessageRunnable(notification, result == 1 ? "分享成功" : "分享失败"));
				}
			}).start();
		} else {
			notification.startQqOauth();
		}
	}
}
