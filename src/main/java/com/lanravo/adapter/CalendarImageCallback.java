/*
 * Sets a loaded day picture, scaled to 150 by 150, only when the id it receives still equals the
 * thumbnail's tag.
 */
package com.lanravo.adapter;

import android.graphics.Bitmap;

import com.lanravo.microlife.AppUtils;
import com.lanravo.widget.ImageLoadCallback;

final class CalendarImageCallback implements ImageLoadCallback {

	  private final CalendarDayHolder holder;

	  CalendarImageCallback(CalendarDayAdapter adapter, CalendarDayHolder holder) {
	    this.holder=holder;
	  }

	  public void onImageLoaded(Bitmap image, String compId, String imageUrl) {
		 
	   if (image != null && compId.equals(holder.thumbnail.getTag())) {
		   Bitmap bitmap = AppUtils.scaleBitmap(image, 150, 150);
	   holder.thumbnail.setImageBitmap(bitmap);
	   } 
	  }
	}
