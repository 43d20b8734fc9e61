/*
 * Holds a share request's platform, url and message as three Strings, each set directly with no
 * checks.
 */
package com.lanravo.model;

public final class ShareTarget {

	private String url;
	private String platform;
	private String message;
	
	public final String getMessage() {
		return this.message;
	}
	
	public final void setPlatform(String platform) {
		this.platform = platform;
	}
	
	public final void setUrl(String url) {
		this.url = url;
	}
	
	public final void setMessage(String message) {
		this.message = message;
	}
}
