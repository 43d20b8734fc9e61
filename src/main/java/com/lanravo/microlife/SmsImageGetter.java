/*
 * Resolves an Html image source name to a drawable resource in this package and falls back to d000
 * when no resource has that name. Each result is sized to an emojiSize square.
 */
package com.lanravo.microlife;

import android.graphics.drawable.Drawable;
import android.text.Html;

final class SmsImageGetter implements Html.ImageGetter {

	final SendSecretSmsNew activity;

	SmsImageGetter(SendSecretSmsNew sendSecretSmsNew) {
		activity = sendSecretSmsNew;
	}

	public final Drawable getDrawable(String source) {
		Drawable drawable = null;
		int id = activity.getResources().getIdentifier(source, "drawable",
				activity.getPackageName());
		// getIdentifier returns 0 when no drawable with that name exists.
		if (id == 0) {
			drawable = activity.getResources().getDrawable(R.drawable.d000);
		} else {
			drawable = activity.getResources().getDrawable(id);

		}
		drawable.setBounds(0, 0, activity.emojiSize, activity.emojiSize);
		return drawable;
	}
}
