/*
 * Adds or removes the black-list footer so it shows only while more members remain than are
 * loaded.
 */
package com.lanravo.microlife;

final class FooterToggleTask
	implements Runnable
{

	FooterToggleTask(Black_list black_list, Boolean boolean1)
	{
		owner = black_list;
		showFooter = boolean1;
	}

	@Override
	public final void run()
	{
		if(owner.footerView != null)
		{
			// Removes the footer once all members are held and an adapter is set. For example, 45
			// of 45 removes it.
			if(owner.listView.getFooterViewsCount() > 0 && owner.listView.getAdapter() != null && owner.members.size() >= owner.totalCount)
			{
				owner.listView.removeFooterView(owner.footerView);
				return;
			}
			// Adds the footer only when it is absent, showFooter is true and members.size() <
			// totalCount. If neither branch matches, the footer stays as it is.
			if(owner.listView.getFooterViewsCount() == 0 && showFooter.booleanValue() && owner.members.size() < owner.totalCount)
			{
				owner.listView.addFooterView(owner.footerView);
				return;
			}
		}
	}

	private final Boolean showFooter;
	final Black_list owner;
}
