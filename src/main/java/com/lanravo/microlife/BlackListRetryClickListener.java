package com.lanravo.microlife;

import android.view.View;

/**
 * Click handler that delegates to the owner's loadMore.
 */
final class BlackListRetryClickListener
	implements android.view.View.OnClickListener
{

	BlackListRetryClickListener(Black_list black_list)
	{
		owner = black_list;
	}

	@Override
	public final void onClick(View view)
	{
		owner.loadMore();
	}

	final Black_list owner;
}
