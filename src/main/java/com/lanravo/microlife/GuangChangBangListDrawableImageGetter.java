/*
 * Resolves image names from Html markup to drawable resources in the app's own package.
 * getIdentifier returns 0 when no such drawable exists, and those names fall back to rc_1. Every
 * drawable is bounded to a cornerRadiusPx square, since Html sizes the image from its bounds.
 */
package com.lanravo.microlife;

import android.graphics.drawable.Drawable;
import android.text.Html;

final class GuangChangBangListDrawableImageGetter implements Html.ImageGetter {
	final GuangChang_bang_list activity;
	GuangChangBangListDrawableImageGetter(GuangChang_bang_list activity){
		this.activity=activity;
	}
	public final Drawable getDrawable(String source) {
		Drawable drawable = null;
		int id = activity.getResources().getIdentifier(source, "drawable", activity.getPackageName());
		String s = id + "";
		System.out.println(s);
		System.out.println(source);
		if (id == 0) {
			drawable = activity.getResources().getDrawable(R.drawable.rc_1);
		} else {
			drawable = activity.getResources().getDrawable(id);
		}
		drawable.setBounds(0, 0, activity.cornerRadiusPx, activity.cornerRadiusPx);
		return drawable;
	}

}
