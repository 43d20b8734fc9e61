package com.lanravo.widget;

import android.graphics.drawable.Drawable;
import android.text.Html;
import com.lanravo.microlife.R;

/**
 * Gives the emoji drawable named in an image tag, sized to the text of its EmojiTextView.
 */
final class EmojiImageGetter implements Html.ImageGetter {
	final EmojiTextView view;

	EmojiImageGetter(EmojiTextView view) {
		this.view = view;
	}

	@Override
	public final Drawable getDrawable(String source) {
		int resId = this.view.getResources().getIdentifier(source, "drawable", this.view.getContext().getPackageName());
		Drawable drawable;
		if (resId == 0) {
			drawable = this.view.getResources().getDrawable(R.drawable.ef0001ef);
		} else {
			drawable = this.view.getResources().getDrawable(resId);
		}
		int size = (int) this.view.getTextSize();
		drawable.setBounds(0, 0, size, size);
		return drawable;
	}
}
