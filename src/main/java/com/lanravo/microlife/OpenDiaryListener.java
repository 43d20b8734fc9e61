/*
 * Click handler for diary notifications (type 17). It opens MicroDiaryActivity for the captured
 * uid with ref set to "notify", built on the first page and started through the adapter's context.
 */
package com.lanravo.microlife;

import android.content.Intent;
import android.view.View;

final class OpenDiaryListener implements View.OnClickListener {
	OpenDiaryListener(TextListAdapter textListAdapter, String tempUid) {
		adapter = textListAdapter;
		uid = tempUid;
	}

	private final String uid;
	final TextListAdapter adapter;

	@Override
	public final void onClick(View view) {

		Intent intent = new Intent(adapter.firstPage,
				MicroDiaryActivity.class);
		intent.putExtra("uid", uid);
		intent.putExtra("ref", "notify");
		adapter.context.startActivity(intent);
	}
}
