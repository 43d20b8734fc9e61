/*
 * Click listener on the owner row that opens GeRenZiLiao with the owner's uid, which is read from
 * the bundle's image map at tap time.
 */
package com.lanravo.microlife;

import android.content.Intent;
import android.view.View;

final class MemberProfileClickListener implements View.OnClickListener {
	final GroupChatDetailMemberHandler outer;

	MemberProfileClickListener(GroupChatDetailMemberHandler handler) {
		this.outer = handler;
	}

	@Override
	public final void onClick(View view) {
		Intent ownerInfoIntent = new Intent();
		// toString throws if uid is missing, so the image map must hold it when tapped.
		ownerInfoIntent.putExtra("uid",outer.member.bundle.getImageMap().get("uid").toString());
		ownerInfoIntent.setClass(outer.member,GeRenZiLiao.class);
		outer.member.startActivity(ownerInfoIntent);
	}
}
