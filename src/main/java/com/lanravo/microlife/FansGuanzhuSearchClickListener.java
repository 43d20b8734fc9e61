/*
 * A click handler that reloads the list matching owner.currentTab: "fans", "guanzhu" and "search"
 * each call their own loader. Any other value, including null, does nothing.
 */
package com.lanravo.microlife;

import android.view.View;

final class FansGuanzhuSearchClickListener implements View.OnClickListener {
	final GroupChatNewMember owner;

	FansGuanzhuSearchClickListener(GroupChatNewMember owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(View view) {
		if ("fans".equals(owner.currentTab)) {
			owner.loadFans();
		} else if ("guanzhu".equals(owner.currentTab)) {
			owner.loadFollows();
		} else if ("search".equals(owner.currentTab)) {
			owner.loadSearch();
		}
	}
}
