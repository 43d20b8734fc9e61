/*
 * Runs when the scroll view reports its end event. It shows the loading layout, hides the refresh
 * button, rebuilds empty columns and requests falls for bangId with true as the second argument.
 * It then posts onRefreshComplete to the UI thread and calls postRefresh.
 */
package com.lanravo.microlife;

import android.view.View;

final class LoadFinishedCallback implements ScrollEndCallback {
    final Bang_pic_water_fall parent;

    LoadFinishedCallback(final Bang_pic_water_fall activity) {
        super();
        this.parent = activity;
    }

    @Override
    public final void onFinished() {
        this.parent.loadingLayout.setVisibility(View.VISIBLE);
        this.parent.refreshButton.setVisibility(View.GONE);
        // Old columns are removed before initColumns so tiles from the previous load do not stay
        // on screen.
        this.parent.columnsContainer.removeAllViews();
        this.parent.initColumns();
        this.parent.requestFalls(this.parent.bangId, true);
        this.parent.runOnUiThread(new LoadFinishedCallbackRefreshListRunnable(this));
        this.parent.postRefresh();
    }
}
