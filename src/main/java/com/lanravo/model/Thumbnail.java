/*
 * Describes one thumbnail: its id, the id of the image it belongs to, a kind code, a data string,
 * and its pixel width and height. ImageItem holds one of these and includes this toString output
 * in its own.
 */
package com.lanravo.model;

import java.io.Serializable;

public final class Thumbnail implements Serializable {

	private int width;
	private int kind;
	private int id;
	private int imageId;
	private String data;
	private int height;
	
	public final String getData() {
		return data;
	}
	
	public final void setId(int id) {
		this.id = id;
	}
	
	public final void setData(String data) {
		this.data = data;
	}
	
	public final void setImageId(int imageId) {
		this.imageId = imageId;
	}
	
	public final void setKind(int kind) {
		this.kind = kind;
	}
	
	public final void setWidth(int width) {
		this.width = width;
	}
	
	public final void setHeight(int height) {
		this.height = height;
	}
	
	@Override
	public final String toString(){
		StringBuilder sb = new StringBuilder();
		// Labels such as _id and image_id differ from the field names, and the int fields print 0
		// when unset.
		sb.append("Thumbnails [_id=").append(id);
		sb.append(", _data=").append(data);
		sb.append(", image_id=").append(imageId);
		sb.append(", kind=").append(kind);
		sb.append(", width=").append(width);
		sb.append(", height=").append(height).append("]");
		return sb.toString();
	}
}
