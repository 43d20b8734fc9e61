/*
 * Calls requestBlackList(true), then ends the loading state once that call has returned.
 */
package com.lanravo.microlife;

final class LoadResetTask
	implements Runnable
{

	LoadResetTask(Black_list black_list)
	{
		owner = black_list;
	}

	@Override
	public final void run()
	{
		owner.requestBlackList(true);
		owner.finishLoading();
	}

	final Black_list owner;
}
