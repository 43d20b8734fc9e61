package com.lanravo.model;

/**
 * One diary entry as the details screen shows it: its author's uid, its text and its voice URL.
 * The secret is the part of a share text that follows the uid part (the details screen builds a
 * share text as uid + secret).
 */
public final class DiaryDetail {

	private String uid;
	private String content;
	private String audioUrl;
	private String secret;

	public final String getUid() {
		return this.uid;
	}

	public final void setUid(String uid) {
		this.uid = uid;
	}

	public final String getContent() {
		return this.content;
	}

	public final void setContent(String content) {
		this.content = content;
	}

	public final String getAudioUrl() {
		return this.audioUrl;
	}

	public final void setAudioUrl(String audioUrl) {
		this.audioUrl = audioUrl;
	}

	public final String getSecret() {
		return this.secret;
	}

	public final void setSecret(String secret) {
		this.secret = secret;
	}
}
