/*
 * Menu-item handler that captures a reply's list index and two strings when the context menu is
 * built and, when the item is tapped, passes them to the host topic's confirmDeleteReply, which
 * decides what follows.
 */
package com.lanravo.microlife;

import android.view.MenuItem;
import android.view.MenuItem.OnMenuItemClickListener;

final class DeleteReplyMenuItemListener implements OnMenuItemClickListener
{
	DeleteReplyMenuItemListener(
			TopicPostAdapterContextMenuListener outer,
			CharSequence text2, int index2, String key2, String value2)
	{
		this.outer = outer;
		text = text2;
		index = index2;
		key = key2;
		value = value2;
	}
	final TopicPostAdapterContextMenuListener outer;
	private final CharSequence text;
	private final int index;
	private final String key;
	private final String value;
	@Override
    public final boolean onMenuItemClick(MenuItem item)
    {
    	text.toString();
		outer.owner.hostTopic.confirmDeleteReply(index, key, value);
        // Returning true marks the click as handled, so no further menu handling runs.
        return true;
    }
}
