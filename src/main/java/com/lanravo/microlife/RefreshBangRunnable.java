/*
 * Runnable that hides WoDeBangActivity's loading indicator when run.
 */
package com.lanravo.microlife;

final class RefreshBangRunnable implements Runnable
{

	final WoDeBangActivity bangActivity;

	RefreshBangRunnable(WoDeBangActivity bangWoDeActivity)
	{
		this.bangActivity = bangWoDeActivity;
	}

	@Override
	public void run()
	{
		bangActivity.dismissLoading();
	}

}
