/*
 * Shows a fixed long toast for a black-list update. Unlike the other update toasts, it does not
 * call finishLoading.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class BlackListUpdateNotLoggedInToast
	implements Runnable
{

	BlackListUpdateNotLoggedInToast(Black_list black_list)
	{
		owner = black_list;
	}

	@Override
	public final void run()
	{
		Toast.makeText(owner, "\u6CA1\u6709\u767B\u5F55\u6216\u767B\u5F55\u8D85\u65F6", 1).show();
	}

	final Black_list owner;
}
