/*
 * Shares the topic's text to Sina Weibo, together with the picture when one is available, then
 * records the share or shows a result toast depending on the returned code.
 */
package com.lanravo.microlife;

import com.weibo.net.r;

import java.io.File;
import java.util.HashMap;

final class TopicShareTask implements Runnable {
	final Topic topic;

	private final String path;

	private final com.weibo.net.a token;

	TopicShareTask(Topic topic, String path, com.weibo.net.a token) {
		this.topic = topic;
		this.path = path;
		this.token = token;
	}

	@Override
	public final void run() {
		try {
			int result;
			// The picture upload is used only when sharePicName is non-empty and a file exists at
			// path; otherwise a text-only status is posted.
			if ((topic.sharePicName != null) && (topic.sharePicName.length() > 0)
					&& (new File(this.path).exists())) {
				HashMap params = new HashMap();
				params.put("source", r.d());
				// Text longer than 140 characters is cut to its first 139; for example, 150
				// characters become 139, while exactly 140 are sent whole.
				params.put(
						"status",
						topic.shareContent.length() > 140 ? topic.shareContent
								.substring(0, 139) : topic.shareContent);
				params.put("access_token", token.a());
				result = Topic.uploadPicWithContext(this.path, params, topic);
			} else {
				result = Topic.postStatus(
						token.a(),
						r.d(),
						topic.shareContent.length() > 140 ? topic.shareContent
								.substring(0, 139) : topic.shareContent);
			}
			// 1 records the share under "sina" and shows success, 0 shows failure, and anything
			// else shows an error toast.
			switch (result) {
			case 1:
				topic.recordShare(
						Login.getUid(topic.getApplicationContext()),
						topic.topicId, topic.shareUrl, "sina");
				topic.runOnUiThread(new TopicWeiboShareSuccessToast(this));
				break;
			case 0:
				topic.runOnUiThread(new TopicWeiboShareFailedToast(this));
				break;
			// These four codes clear the stored Sina token and show no toast.
			case 21314:
				topic.clearSinaToken();
				break;
			case 21315:
				topic.clearSinaToken();
				break;
			case 21316:
				topic.clearSinaToken();
				break;
			case 21317:
				topic.clearSinaToken();
				break;
			default:
				topic.runOnUiThread(new TopicWeiboShareErrorToast(this));
			}
		} catch (Exception e) {
			// An exception from any step is only printed, so the user sees no toast in that case.
			e.printStackTrace();
		}
	}
}
