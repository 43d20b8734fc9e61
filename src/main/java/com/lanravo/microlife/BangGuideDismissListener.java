/*
 * Hides the Bang screen's guide image and guide layout on click, then stores "banglist_guide" as
 * true in its preferences so the dismissal persists.
 */
package com.lanravo.microlife;

import android.content.SharedPreferences;
import android.view.View;

/**
 * 关闭导航界面监听
 */
final class BangGuideDismissListener implements View.OnClickListener {
	final Bang bang;

	BangGuideDismissListener(final Bang bang) {
		this.bang = bang;
	}

	@Override
	public final void onClick(final View v) {
		bang.guideImage.setVisibility(View.GONE);
		bang.guideLayout.setVisibility(View.GONE);
		final SharedPreferences.Editor edit = bang.preferences.edit();
		edit.putBoolean("banglist_guide", true);
		// commit writes the preference synchronously; its boolean result is ignored.
		edit.commit();
	}
}
