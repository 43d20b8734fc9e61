// Stand-in for the Tencent Weibo (OAuth 1) client library (com.szy.weibo.service.Weibo), which no
// registry serves. There is no Tencent Weibo server here: the token calls give no tokens (empty
// maps) and posts are not sent (null answer).
package com.szy.weibo.service;

import java.util.HashMap;
import java.util.Map;

public class Weibo {

	public Map<String, String> getRequestToken() {
		return new HashMap<String, String>();
	}

	public Map<String, String> getAccessToken(String requestToken, String requestTokenSecret, String verifier) {
		return new HashMap<String, String>();
	}

	public String add(String token, String tokenSecret, String format, String content, String clientIp) {
		return null;
	}

	public String addWithPic(String token, String tokenSecret, String format, String content, String clientIp,
			String[] picPaths) {
		return null;
	}
}
