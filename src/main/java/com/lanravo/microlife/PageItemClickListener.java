/*
 * Applies a dropdown pick: shows the chosen item text, stores position as filterType, shows
 * favPanel, closes the popup, resets the arrow, then loads page 1 on a new thread.
 */
package com.lanravo.microlife;

import android.view.View;
import android.widget.AdapterView;

final class PageItemClickListener implements AdapterView.OnItemClickListener {
    final Topic owner;

    PageItemClickListener(Topic topic) {
        owner = topic;
    }

    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        owner.dropdownText.setText(owner.dropdownItems[position]);
        owner.filterType = position;
        owner.favPanel.setVisibility(View.VISIBLE);
        owner.loadingPopup.dismiss();
        owner.dropdownArrow.setImageResource(R.drawable.down_arrow);

        new Thread(new LoadSelectedPageTask(this)).start();
    }
}
