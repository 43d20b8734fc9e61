/*
 * Feeds a list of photo buckets held in the static GalleryQuery.images list, so the row count and
 * every row read that shared list at the moment of the call. Each row shows the bucket name, its
 * image count in parentheses and, when the first image has thumbnails, that thumbnail fetched
 * through ImageLoaderConfig.loader.
 */
package com.lanravo.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanravo.image.GalleryQuery;
import com.lanravo.image.ImageLoaderConfig;
import com.lanravo.image.ImageViewCallback;
import com.lanravo.microlife.R;
import com.lanravo.model.Bucket;
import com.lanravo.model.ImageItem;

public final class AlbumBucketAdapter extends BaseAdapter {
	private Context context;
	 
	 public AlbumBucketAdapter(Context context) {
		 System.out.println("dfdfdff");
		 this.context = context;
	 }
	 
	 public final int getCount() {
		 Log.v("tag","ImageManager.bucketList.size()"+GalleryQuery.images.size());
		 return GalleryQuery.images.size();
	 }
	 
	 /**
	  * Returns the position itself, not the bucket; a caller that needs the bucket must index
	  * GalleryQuery.images.
	  */
	 public final Object getItem(int position) {
	  return position;
	 }

	 public final long getItemId(int position) {
	  return position;
	 }

	 public final View getView(int position, View convertView, ViewGroup parent) {
	  Bucket bucket = (Bucket) GalleryQuery.images.get(position);
	  
	  System.out.println("ImageManager.bucketList"+GalleryQuery.images.size());
	  // A recycled row already holds the layout, so inflation happens only for a new row; the
	  // three views are looked up again on every call because no holder is stored.
	  if (convertView == null) {
	   LayoutInflater layoutinflater = LayoutInflater.from(context);
	   convertView = layoutinflater.inflate(R.layout.album_bucket, null);
	  }
	  
	  ImageView imageItem_iv = (ImageView) convertView.findViewById(R.id.iv_item);
	  TextView name_tv = (TextView) convertView.findViewById(R.id.tv_name);
	  TextView totalnum_tv = (TextView) convertView.findViewById(R.id.tv_num);
	  
	  if (bucket != null) {
	   name_tv.setText(bucket.getName());
	   // A bucket with 12 images shows "(12)".
	   totalnum_tv.setText("(" + bucket.getImageCount() + ")");
	   
	   if (bucket.getImages().get(0) != null) {
		   if (((ImageItem) bucket.getImages().get(0)).getThumbnails() != null) {
		    ImageViewCallback callback = new ImageViewCallback(imageItem_iv);
		    
		    // The callback is bound to this row's ImageView; a non-null return is set right away,
		    // otherwise the picture can only arrive through the callback.
		    Bitmap bitmap = ImageLoaderConfig.loader.loadAsync(((ImageItem) bucket.getImages().get(0)).getThumbnails().getData(), callback);

		    if (bitmap != null) {
		     imageItem_iv.setImageBitmap(bitmap);
		    }
		   }
	   }
	  }
	  
	  return convertView;
	 }
	}
