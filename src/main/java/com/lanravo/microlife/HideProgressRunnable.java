/*
 * Posted with a delay by DelayedRunnable; hides the group list's loadingLayout, reaching it
 * through the parent's owner.
 */
package com.lanravo.microlife;

import android.view.View;

final class HideProgressRunnable implements Runnable
{
	final DelayedRunnable parent;
	
	HideProgressRunnable(DelayedRunnable delayedRunnable)
	{
		parent = delayedRunnable;
	}

	@Override
	public final void run() {
		parent.owner.loadingLayout.setVisibility(View.GONE);
	}
}
