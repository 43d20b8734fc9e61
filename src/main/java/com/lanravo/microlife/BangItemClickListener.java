/*
 * Handles a tap on an item in the Bang tag popup. It shows the tapped tag's name, picks the sort
 * type, closes the popup and starts a background refresh through RefreshStartTask.
 */
package com.lanravo.microlife;

import android.view.View;
import android.widget.AdapterView;

final class BangItemClickListener implements AdapterView.OnItemClickListener {

    final Bang bang;

    BangItemClickListener(Bang bang) {
        this.bang = bang;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int i, long j) {
        this.bang.cityText.setText(this.bang.tagNames[i]);
        // Tapping the position equal to sortMode uses sortReplace as the sort type. Any other
        // position becomes the sort type directly.
        if (this.bang.sortMode == i) {
            this.bang.sortType = this.bang.sortReplace;
        } else {
            this.bang.sortType = i;
        }
        this.bang.isCityFiltered = false;
        // 0 is View.VISIBLE, so the loading layout shows until the refresh thread's work ends.
        this.bang.loadingLayout.setVisibility(0);
        this.bang.tagPopup.dismiss();
        this.bang.arrowImage.setImageResource(R.drawable.down_arrow);
        new Thread(new RefreshStartTask(this)).start();
    }
}
