/*
 * Resolves the image sources in Html text to drawable resources by name. When no resource matches,
 * getIdentifier returns 0 and the app icon is used instead. Each drawable is sized to a paddingPx
 * square.
 */
package com.lanravo.microlife;

import android.graphics.drawable.Drawable;
import android.text.Html;

final class ShouCangDrawableImageGetter implements Html.ImageGetter {
	final ShouCang owner;
	
	ShouCangDrawableImageGetter(ShouCang owner) {
		this.owner=owner;
	}
	@Override
	public final Drawable getDrawable(String source) {
		int resId = owner.getResources().getIdentifier(source, "drawable", owner.getPackageName());
		// This logs the resolved id and the source name to standard output.
		System.out.println(String.valueOf(resId));
		System.out.println(source);
		Drawable id = null;
		 if(resId==0){
			 id = owner.getResources().getDrawable(R.drawable.icon);
		 }else{
			 id = owner.getResources().getDrawable(resId);
		 }
		 // Html draws an image within its bounds, so they must be set here; both sides use
		 // paddingPx.
		 id.setBounds(0, 0, owner.paddingPx, owner.paddingPx);  
		return id;
	}
}
