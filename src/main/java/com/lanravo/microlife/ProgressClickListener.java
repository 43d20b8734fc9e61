/*
 * On a click, makes the progress container VISIBLE (0) and starts a new thread running
 * ProgressLoadTask, so the reload happens off the UI thread.
 */
package com.lanravo.microlife;

import android.view.View;

final class ProgressClickListener implements View.OnClickListener {
    final GuanZhu_First_Page page;

    ProgressClickListener(GuanZhu_First_Page page) {
        this.page = page;
    }

    @Override
    public final void onClick(View v) {
        this.page.progressContainer.setVisibility(0);
        new Thread(new ProgressLoadTask(this)).start();
    }
}
