/*
 * Sets a late picture, scaled to 290 by 290, as the background of the holder's large thumbnail
 * whenever the view and bitmap are non-null; the view's tag is not compared here.
 */
package com.lanravo.adapter;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import com.lanravo.microlife.AppUtils;
import com.lanravo.widget.ImageLoadCallback;

final class TimelineImageCallback implements ImageLoadCallback {

	  private final DiaryViewHolder holder;

	  TimelineImageCallback(TimelineAdapter adapter, DiaryViewHolder holder) {
	    this.holder=holder;
	  }

	  public void onImageLoaded(Bitmap image, String imageUrl, String diaryId) {
		  if(holder.thumbnail != null && image!= null){
		   Bitmap bitmap = AppUtils.scaleBitmap(image, 290, 290);
		   
		   holder.thumbnail.setBackgroundDrawable(new BitmapDrawable(bitmap));
		  }
	  }
	}
