/*
 * Shows a fixed short toast, different from the busy text, for a black-list update, then ends the
 * loading state.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class BlackListUpdateNetworkUnavailableToast
	implements Runnable
{

	BlackListUpdateNetworkUnavailableToast(Black_list black_list)
	{
		owner = black_list;
	}

	@Override
	public final void run()
	{
		Toast.makeText(owner, "\u7F51\u7EDC\u4E0D\u53EF\u7528", 0).show();
		owner.finishLoading();
	}

	final Black_list owner;
}
