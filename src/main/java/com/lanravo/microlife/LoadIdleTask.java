/*
 * Runnable whose only step is requestBlackList(false) on the black-list screen.
 */
package com.lanravo.microlife;

final class LoadIdleTask
	implements Runnable
{

	LoadIdleTask(Black_list black_list)
	{
		owner = black_list;
	}

	@Override
	public final void run()
	{
		owner.requestBlackList(false);
	}

	final Black_list owner;
}
