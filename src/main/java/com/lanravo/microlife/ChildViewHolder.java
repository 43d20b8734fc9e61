/*
 * Caches the avatar, nickname and status views of one child row, so rebinding a recycled row skips
 * findViewById.
 */
package com.lanravo.microlife;

import android.widget.ImageView;
import android.widget.TextView;

final class ChildViewHolder {
	final GroupedListAdapter owner;
	ImageView avatar;
	TextView nickname;
	TextView status;
	
	ChildViewHolder(GroupedListAdapter owner) {
		this.owner=owner;
	}
}
