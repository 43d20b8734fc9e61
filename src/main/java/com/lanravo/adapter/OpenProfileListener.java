/*
 * On tap, opens the GeRenZiLiao activity for the uid captured at construction, passing it as the
 * "uid" extra through the adapter's context.
 */
package com.lanravo.adapter;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.lanravo.microlife.GeRenZiLiao;

class OpenProfileListener implements OnClickListener {
	final GroupChatMessageAdapter adapter;
	private final String uid;

	OpenProfileListener(GroupChatMessageAdapter adapter, String uid) {
		this.adapter = adapter;
		this.uid = uid;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(adapter.context, GeRenZiLiao.class);
		intent.putExtra("uid", uid);
		adapter.context.startActivity(intent);

	}
}
