/*
 * Resolves an image name from HTML to the drawable resource of that name. It falls back to
 * standface when getIdentifier returns 0, and sizes the result to a square of padding by padding.
 */
package com.lanravo.microlife;

import android.graphics.drawable.Drawable;
import android.text.Html;

final class SearchUserImageGetter implements Html.ImageGetter {
	
	SearchUserImageGetter(SearchUser user_in) {
		user = user_in;
	}
	
	final SearchUser user;
	@Override
	public Drawable getDrawable(String source) {
		int id = user.getResources().getIdentifier(source, "drawable", user.getPackageName());
		System.out.println(id + "");
		System.out.println(source);
		Drawable d;
		if(id==0)
			d = user.getResources().getDrawable(R.drawable.standface);
		else
			d = user.getResources().getDrawable(id);
		d.setBounds(0, 0, user.padding, user.padding);
		return d;
	}
}
