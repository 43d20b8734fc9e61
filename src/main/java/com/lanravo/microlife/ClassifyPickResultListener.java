package com.lanravo.microlife;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.lanravo.model.KeyValue;

/**
 * Gives the picked second-level category back (classify_name, classify_id) and closes the screen.
 * Position 0 is the pull-to-refresh header.
 */
final class ClassifyPickResultListener implements AdapterView.OnItemClickListener {
	final GroupChatClassifySecond activity;

	ClassifyPickResultListener(GroupChatClassifySecond activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		if (position < 1 || position > activity.items.size())
			return;
		KeyValue item = (KeyValue) activity.items.get(position - 1);
		Intent data = new Intent();
		data.putExtra("classify_name", item.getValue());
		data.putExtra("classify_id", item.getKey());
		activity.setResult(GroupChatClassifySecond.RESULT_OK, data);
		activity.finish();
	}
}
