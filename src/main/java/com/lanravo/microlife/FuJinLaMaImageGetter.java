/*
 * Html.ImageGetter that reads each image source as a drawable resource name in the app package. It
 * uses a fixed fallback drawable when no such resource exists, and sizes every result to a
 * textSize square.
 */
package com.lanravo.microlife;

import android.graphics.drawable.Drawable;

final class FuJinLaMaImageGetter implements android.text.Html.ImageGetter {

	FuJinLaMaImageGetter(Fu_jin_la_ma activity) {
		this.activity = activity;
	}

	public final Drawable getDrawable(String paramString) {
		Drawable localDrawable = null;

		int id = activity.getResources().getIdentifier(paramString, "drawable", activity.getPackageName());
		System.out.println(id + "");
		System.out.println(paramString);
		// getIdentifier returns 0 for an unknown name, and the fallback keeps the returned
		// Drawable non-null.
		if (id == 0) {
			localDrawable = activity.getResources().getDrawable(
					R.drawable.dv_tiles_waterfall_loading);
		} else {
			localDrawable = this.activity.getResources().getDrawable(id);
		}

		// The bounds must be set, or the span has no size to draw at.
		localDrawable.setBounds(0, 0, this.activity.textSize,
				this.activity.textSize);
		return localDrawable;
	}

	final Fu_jin_la_ma activity;
}
