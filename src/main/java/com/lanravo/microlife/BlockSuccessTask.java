/*
 * On success it shows a fixed long toast, sets the result to RESULT_OK (-1) and closes the
 * block-user screen.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class BlockSuccessTask
	implements Runnable
{

	BlockSuccessTask(Block_user block_user)
	{
		owner = block_user;
	}

	@Override
	public final void run()
	{
		Toast.makeText(owner, "\u5C01\u53F7\u6210\u529F", 1).show();
		owner.setResult(-1);
		owner.finish();
	}

	final Block_user owner;
}
