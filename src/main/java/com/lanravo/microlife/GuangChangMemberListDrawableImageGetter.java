/*
 * Html.ImageGetter for the member list: it resolves each image source name to a drawable resource
 * in the app's own package and sizes it to a square of the list's text size in pixels.
 */
package com.lanravo.microlife;

import android.graphics.drawable.Drawable;
import android.text.Html;

final class GuangChangMemberListDrawableImageGetter implements Html.ImageGetter {

    GuangChangMemberListDrawableImageGetter(GuangChang_member_list list) {
        this.list = list;
    }

	@Override
	public Drawable getDrawable(String source) {
		Drawable drawable = null;
		int rid = list.getResources().getIdentifier(source, "drawable", list.getPackageName());
		System.out.println(new StringBuilder(String.valueOf(rid)).toString());
		System.out.println(source);
		// getIdentifier returns 0 when no drawable has that name, so an unknown source falls back
		// to one fixed resource instead of failing.
		if(rid == 0)
			drawable = list.getResources().getDrawable(R.drawable.ef0001ef);
		else
			drawable = list.getResources().getDrawable(rid);
		// A drawable's default bounds are empty, so they must be set for it to show; for example,
		// a textSizePx of 36 gives a 36 by 36 image.
		drawable.setBounds(0, 0, list.textSizePx, list.textSizePx);
		return drawable;
	}
	final GuangChang_member_list list;
}
