/*
 * Runnable that shows a fixed short toast through the list's context field rather than the
 * activity itself, and does not refresh the list.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class TongChengNetworkUnavailableToast implements Runnable
{
	TongChengNetworkUnavailableToast(Tong_cheng_bang_list txlActivityList)
	{
		this.list = txlActivityList;
	}

	final Tong_cheng_bang_list list;
	public final void run()
	{
		Toast.makeText(list.context, "网络不可用",
				Toast.LENGTH_SHORT).show();
	}
}
