/*
 * Click listener that starts GroupChatPlace for a result; the chosen place returns to the detail
 * activity's onActivityResult under request code 372.
 */
package com.lanravo.microlife;

import android.content.Intent;
import android.view.View;

final class PlaceChooserClickListener implements View.OnClickListener {
	final GroupChatDetailMemberHandler outer;

	PlaceChooserClickListener(GroupChatDetailMemberHandler handler) {
		this.outer = handler;
	}

	@Override
	public final void onClick(View view) {
		Intent placeIntent = new Intent();
		placeIntent.setClass(outer.member, GroupChatPlace.class);
		outer.member.startActivityForResult(placeIntent, 372);
	}
}
