/*
 * Records a stored image's name, path, MIME type, date added, resolution and orientation. All six
 * are Strings, so resolution and orientation are held as text rather than numbers and are returned
 * exactly as set. setDateAdded takes a parameter named date but fills dateAdded.
 */
package com.lanravo.model;

public final class ImageInfo {

	private String name;
	private String path;
	private String dateAdded;
	private String mimeType;
	private String resolution;
	private String orientation;
	
	public final String getName() {
		return this.name;
	}
	
	public final void setName(String name) {
		this.name = name;
	}
	
	public final String getPath() {
		return this.path;
	}

	public final void setPath(String path) {
		this.path = path;
	}

	public final String getMimeType() {
		return this.mimeType;
	}

	public final void setMimeType(String mimeType) {
		this.mimeType = mimeType;
	}

	public final String getDateAdded() {
		return this.dateAdded;
	}	

	public final void setDateAdded(String date) {
		this.dateAdded = date;
	}

	public final String getResolution() {
		return this.resolution;
	}

	public final void setResolution(String resolution) {
		this.resolution = resolution;
	}

	public final String getOrientation() {
		return this.orientation;
	}

	public final void setOrientation(String orientation) {
		this.orientation = orientation;
	}
}
