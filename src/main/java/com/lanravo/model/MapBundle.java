/*
 * Carries three untyped HashMaps, for albums, images and thumbnails, plus a lastKey string, all
 * serialized together. Each setter stores the caller's map itself, so changes made through either
 * reference are visible through both. Nothing here ties lastKey to any of the maps.
 */
package com.lanravo.model;

import java.io.Serializable;
import java.util.HashMap;

public final class MapBundle implements Serializable {

	private String lastKey;
	private HashMap albumMap;
	private HashMap imageMap;		
	private HashMap thumbMap;	
	
	public final HashMap getAlbumMap() {
		return this.albumMap;
	}
	
	public final void setLastKey(String key) {
		this.lastKey = key;
	}	
	
	public final void setAlbumMap(HashMap albumMap) {
		this.albumMap = albumMap;
	}	

	public final HashMap getImageMap() {
		return this.imageMap;
	}

	public final void setImageMap(HashMap imageMap) {
		this.imageMap = imageMap;
	}

	public final HashMap getThumbMap() {
		return this.thumbMap;
	}

	public final void setThumbMap(HashMap thumbMap) {
		this.thumbMap = thumbMap;
	}
}
