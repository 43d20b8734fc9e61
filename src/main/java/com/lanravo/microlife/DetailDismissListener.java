package com.lanravo.microlife;

import android.content.DialogInterface;

/**
 * "Cancel" in the group detail's confirm dialogs.
 */
final class DetailDismissListener implements DialogInterface.OnClickListener {
	final GroupChatDetailMember member;

	DetailDismissListener(GroupChatDetailMember member) {
		this.member = member;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
