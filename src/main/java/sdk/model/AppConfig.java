/*
 * Holds an application's connection settings as plain fields. setDomain is the only setter that
 * parses its input: it records the scheme in protocol and may shorten the stored domain.
 * getProtocol therefore reflects only the most recent setDomain call.
 */
package sdk.model;

public final class AppConfig extends BaseModel {
	private String title;
	private String url;
	private String appId;
	private String domain;
	private String flag;
	private String secret;
	private String token;
	private String link = null;
	/**
	 * Starts empty and is reset to empty at the top of every setDomain call, so nothing in this
	 * class leaves it null.
	 */
	private String protocol = "";

	public final String getToken() {
		return token;
	}

	public final void setToken(String token) {
		this.token = token;
	}

	public final String getProtocol() {
		return protocol;
	}

	public final void setUrl(String url) {
		this.url = url;
	}

	public final String getUrl() {
		return url;
	}

	public final void setAppId(String appId) {
		this.appId = appId;
	}

	public final String getAppId() {
		return appId;
	}

	// splits off the protocol; for non-http protocols keeps the part between "://" and the last dot
	public final void setDomain(String domain) {
		protocol = "";
		// Null or empty input skips parsing and is stored unchanged, leaving protocol empty.
		if (domain != null && !"".equals(domain)) {
			int pos = domain.indexOf("://");
			if (pos == -1) {
				// Also accepts a colon followed by two backslashes, which is three characters long
				// like "://", so the pos + 3 skip below fits both separators.
				pos = domain.indexOf(":\\\\");
			}
			if (pos != -1) {
				protocol = domain.substring(0, pos);
				if (!(protocol.startsWith("http"))) {
					domain = domain.substring(pos + 3);
					int dot = domain.lastIndexOf(".");
					if (dot != -1) {
						domain = domain.substring(0, dot);
					}
				}
			}
		}
		this.domain = domain;
	}

	public final String getDomain() {
		return domain;
	}

	public final void setSecret(String secret) {
		this.secret = secret;
	}

	public final String getSecret() {
		return secret;
	}

	public final void setFlag(String flag) {
		this.flag = flag;
	}

	public final String getFlag() {
		return flag;
	}

	public final void setTitle(String title) {
		this.title = title;
	}

	public final String getTitle() {
		return title;
	}

	public final void setLink(String link) {
		this.link = link;
	}

	public final String getLink() {
		return link;
	}
}
