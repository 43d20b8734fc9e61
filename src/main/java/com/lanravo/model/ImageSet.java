/*
 * Groups images under a name and a path. setCount stores a number supplied by the caller rather
 * than reading the list's size, so the caller has to keep the count and the list in step.
 */
package com.lanravo.model;

import java.util.List;

public final class ImageSet {

	private String name;
	private String path;
	private int count;	
	private List images;
	
	public final String getName() {
		return this.name;
	}
	
	public final void setCount(int count) {
		this.count = count;
	}
	
	public final void setName(String name) {
		this.name = name;
	}
	
	public final void setImages(List images) {
		this.images = images;
	}

	public final List getImages() {
		return this.images;
	}

	public final void setPath(String path) {
		this.path = path;
	}	
}
