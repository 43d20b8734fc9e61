/*
 * Copies the raw text of one post row to the clipboard when its context-menu item is chosen, then
 * shows a toast saying whether it worked.
 */
package com.lanravo.microlife;

import android.text.ClipboardManager;
import android.view.MenuItem;
import android.widget.Toast;

import java.util.Map;

final class CopyMenuItemListener implements MenuItem.OnMenuItemClickListener {
	final TopicPostAdapterContextMenuListener owner;
	private final int floor;

	CopyMenuItemListener(TopicPostAdapterContextMenuListener listener, int floorNum) {
		owner = listener;
		floor = floorNum;
	}

	@Override
	public final boolean onMenuItemClick(MenuItem item) {
		try {
			// floor is used as the index into the adapter's items. A missing row or a non-string
			// content value throws, and the catch then shows the failure toast instead.
			android.text.ClipboardManager clip = (ClipboardManager) owner.owner.topic.getSystemService("clipboard");
			clip.setText((String) ((Map<?, ?>) owner.owner.items.get(floor)).get("raw_topic_content"));
			Toast.makeText(owner.owner.context, "已经拷贝到剪切版", Toast.LENGTH_SHORT).show();
		} catch (Exception e) {
			e.printStackTrace();
			Toast.makeText(owner.owner.context, "拷贝失败", Toast.LENGTH_SHORT).show();
		}
		// Returning true marks the click as handled.
		return true;
	}
}
