/*
 * Hostname check that passes every call to HttpsURLConnection's default verifier, so it accepts
 * exactly what that default accepts when called.
 */
package com.lanravo.microlife;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

/**
 * 微博登录时使用的主机名校验,交由系统默认校验处理
 */
public final class WeiboHostnameVerifier implements HostnameVerifier {
	@Override
	public final boolean verify(String hostname, SSLSession session) {
		return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
	}
}
