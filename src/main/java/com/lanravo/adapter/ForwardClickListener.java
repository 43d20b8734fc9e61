/*
 * Forward button handler for the message popup: it dismisses the popup, then starts
 * GroupChatForwardActivity with the message in a Bundle under "groupChatMsg", plus "myType" set to
 * "1" and the adapter's groupId as "myGid".
 */
package com.lanravo.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.PopupWindow;

import com.lanravo.microlife.GroupChatForwardActivity;
import com.lanravo.model.PhotoRecord;

/**
 * 转发
 */
final class ForwardClickListener implements OnClickListener {
	final MessagePopupListener owner;
	private final PopupWindow popup;
	private final PhotoRecord message;

	ForwardClickListener(MessagePopupListener messagePopupListener,PopupWindow popup, PhotoRecord message) {
		owner=messagePopupListener;
		this.popup = popup;
		this.message = message;
	}

	@Override
	public void onClick(View v) {
		// Dismissed before the launch, so the popup is gone even if starting the activity throws.
		popup.dismiss();
		
		try {
			Intent intent = new Intent(owner.adapter.context,
					GroupChatForwardActivity.class);


			Bundle bundle = new Bundle();
			// The receiving activity must read the "bundle" extra first, then "groupChatMsg" from
			// it.
			bundle.putSerializable("groupChatMsg", message);
			intent.putExtra("bundle", bundle);
			intent.putExtra("myType", "1");
			intent.putExtra("myGid", owner.adapter.groupId);

			owner.adapter.context.startActivity(intent);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
