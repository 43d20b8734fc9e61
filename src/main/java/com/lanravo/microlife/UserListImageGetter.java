/*
 * Resolves image names in HTML text to drawables in this app's package. The source string is
 * looked up as a drawable resource name, and R.drawable.icon is used when getIdentifier returns 0
 * for an unknown name. Every drawable is sized to a dpMargin-by-dpMargin square so it fits in the
 * text.
 */
package com.lanravo.microlife;

import android.graphics.drawable.Drawable;
import android.text.Html;

final class UserListImageGetter implements Html.ImageGetter {
	final Fu_jin_la_ma_list activity;

	UserListImageGetter(final Fu_jin_la_ma_list activity) {
		this.activity = activity;
	}

	@Override
	public final Drawable getDrawable(String source) {
		Drawable drawable;
		int rId = activity.getResources().getIdentifier(source, "drawable",
				activity.getPackageName());
		System.out.println(rId + "");
		System.out.println(source);
		if (rId == 0) {
			drawable = activity.getResources().getDrawable(
					R.drawable.icon);
		} else {
			drawable = activity.getResources().getDrawable(rId);
		}
		drawable.setBounds(0, 0, activity.dpMargin, activity.dpMargin);
		return drawable;
	}
}
