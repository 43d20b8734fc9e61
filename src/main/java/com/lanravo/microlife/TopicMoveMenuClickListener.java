/*
 * Menu click handler that opens MoveTopic for one topic, passing its title and tid plus the bang
 * id and bang name from the activity reached through host.holder.bang.
 */
package com.lanravo.microlife;

import android.content.Intent;
import android.view.MenuItem;

final class TopicMoveMenuClickListener implements MenuItem.OnMenuItemClickListener {
    final TopicContextMenuListener host;
    private final String title;
    private final String tid;

    TopicMoveMenuClickListener(TopicContextMenuListener topiccontextmenulistener, String title, String tid) {
        host = topiccontextmenulistener;
        this.title = title;
        this.tid = tid;
    }

    @Override
	public final boolean onMenuItemClick(MenuItem menuitem) {
        Intent intent1 = new Intent(host.holder.bang, MoveTopic.class);
        intent1.putExtra("title", title);
        intent1.putExtra("tid", tid);
        intent1.putExtra("bid", host.holder.bang.bangId);
        // The bang name is read from memberText at click time, so it carries whatever that view
        // shows then.
        intent1.putExtra("bangname", host.holder.bang.memberText.getText().toString());
        host.holder.bang.startActivity(intent1);
        // Returning true marks the click as handled, so no further menu handling runs for it.
        return true;
    }
}
