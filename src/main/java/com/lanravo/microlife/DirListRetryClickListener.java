/*
 * On each click, asks Dir_list to show more items through its static showMoreItems method.
 */
package com.lanravo.microlife;

import android.view.View;

final class DirListRetryClickListener implements View.OnClickListener {
    final Dir_list owner;

    DirListRetryClickListener(Dir_list host) {
        owner = host;
    }

    @Override
    public final void onClick(View v) {
        Dir_list.showMoreItems(owner);
    }
}
