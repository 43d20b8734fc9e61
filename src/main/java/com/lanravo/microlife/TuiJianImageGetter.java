/*
 * Resolves image names from Html to the app's drawable resources by name; an unknown name, where
 * getIdentifier returns 0, falls back to the default mini face. Every drawable gets square bounds
 * of padding by padding pixels, because Html draws an inline image only within the bounds set
 * here.
 */
package com.lanravo.microlife;

import android.graphics.drawable.Drawable;
import android.text.Html;

final class TuiJianImageGetter implements Html.ImageGetter {
	final TuiJianMaMaBang owner;

	TuiJianImageGetter(TuiJianMaMaBang tuiJianMaMaBang) {
		this.owner = tuiJianMaMaBang;
	}

	@Override
	public final Drawable getDrawable(String str) {
		Drawable defaultMiniFace;
		int i = this.owner.getResources().getIdentifier(str, "drawable",
				this.owner.getPackageName());
		System.out.println(i + "");
		System.out.println(str);
		if (i == 0) {
			defaultMiniFace = this.owner.getResources().getDrawable(
					R.drawable.topic_tuijian_miniface);
		} else {
			defaultMiniFace = this.owner.getResources().getDrawable(i);
		}
		defaultMiniFace.setBounds(0, 0, this.owner.padding, this.owner.padding);
		return defaultMiniFace;
	}
}
