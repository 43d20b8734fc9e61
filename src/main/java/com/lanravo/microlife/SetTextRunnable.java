/*
 * When run, copies Bang's sortName into its cityText view.
 */
package com.lanravo.microlife;

final class SetTextRunnable implements Runnable
{
	final Bang owner;
	
	SetTextRunnable(Bang activity)
	{
		owner = activity;
	}

	@Override
	public final void run() {
		owner.cityText.setText(owner.sortName);
	}
}
