/*
 * Resolves image sources in Html text to drawables in the app's resources. It falls back to the
 * icon drawable and sizes every result to a square of the activity's margin.
 */
package com.lanravo.microlife;

import android.graphics.drawable.Drawable;
import android.text.Html;

final class BangImageGetter implements Html.ImageGetter {
	final Bang activity;

	BangImageGetter(final Bang activity) {
		this.activity = activity;
	}

	@Override
	public final Drawable getDrawable(String source) {
		Drawable drawable;
		// getIdentifier returns 0 when no drawable with that name exists, and that case picks the
		// fallback below.
		int rId = activity.getResources().getIdentifier(source, "drawable",
				activity.getPackageName());
		if (rId == 0) {
			drawable = activity.getResources().getDrawable(R.drawable.icon);
		} else {
			drawable = activity.getResources().getDrawable(rId);
		}
		// Html draws an image using its drawable's bounds, so a square of margin pixels per side
		// is what the text shows.
		drawable.setBounds(0, 0, activity.margin, activity.margin);
		return drawable;
	}
}
