/*
 * Resolves image sources in Html text to drawable resources of the JiaRuDeMamaBang screen by name.
 * Each drawable is sized to a square whose side is the activity's padding.
 */
package com.lanravo.microlife;

import android.graphics.drawable.Drawable;
import android.text.Html;

final class HtmlImageGetter implements Html.ImageGetter {
	final JiaRuDeMamaBang activity;

	HtmlImageGetter(JiaRuDeMamaBang jiaRuDeMamaBang) {
		this.activity = jiaRuDeMamaBang;
	}

	@Override
	public final Drawable getDrawable(String source) {
		// getIdentifier returns 0 when no drawable has that name, for example a source naming no
		// bundled image. That case falls back to defult_headphoto.
		int id = activity.getResources().getIdentifier(source, "drawable", activity.getPackageName());
		System.out.println(id + "");
		System.out.println(source);
		Drawable drawable;
		if (id == 0) {
			drawable = activity.getResources().getDrawable(R.drawable.defult_headphoto);
		} else {
			drawable = activity.getResources().getDrawable(id);
		}
		drawable.setBounds(0, 0, activity.padding, activity.padding);
		return drawable;
	}
}
