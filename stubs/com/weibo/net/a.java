// Stand-in for the Sina Weibo SDK's access token (com.weibo.net.a under the SDK's obfuscated
// names), which no registry serves: token, secret and expiry of a Weibo sign-in.
package com.weibo.net;

public class a {
	private final String token;
	private final String secret;
	private String expiresIn;

	public a(String token, String secret) {
		this.token = token;
		this.secret = secret;
	}

	// the token
	public String a() {
		return token;
	}

	// sets the lifetime, in seconds as text
	public void a(String expiresIn) {
		this.expiresIn = expiresIn;
	}

	// the secret
	public String c() {
		return secret;
	}
}
