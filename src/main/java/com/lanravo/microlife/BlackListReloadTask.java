/*
 * Runnable wrapper whose only step is finishLoading on the black-list screen.
 */
package com.lanravo.microlife;

final class BlackListReloadTask
	implements Runnable
{

	BlackListReloadTask(Black_list black_list)
	{
		owner = black_list;
	}

	@Override
	public final void run()
	{
		owner.finishLoading();
	}

	final Black_list owner;
}
