/*
 * Builds and shows the update prompt, with updateInfo as its text. The positive button starts the
 * download through UpgradeClickListener, and the negative button defers it through
 * LaterClickListener.
 */
package com.lanravo.update;

import android.app.AlertDialog;

final class ShowDialogTask implements Runnable
{
	final UpdateManager manager;
	
	ShowDialogTask(UpdateManager manager)
	{
		this.manager = manager;
	}
	
	public final void run()
	{
		AlertDialog.Builder builder = new AlertDialog.Builder(manager.context);
		builder.setTitle("发现新版本，是否要升级？");
		builder.setMessage(manager.updateInfo);

		builder.setPositiveButton("升级", new UpgradeClickListener(manager));
		builder.setNegativeButton("以后再说", new LaterClickListener(manager));
		manager.updateDialog = builder.create();
		manager.updateDialog.show();
	}
}
