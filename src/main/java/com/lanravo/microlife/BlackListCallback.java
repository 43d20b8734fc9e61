/*
 * Completion callback that refreshes the black-list screen when onDone is called.
 */
package com.lanravo.microlife;

final class BlackListCallback implements DoneCallback
{

	BlackListCallback(Black_list black_list)
	{
		owner = black_list;
	}

	@Override
	public final void onDone()
	{
		owner.refresh();
	}

	final Black_list owner;
}
