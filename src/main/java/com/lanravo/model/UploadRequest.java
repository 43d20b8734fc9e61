/*
 * Carries a token, a file id and a comment for one upload as Serializable Strings, each set
 * through its own setter.
 */
package com.lanravo.model;

import java.io.Serializable;

public final class UploadRequest implements Serializable {

	private String token;
	private String fileId;
	private String comment;
	
	public final void setToken(String token) {
		this.token = token;
	}
	
	public final void setFileId(String fileId) {
		this.fileId = fileId;
	}
	
	public final void setComment(String comment) {
		this.comment = comment;
	}
}
