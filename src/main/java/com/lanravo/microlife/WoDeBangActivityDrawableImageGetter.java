/*
 * Html.ImageGetter that resolves each image source name to a drawable resource in the app package,
 * falling back to a fixed emotion drawable, and sizes it as a square.
 */
package com.lanravo.microlife;

import android.graphics.drawable.Drawable;
import android.text.Html;

final class WoDeBangActivityDrawableImageGetter implements Html.ImageGetter {
	final WoDeBangActivity activity;

	WoDeBangActivityDrawableImageGetter(WoDeBangActivity wodebangactivity) {
		activity = wodebangactivity;
	}

	@Override
	public final Drawable getDrawable(String s) {
		Drawable drawable;
		int i;
		// getIdentifier looks s up as a resource of type drawable in the app's own package. It
		// returns 0 when no such name exists.
		i = activity.getResources().getIdentifier(s, "drawable",
				activity.getPackageName());
		// Writes the resolved id and then the source name to standard output on every call.
		System.out.println(new StringBuilder(String.valueOf(i)).toString());
		System.out.println(s);
		// An id of 0 means the lookup failed, so the default btnindb_emotion_f00 drawable is used
		// in its place.
		if (i == 0) {
			drawable = activity.getResources().getDrawable(R.drawable.btnindb_emotion_f00);
		} else {
			drawable = activity.getResources().getDrawable(i);
		}
		// Sized padding by padding pixels. With padding 40, every image becomes 40 by 40 whatever
		// its own size.
		drawable.setBounds(0, 0, activity.padding, activity.padding);
		return drawable;
	}
}
