/*
 * Runnable whose only step is requestBlackList(true) on the black-list screen.
 */
package com.lanravo.microlife;

final class LoadFirstPageTask
	implements Runnable
{

	LoadFirstPageTask(Black_list black_list)
	{
		owner = black_list;
	}

	@Override
	public final void run()
	{
		owner.requestBlackList(true);
	}

	final Black_list owner;
}
