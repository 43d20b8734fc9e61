/*
 * Shows a fixed short toast on the block-user screen, then ends the request with finishBlock.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class BlockUserNetworkToast
	implements Runnable
{

	BlockUserNetworkToast(Block_user block_user)
	{
		owner = block_user;
	}

	@Override
	public final void run()
	{
		Toast.makeText(owner, "\u7F51\u7EDC\u4E0D\u53EF\u7528", 0).show();
		owner.finishBlock();
	}

	final Block_user owner;
}
