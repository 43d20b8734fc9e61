/*
 * Opens the photo detail screen for a tapped grid photo, passing the item's pid as the photoID
 * extra.
 */
package com.lanravo.microlife;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import java.util.HashMap;

final class PhotoGridItemClickListener implements AdapterView.OnItemClickListener {

	final PhotoGroupAdapter adapter;

	PhotoGridItemClickListener(PhotoGroupAdapter adapter) {
		this.adapter = adapter;
	}

	@SuppressWarnings("unchecked")
	@Override
	public final void onItemClick(AdapterView parent, View v, int position, long id) {
		HashMap<String, Object> map = (HashMap<String, Object>) parent.getItemAtPosition(position);

		String pid = (String) map.get("pid");

		Intent intent = new Intent(adapter.context, PhotoDetail.class);
		// Starting an activity from a context that is not an Activity requires
		// FLAG_ACTIVITY_NEW_TASK, and the adapter's context may be such a context.
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.putExtra("photoID", pid);
		adapter.context.startActivity(intent);

	}

}
