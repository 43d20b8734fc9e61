package com.lanravo.microlife;

import android.content.Intent;
import android.view.View;

/**
 * Opens ViewImage on the local copy of the icon, whose file name is the MD5 of the icon URL under
 * AppPaths.picDir, where the image loader saves it.
 */
final class IconViewClickListener implements View.OnClickListener {
	final GroupChatDetailMemberHandler outer;

	IconViewClickListener(GroupChatDetailMemberHandler handler) {
		this.outer = handler;
	}

	@Override
	public final void onClick(View view) {
		Intent viewImgIntent = new Intent(outer.member, ViewImage.class);
		String v_localpath = Md5Util.md5(outer.member.bundle.getAlbumMap().get("icon").toString());
		viewImgIntent.putExtra("path", "/" + outer.member.getStorageRoot() + AppPaths.picDir + v_localpath);
		outer.member.startActivity(viewImgIntent);
	}
}
