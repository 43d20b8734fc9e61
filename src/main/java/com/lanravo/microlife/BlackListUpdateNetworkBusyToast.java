/*
 * Shows a fixed short toast for the busy result of a black-list update, then ends the loading
 * state.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class BlackListUpdateNetworkBusyToast
	implements Runnable
{

	BlackListUpdateNetworkBusyToast(Black_list black_list)
	{
		owner = black_list;
	}

	@Override
	public final void run()
	{
		Toast.makeText(owner, "\u7F51\u7EDC\u7E41\u5FD9,\u8BF7\u7A0D\u540E\u518D\u8BD5!", 0).show();
		owner.finishLoading();
	}

	final Black_list owner;
}
