/*
 * Hides the editor's loading layout 200 ms after this runs, by posting a second runnable through a
 * new Handler.
 */
package com.lanravo.microlife;

import android.os.Handler;

final class EditorHideDelayRunnable implements Runnable {
    final SearchBangWithInputEditor editor;

    EditorHideDelayRunnable(SearchBangWithInputEditor editor) {
        this.editor = editor;
    }

    @Override
    public final void run() {
        // new Handler() binds to the calling thread's Looper, so this must run on a thread that
        // has one, such as the UI thread.
        new Handler().postDelayed(new EditorHideViewRunnable(this), 200);
    }
}
