/*
 * Html.ImageGetter for the reply list that maps an image source name to a drawable resource and
 * bounds it to a square of paddingPx on each side.
 */
package com.lanravo.microlife;

import android.graphics.drawable.Drawable;
import android.text.Html;

final class DrawableImageGetter implements Html.ImageGetter
{
	final GeRenZiLiao_reply_list owner;
	
	DrawableImageGetter(GeRenZiLiao_reply_list activity)
	{
		owner = activity;
	}
	
	@Override
	public final Drawable getDrawable(String source) {
		int id = owner.getResources().getIdentifier(source, "drawable",
				owner.getPackageName());
		Drawable d = null;

		System.out
				.println(id + "");
		System.out
				.println(source);
		// getIdentifier yields 0 for a name with no matching drawable, so such sources fall back
		// to smile_face3.
		if (id == 0) {
			d = owner.getResources().getDrawable(R.drawable.smile_face3);
		} else {
			d = owner.getResources().getDrawable(id);
		}
		d.setBounds(0, 0,owner. paddingPx, owner.paddingPx);
		return d;
	}
}
