/*
 * Builds the device's image gallery from the MediaStore. Each external image row with a non-blank
 * path becomes an ImageItem, and the thumbnail row for the same image id is attached to it. Rows
 * are first read into a local list. Thumbnails are then loaded into a table keyed by image id. A
 * final pass groups the images into Bucket objects keyed by a string derived from each image's
 * path and display name.
 */
package com.lanravo.image;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.util.Log;

import com.lanravo.model.Bucket;
import com.lanravo.model.ImageItem;
import com.lanravo.model.Thumbnail;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map.Entry;

public final class GalleryQuery
{

  public static List images = new ArrayList();

  /**
   * Returns the buckets in Hashtable iteration order, which follows neither names nor dates. Any
   * exception is printed and swallowed; buckets are copied into the result only at the end, so a
   * failure before that step yields an empty list.
   */
  public static List queryBuckets(Context context)
  {
    List buckets=new ArrayList();
    try {
      Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;

      String[] projection = new String[]{"_id" , "_data" , "_size" , "_display_name" , "_size" ,"mime_type" , "title" , "date_added" ,"date_modified" , "description" , "picasa_id" , "isprivate" , "latitude" , "longitude" , "datetaken" ,"orientation" , "mini_thumb_magic" , "bucket_id" , "bucket_display_name"};

      ContentResolver contentResolver= context.getContentResolver();
      // A null selection, null arguments and a null sort order ask for every image row in the
      // provider's default order.
      Cursor cursor = contentResolver.query(uri, projection, null, null, null);
      // Column indexes are looked up once by name and reused for every row.
      int columnIndexId = cursor.getColumnIndex("_id");
      int columnIndexData = cursor.getColumnIndex("_data");
      int columnIndexSize = cursor.getColumnIndex("_size");
      int columnIndexDisplayName = cursor.getColumnIndex("_display_name");
      int columnIndexMimeType = cursor.getColumnIndex("mime_type");
      int columnIndexTitle = cursor.getColumnIndex("title");
      int columnIndexDateAdded = cursor.getColumnIndex("date_added");
      int columnIndexDateModified = cursor.getColumnIndex("date_modified");
      int columnIndexDescription = cursor.getColumnIndex("description");
      int columnIndexPicasaId = cursor.getColumnIndex("picasa_id");
      int columnIndexIsPrivate = cursor.getColumnIndex("isprivate");
      int columnIndexLatitude = cursor.getColumnIndex("latitude");
      int columnIndexLongitude = cursor.getColumnIndex("longitude");
      int columnIndexDateTaken = cursor.getColumnIndex("datetaken");
      int columnIndexOrientation = cursor.getColumnIndex("orientation");
      int columnIndexMiniThumbMagic = cursor.getColumnIndex("mini_thumb_magic");
      int columnIndexBucketId = cursor.getColumnIndex("bucket_id");
      int columnIndexBucketDisplayName = cursor.getColumnIndex("bucket_display_name");
      List images=new ArrayList();
      if(cursor!=null){
	      while(cursor.moveToNext()){
	        ImageItem image = new ImageItem();
	        image.setId(cursor.getInt(columnIndexId));
	        image.setData(cursor.getString(columnIndexData));
	        image.setSize(cursor.getInt(columnIndexSize));
	        image.setDisplayName(cursor.getString(columnIndexDisplayName));
	        image.setMimeType(cursor.getString(columnIndexMimeType));
	        image.setTitle(cursor.getString(columnIndexTitle));
	        image.setDateAdded(cursor.getLong(columnIndexDateAdded));
	        image.setDateModified(cursor.getLong(columnIndexDateModified));
	        image.setDescription(cursor.getString(columnIndexDescription));
	        image.setPicasaId(cursor.getString(columnIndexPicasaId));
	        image.setIsPrivate(cursor.getInt(columnIndexIsPrivate));
	        image.setLatitude(cursor.getFloat(columnIndexLatitude));
	        image.setLongitude(cursor.getFloat(columnIndexLongitude));
	        image.setDateTaken(cursor.getLong(columnIndexDateTaken));
	        image.setOrientation(cursor.getInt(columnIndexOrientation));
	        image.setMiniThumbMagic(cursor.getInt(columnIndexMiniThumbMagic));
	        image.setBucketId(cursor.getString(columnIndexBucketId));
	        image.setBucketDisplayName(cursor.getString(columnIndexBucketDisplayName));
	        // Rows whose file path is null or blank are skipped, so every image that reaches the
	        // grouping pass has a path to split.
	        String path=image.getData();
	        if(path!=null&&path.trim().length()!=0)
	        {
	        	images.add(image);
	        }
	        Log.i("loadAllBucketList",image.toString());
	      }
			// Build.VERSION.SDK holds the API level as a string, so it is parsed before the
			// comparison; the cursor is closed only below level 14.
			if (Integer.parseInt(Build.VERSION.SDK) < 14) {
				cursor.close();
			}
      }

     // Keys in this table are image ids turned into strings, so lookups must use String.valueOf of
     // the id, as done below.
     Hashtable thumbnailList = queryThumbnails(context);
     Hashtable bucketList = new Hashtable();
     for (int i = 0; i < images.size(); i++){
	        ImageItem image = (ImageItem)images.get(i);
		    Thumbnail  thumbimage = (Thumbnail) thumbnailList.get(String.valueOf(image.getId()));
		    // Images without a thumbnail row get no thumbnail assigned here.
		    if (thumbimage != null) {
	        image.setThumbnails(thumbimage);
		    }
		    // Images that give the same key from StringUtils.substringBeforeLast share one bucket.
		    // The first image with a new key creates the bucket and supplies its name and path,
		    // and later images never change them.
		    Bucket bucket = (Bucket)bucketList.get(StringUtils.substringBeforeLast(image.getData(), image.getDisplayName()));
		    if (bucket != null) {
		    	bucket.addImage(image);
		    } else {
		    	Bucket buc=new Bucket();
		    	buc.setName(image.getBucketDisplayName());
		    	buc.setPath(StringUtils.substringBeforeLast(image.getData(),image.getDisplayName()));
		    	buc.addImage(image);
		    	bucketList.put(StringUtils.substringBeforeLast(image.getData(), image.getDisplayName()),buc);
		    }
      }
      
     // Copies the bucket values out of the table; only here are buckets added to the result.
     Iterator it=bucketList.entrySet().iterator();
     while(it.hasNext()){
    	 Entry en=(Entry) it.next();
    	 buckets.add((Bucket)en.getValue());
     }
     Log.i("loadAllBucketList", buckets.size()+"");
    } catch (Exception e) {
      e.printStackTrace();
    }
    return buckets;
  }

