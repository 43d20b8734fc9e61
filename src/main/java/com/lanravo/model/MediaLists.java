/*
 * Holds three untyped lists, of images, videos and folders. Each setter keeps the caller's list
 * itself rather than copying it.
 */
package com.lanravo.model;

import java.io.Serializable;
import java.util.List;

public final class MediaLists implements Serializable {

	private List images;
	private List videos;
	private List folders;
	
	public final void setImages(List images) {
		this.images = images;
	}
	
	public final void setVideos(List videos) {
		this.videos = videos;
	}
	
	public final void setFolders(List folders) {
		this.folders = folders;
	}
}
