/*
 * Pairs a numeric user id with a token string; the two are plain fields set independently.
 */
package com.lanravo.model;

public final class AuthInfo {
	
	private int userId;
	private String token;
	
	public final String getToken() {
		return token;
	}
	
	public final void setUserId(int userId) {
		this.userId = userId;
	}
	
	public final void setToken(String token) {
		this.token = token;
	}
}
