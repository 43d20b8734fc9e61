/*
 * Updates the black-list screen's list after members changes: a true reload builds a new adapter
 * over owner.members, attaches it and ends loading, while false only notifies the current adapter.
 */
package com.lanravo.microlife;

final class AdapterRefreshTask
	implements Runnable
{

	AdapterRefreshTask(Black_list black_list, Boolean boolean1)
	{
		owner = black_list;
		reload = boolean1;
	}

	@Override
	public final void run()
	{
		if(reload.booleanValue())
		{
			owner.adapter = new BlackListAdapter(owner, owner, owner.members, owner.listView, new String[] {
				"title"
			}, (new int[] {
				R.id.title_tv
			}));
			owner.listView.setAdapter(owner.adapter);
			owner.finishLoading();
		} else
		{
			owner.adapter.notifyDataSetChanged();
		}
	}

	private final Boolean reload;
	final Black_list owner;
}
