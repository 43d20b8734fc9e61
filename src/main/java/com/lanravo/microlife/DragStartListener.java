/*
 * Long-press handler that puts the WoDeBangActivity list into drag mode and gives the list a
 * window manager.
 */
package com.lanravo.microlife;

import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;

final class DragStartListener implements AdapterView.OnItemLongClickListener
{

	DragStartListener(WoDeBangActivity bangWoDeActivity)
	{
		bangActivity = bangWoDeActivity;
	}

	@Override
	public boolean onItemLongClick(AdapterView parent, View view, int position, long id)
	{
		boolean dd = true;
		bangActivity.listView.setIsDrag(dd);
		// Taken from the parent activity, so this activity must be hosted inside one.
		WindowManager wm = (WindowManager) bangActivity.getParent().getSystemService("window");
		bangActivity.listView.setWindowManager(wm);
		bangActivity.listView.isInterceptingTouch();
		// Consuming the long press stops a normal item click from following it.
		return true;
	}

	final WoDeBangActivity bangActivity;
}
