/*
 * Shows a fixed long toast on the editor about a missing or expired login. Unlike the editor's
 * other message runnables, it leaves the loading indicator as it is.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class EditorNotLoggedInRunnable implements Runnable {
    final SearchBangWithInputEditor editor;

    EditorNotLoggedInRunnable(SearchBangWithInputEditor editor) {
        this.editor = editor;
    }

    @Override
    public final void run() {
        Toast.makeText(editor, "没有登录或登录超时", Toast.LENGTH_LONG).show();
    }
}
