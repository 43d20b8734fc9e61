/*
 * Background body for a row's remove click: it passes the owner screen and the member's uid to
 * Black_list.loadItem.
 */
package com.lanravo.microlife;

final class ItemLoadThread
	implements Runnable
{

	ItemLoadThread(BlackListAdapterRemoveClickListener listener, String s, int i)
	{
		host = listener;
		uid = s;
		position = i;
	}

	@Override
	public final void run()
	{
		Black_list.loadItem(host.adapter.owner, uid);
	}

	final BlackListAdapterRemoveClickListener host;
	private final String uid;
	private final int position;
}
