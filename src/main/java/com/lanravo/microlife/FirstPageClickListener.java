/*
 * Tap handler that only calls the first page's showLoadingAndReload and keeps no state of its own.
 */
package com.lanravo.microlife;

import android.view.View;

final class FirstPageClickListener implements View.OnClickListener {
    final MaMaBang_First_Page activity;
    
    FirstPageClickListener(MaMaBang_First_Page activity) {
        this.activity = activity;
    }
    
	@Override
	public final void onClick(View v) {
		activity.showLoadingAndReload();
	}
}
