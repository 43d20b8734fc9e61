/*
 * Groups ImageItem entries under a name and a path. The list is created with the object. It
 * changes through addImage or through the very list that getImages returns, since getImages hands
 * out that same list.
 */
package com.lanravo.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public final class Bucket implements Serializable {

	private String name;
	private String path;
	private int imageCount;
	private List images = new ArrayList();
	
	public final String getName() {
		return name;
	}
	
	public final void setName(String name) {
		this.name = name;
	}
	
	public final void addImage(ImageItem image) {
		this.images.add(image);
	}
	
	public final int getImageCount() {
		// The count is taken from the list's size at each call, so after three addImage calls it
		// returns 3.
		return images.size();
	}
	
	public final void setPath(String path) {
		this.path = path;
	}
	
	public final List getImages() {
		return images;
	}
	
	@Override
	public final String toString(){
		StringBuilder sb = new StringBuilder();
		sb.append("Bucket [name=").append(name);
		sb.append(", imageCount=").append(imageCount);
		sb.append(", path=").append(path);
		sb.append(", images=").append(images).append("]");
		return sb.toString();
	}
}
