/*
 * Resolves each HTML image source as the name of a drawable in the app's package, and gives every
 * result the same square bounds of iconSizePx.
 */
package com.lanravo.microlife;

import android.graphics.drawable.Drawable;
import android.text.Html;

final class TopicResourceImageGetter implements Html.ImageGetter {
	final Topic topic;

	TopicResourceImageGetter(Topic topic) {
		this.topic = topic;
	}

	@Override
	public final Drawable getDrawable(String name) {
		int resId = topic.getResources().getIdentifier(name, "drawable",
				topic.getPackageName());
		Drawable drawable;
		// getIdentifier returns 0 when no drawable has that name, so an unmatched name falls back
		// to the camera icon instead of failing.
		if (resId == 0) {
			drawable = topic.getResources().getDrawable(
					R.drawable.ic_launcher_camera);
		} else {
			drawable = topic.getResources().getDrawable(resId);
		}
		drawable.setBounds(0, 0, topic.iconSizePx, topic.iconSizePx);
		return drawable;
	}
}
