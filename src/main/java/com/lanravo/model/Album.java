/*
 * Groups one image collection's descriptive strings (name, path, date, owner, cover link) with its
 * list of images. Every accessor reads or writes one field with no checks.
 */
package com.lanravo.model;

import java.util.List;

public final class Album {

	private String name;		
	private String path;		
	private String date;	
	private String owner;	
	private String coverUrl;
	/**
	 * This is a raw, untyped list, so its element type is not fixed here. setImages keeps the
	 * caller's list itself, so later changes to that list show through getImages.
	 */
	private List images;
	
	public final String getName() {
		return this.name;
	}	
	
	public final void setName(String name) {
		this.name = name;
	}	
	
	public final void setImages(List images) {
		this.images = images;
	}	

	public final String getPath() {
		return this.path;
	}

	public final void setPath(String path) {
		this.path = path;
	}

	public final String getCoverUrl() {
		return this.coverUrl;
	}

	public final void setCoverUrl(String coverUrl) {
		this.coverUrl = coverUrl;
	}

	public final String getDate() {
		return this.date;
	}
		
	public final void setDate(String date) {
		this.date = date;
	}

	public final List getImages() {
		return this.images;
	}

	public final void setOwner(String owner) {
		this.owner = owner;
	}

	public final String getOwner() {
		return owner;
	}
}
