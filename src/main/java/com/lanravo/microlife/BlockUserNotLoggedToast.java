/*
 * Shows a fixed long toast on the block-user screen. Unlike the other block toasts, it does not
 * call finishBlock.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class BlockUserNotLoggedToast
	implements Runnable
{

	BlockUserNotLoggedToast(Block_user block_user)
	{
		owner = block_user;
	}

	@Override
	public final void run()
	{
		Toast.makeText(owner, "\u6CA1\u6709\u767B\u5F55\u6216\u767B\u5F55\u8D85\u65F6", 1).show();
	}

	final Block_user owner;
}
