/*
 * Supplies drawables for images in HTML shown on the topic screen, looking up each image source as
 * the name of a drawable resource in this package.
 */
package com.lanravo.microlife;

import android.graphics.drawable.Drawable;
import android.text.Html;

/**
 * 获取HTML图片代理器
 * 
 */
final class ActivityImageGetter implements Html.ImageGetter {
	final TopicFromNotification activity;

	ActivityImageGetter(TopicFromNotification activity) {
		this.activity = activity;
	}

	@Override
	public final Drawable getDrawable(String source) {
		int id = this.activity.getResources().getIdentifier(source, "drawable",
				this.activity.getPackageName());
		Drawable d;
		// getIdentifier returns 0 when no drawable has that name, so the empty_photo placeholder
		// is used instead.
		if (id == 0)
			d = this.activity.getResources().getDrawable(R.drawable.empty_photo);
		else
			d = this.activity.getResources().getDrawable(id);
		// Without bounds the drawable takes no space; every image becomes an iconSize square.
		d.setBounds(0, 0, this.activity.iconSize, this.activity.iconSize);
		return d;
	}
}
