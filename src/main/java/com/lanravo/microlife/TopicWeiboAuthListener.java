package com.lanravo.microlife;

import android.os.Bundle;
import android.preference.PreferenceManager;
import android.widget.Toast;

import com.weibo.net.r;

/**
 * Sina Weibo sign-in for sharing a topic: keeps the token, then shares.
 */
final class TopicWeiboAuthListener implements com.weibo.net.v {
	final Topic topic;

	TopicWeiboAuthListener(Topic topic) {
		this.topic = topic;
	}

	public final void a() {
		Toast.makeText(topic.getApplicationContext(), "Auth cancel", Toast.LENGTH_LONG).show();
	}

	public final void a(Bundle values) {
		String token = values.getString("access_token");
		com.weibo.net.a accessToken = new com.weibo.net.a(token, "YOUR_WEIBO_APP_SECRET");
		accessToken.a(values.getString("expires_in"));
		r.b().a(accessToken);
		PreferenceManager.getDefaultSharedPreferences(topic).edit().putString("sina_token", token).commit();
		topic.shareToSinaWeibo(token);
	}

	public final void a(com.weibo.net.e error) {
		Toast.makeText(topic.getApplicationContext(), "Auth error : " + error.getMessage(), Toast.LENGTH_LONG).show();
	}

	public final void a(com.weibo.net.w exception) {
		Toast.makeText(topic.getApplicationContext(), "Auth exception : " + exception.getMessage(), Toast.LENGTH_LONG).show();
	}
}
