/*
 * Shows a fixed long toast about a timed-out request on the editor screen, then hides the loading
 * indicator.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class EditorTimeoutRunnable implements Runnable {
    final SearchBangWithInputEditor editor;

    EditorTimeoutRunnable(SearchBangWithInputEditor editor) {
        this.editor = editor;
    }

    @Override
    public final void run() {
        Toast.makeText(editor, "请求超时", Toast.LENGTH_LONG).show();
        SearchBangWithInputEditor.hideLoading(editor);
    }
}
