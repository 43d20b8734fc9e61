/*
 * Holds one banner's display text (title, subtitle), its image and link URLs and a free-form extra
 * string. All five fields are Strings and the class is Serializable, so the whole object can be
 * written out as it is. Setters accept any value, including null.
 */
package com.lanravo.model;

import java.io.Serializable;

public final class Banner implements Serializable {

	private String title;
	private String imageUrl;
	private String subtitle;
	private String linkUrl;
	private String extra;

	public final String getTitle() {
		return this.title;
	}

	public final void setTitle(String title) {
		this.title = title;
	}

	public final String getImageUrl() {
		return this.imageUrl;
	}

	public final void setSubtitle(String subtitle) {
		this.subtitle = subtitle;
	}

	public final String getLinkUrl() {
		return this.linkUrl;
	}

	public final void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	public final String getExtra() {
		return this.extra;
	}

	public final void setLinkUrl(String linkUrl) {
		this.linkUrl = linkUrl;
	}

	public final void setExtra(String extra) {
		this.extra = extra;
	}	
}
