/*
 * Handles a tap on an upgrade-size button by hiding the size panel and starting the upgrade
 * request on a new thread.
 */
package com.lanravo.microlife;

import android.view.View;

final class MemberButtonClickListener implements View.OnClickListener {
	MemberButtonClickListener(BuildMemberButtons a, String b) {
		this.parent = a;
		this.maxNum = b;
	}
	
	public final void onClick(View v) 
	{
		parent.owner.maxButtonPanel.setVisibility(8);
		// BuildMemberButtons set this tag to the entry's level when it built the button.
		final String level = v.getTag().toString();
		new Thread(new RequestJoinGroupThread(this, level, this.maxNum)).start();
	}
	
	private final String maxNum;
	final BuildMemberButtons parent;
}
