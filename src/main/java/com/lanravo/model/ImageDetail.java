/*
 * Describes one image by name, path, title, date, location, MIME type, description and a list of
 * tags. Each setter stores its value unchanged, and date and location are free text with no format
 * rule. setTags keeps the caller's untyped list itself, so both sides share it.
 */
package com.lanravo.model;

import java.util.List;

public final class ImageDetail {

	private String name;
	private String path;
	private String title;
	private String date;
	private String location;
	private String mimeType;
	private String description;
	private List tags;
	
	public final List getTags() {
		return this.tags;
	}

	public final void setName(String name) {
		this.name = name;
	}

	public final void setTags(List tags) {
		this.tags = tags;
	}
	
	public final void setPath(String path) {
		this.path = path;
	}
	
	public final void setMimeType(String mimeType) {
		this.mimeType = mimeType;
	}
	
	public final void setTitle(String title) {
		this.title = title;
	}

	public final void setDescription(String description) {
		this.description = description;
	}

	public final void setDate(String date) {
		this.date = date;
	}
	
	public final void setLocation(String location) {
		this.location = location;
	}	
}
