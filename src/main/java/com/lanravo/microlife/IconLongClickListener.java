package com.lanravo.microlife;

import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import java.io.File;

/**
 * The owner's long press on the group icon: picks and crops a new icon into
 * /lmbang/qun_temp.jpg, which the result (AVATAR_UPDATE_CODE) uploads.
 */
final class IconLongClickListener implements View.OnLongClickListener {
	final GroupChatDetailMemberHandler outer;

	IconLongClickListener(GroupChatDetailMemberHandler handler) {
		this.outer = handler;
	}

	@Override
	public final boolean onLongClick(View v) {
		File file = new File(outer.member.getStorageRoot() + "/lmbang/qun_temp.jpg");
		file.getParentFile().mkdirs();
		Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
		intent.setType("image/*");
		intent.putExtra("crop", "true");
		intent.putExtra("aspectX", 1);
		intent.putExtra("aspectY", 1);
		intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
		outer.member.startActivityForResult(intent, GroupChatDetailMember.AVATAR_UPDATE_CODE);
		return true;
	}
}
