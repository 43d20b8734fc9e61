/*
 * Shows a fixed long toast on the black-list screen, then ends the loading state through
 * finishLoading.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class BlackListFetchRequestTimeoutToast
	implements Runnable
{

	BlackListFetchRequestTimeoutToast(Black_list black_list)
	{
		owner = black_list;
	}

	@Override
	public final void run()
	{
		Toast.makeText(owner, "\u8BF7\u6C42\u8D85\u65F6", 1).show();
		owner.finishLoading();
	}

	final Black_list owner;
}
