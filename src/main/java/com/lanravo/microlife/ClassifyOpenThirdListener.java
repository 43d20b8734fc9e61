package com.lanravo.microlife;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.lanravo.model.KeyValue;

/**
 * Opens the months of the picked birth year (GroupChatClassifyThird, request code 365).
 * Position 0 is the pull-to-refresh header.
 */
final class ClassifyOpenThirdListener implements AdapterView.OnItemClickListener {
	final GroupChatClassifySecond activity;

	ClassifyOpenThirdListener(GroupChatClassifySecond activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		if (position < 1 || position > activity.items.size())
			return;
		Intent intent = new Intent(activity, GroupChatClassifyThird.class);
		intent.putExtra("title", ((KeyValue) activity.items.get(position - 1)).getKey());
		activity.startActivityForResult(intent, 365);
	}
}
