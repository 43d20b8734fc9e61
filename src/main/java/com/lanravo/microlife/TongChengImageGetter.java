/*
 * Html.ImageGetter that turns an image source name into a drawable resource from the list
 * activity's package, sized to a square of the list's paddingPx.
 */
package com.lanravo.microlife;

import android.graphics.drawable.Drawable;
import android.text.Html;

final class TongChengImageGetter implements Html.ImageGetter {
	TongChengImageGetter(Tong_cheng_bang_list txlActivityList) {
		this.list = txlActivityList;
	}

	final Tong_cheng_bang_list list;

	public final Drawable getDrawable(String source) {
		// getIdentifier returns 0 when no drawable has that name, so an unknown source such as a
		// misspelled name falls back to R.drawable.ad.
		int id = list.getResources().getIdentifier(source, "drawable", list.getPackageName());
		System.out.println(new StringBuilder(String.valueOf(id)).toString());
		System.out.println(source);
		if(id==0){
			id = R.drawable.ad;
		Drawable drawable = list.getResources().getDrawable(id);
		// Bounds must be set because the drawable starts with empty bounds and the image span
		// sizes itself from them.
		drawable.setBounds(0, 0, list.paddingPx, list.paddingPx);
		return drawable;
		}else {
			Drawable drawable = list.getResources().getDrawable(id);
			drawable.setBounds(0, 0, list.paddingPx, list.paddingPx);
			return drawable;

			}
	}
}