  /**
   * Reads every thumbnail row into a table keyed by the row's image id as a string. When several
   * rows share an image id, as thumbnails of different kinds can, put keeps the last row read.
   */
  private static Hashtable queryThumbnails(Context context)
  {
      Hashtable thumbnails=new Hashtable();
	  Uri uri = MediaStore.Images.Thumbnails.EXTERNAL_CONTENT_URI;

      String[] projection = new String[]{"_id" , "_data" , "image_id" , "kind" , "width" ,"height"};

      ContentResolver contentResolver= context.getContentResolver();
      Cursor cursor = contentResolver.query(uri, projection, null, null, null);
      
      int columnIndexId = cursor.getColumnIndex("_id");
      int columnIndexData = cursor.getColumnIndex("_data");
      int columnIndexImageId = cursor.getColumnIndex("image_id");
      int columnIndexKind = cursor.getColumnIndex("kind");
      int columnIndexWidth = cursor.getColumnIndex("width");
      int columnIndexHeight = cursor.getColumnIndex("height");
      if(cursor!=null){
	      while(cursor.moveToNext()){
			Thumbnail thumbnail = new Thumbnail();
		    thumbnail.setId(cursor.getInt(columnIndexId));
		    thumbnail.setData(cursor.getString(columnIndexData));
		    thumbnail.setImageId(cursor.getInt(columnIndexImageId));
		    thumbnail.setKind(cursor.getInt(columnIndexKind));
		    thumbnail.setWidth(cursor.getInt(columnIndexWidth));
		    thumbnail.setHeight(cursor.getInt(columnIndexHeight));
		    thumbnails.put(String.valueOf(cursor.getInt(columnIndexImageId)), thumbnail);
		    Log.i("loadAllThumbnailsList",thumbnail.toString());
	      }
		if (Integer.parseInt(Build.VERSION.SDK) < 14) {
			cursor.close();
		}
      }
    return thumbnails;
  }
}
