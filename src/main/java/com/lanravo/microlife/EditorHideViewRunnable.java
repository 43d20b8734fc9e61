/*
 * Second step of the delayed hide. It reaches the editor through the runnable that posted it and
 * sets the editor's loading layout to GONE.
 */
package com.lanravo.microlife;

import android.view.View;

final class EditorHideViewRunnable implements Runnable {
    final EditorHideDelayRunnable parent;

    EditorHideViewRunnable(EditorHideDelayRunnable parent) {
        this.parent = parent;
    }

    @Override
    public final void run() {
        parent.editor.loadingLayout.setVisibility(View.GONE);
    }
}
