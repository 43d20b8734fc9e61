/*
 * Represents one image entry: a numeric id, a data string, size, names, MIME type, timestamps,
 * location, orientation, bucket identity and an attached Thumbnail. Equality and hashing depend
 * only on id and data. Collections such as the list in Bucket therefore treat two separately built
 * objects with the same id and data as the same item. toString prints every field, including the
 * nested Thumbnail's own toString output.
 */
package com.lanravo.model;

import java.io.Serializable;

public final class ImageItem implements Serializable {

	private int id;
	private String data;
	private int size;
	private String displayName;
	private String mimeType;
	private String title;
	/**
	 * The date fields are longs and latitude and longitude are floats. Each reads 0 until set, so
	 * an unset position looks like 0.0, 0.0.
	 */
	private long dateAdded;
	private long dateModified;
	private String description;
	private String picasaId;	
	/**
	 * This is held as an int rather than a boolean; setIsPrivate stores whatever int it is given.
	 */
	private int isPrivate;	
	private float latitude;
	private float longitude;
	private long dateTaken;
	private int orientation;
	private int miniThumbMagic;
	private String bucketId;	
	private String bucketDisplayName;		
	private Thumbnail thumbnails;
	
	public final int getId() {
		return id;
	}
	
	public final void setLatitude(float latitude) {
		this.latitude = latitude;	
	}	
	public final void setId(int id) {
		this.id = id;
	}	
	public final void setDateAdded(long dateAdded) {
		this.dateAdded = dateAdded;
	}		
	public final void setThumbnails(Thumbnail thumbnails) {
		this.thumbnails = thumbnails;
	}
	public final void setData(String data) {
		this.data = data;
	}	
	
	public final String getData() {
		return data;
	}	
	
	public final void setDisplayName(String displayName) {
		this.displayName = displayName;
	}
	
	public final void setLongitude(float longitude) {
		this.longitude = longitude;	
	}
	
	public final void setSize(int size) {
		this.size = size;
	}	
	
	public final void setDateModified(long dateModified) {
		this.dateModified = dateModified;
	}

	public final String getDisplayName() {
		return this.displayName;
	}	
	
	public final void setMimeType(String mimeType) {
		this.mimeType = mimeType;	
	}
	
	public final void setIsPrivate(int isPrivate) {
		this.isPrivate = isPrivate;
	}	
	
	public final void setDateTaken(long dateTaken) {
		this.dateTaken = dateTaken;
	}
	
	public final String getBucketDisplayName() {
		return this.bucketDisplayName;
	}	
	
	public final void setTitle(String title) {
		this.title = title;
	}
	
	public final void setOrientation(int orientation) {
		this.orientation = orientation;
	}	
	
	public final void setDescription(String description) {
		this.description = description;
	}
	
	public final void setMiniThumbMagic(int miniThumbMagic) {
		this.miniThumbMagic = miniThumbMagic;
	}	
	
	public final Thumbnail getThumbnails() {
		return this.thumbnails;
	}
			
	public final void setPicasaId(String picasaId) {
		this.picasaId = picasaId;	
	}
		
	public final void setBucketId(String bucketId) {
		this.bucketId = bucketId;	
	}
	
	public final void setBucketDisplayName(String bucketDisplayName) {
		this.bucketDisplayName = bucketDisplayName;
	}	
	
	/**
	 * Two items are equal only when both id and data match; hashCode uses the same fields.
	 */
	@Override
	public final boolean equals(Object obj) {
		// Both equality and hashCode depend on id and data. Changing either through setId or
		// setData after the item is placed in a HashSet or used as a HashMap key leaves it filed
		// under its old hash.
		ImageItem image = (ImageItem)obj;
		if (this.id != image.id) {
			return false;			
		}
		return this.data.equals(image.data);
	}

	@Override
	public final int hashCode() {
		// Worked example: id 3 with data "a" gives 31 * 3 + 97 = 190. A null data adds 0, so id 3
		// with no data hashes to 93.
		return 31 * id + (data == null ? 0 : data.hashCode());
	}
	
	@Override
	public final String toString(){
		StringBuilder sb = new StringBuilder();
		// Labels use underscore names such as _display_name and date_added, which differ from the
		// field names. A null thumbnails field prints as null.
		sb.append("Images [_id=").append(id);
		sb.append(", _data=").append(data);
		sb.append(", _size=").append(size);
		sb.append(", _display_name=").append(displayName);
		sb.append(", mime_type=").append(mimeType);
		sb.append(", title=").append(title);
		sb.append(", date_added=").append(dateAdded);
		sb.append(", date_modified=").append(dateModified);
		sb.append(", description=").append(description);
		sb.append(", picasa_id=").append(picasaId);
		sb.append(", isprivate=").append(isPrivate);
		sb.append(", latitude=").append(latitude);
		sb.append(", longitude=").append(longitude);
		sb.append(", datetaken=").append(dateTaken);
		sb.append(", orientation=").append(orientation);
		sb.append(", mini_thumb_magic=").append(miniThumbMagic);
		sb.append(", bucket_id=").append(bucketId);
		sb.append(", bucket_display_name=").append(bucketDisplayName);
		sb.append(", thumbnails=").append(thumbnails).append("]");
		return sb.toString();
	}
}
