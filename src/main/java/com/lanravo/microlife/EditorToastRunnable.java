/*
 * Shows a caller-supplied message as a long toast on the editor screen, then hides the loading
 * indicator. The toast and the view change need the UI thread.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class EditorToastRunnable implements Runnable {
    private final String message;
    final SearchBangWithInputEditor editor;

    EditorToastRunnable(SearchBangWithInputEditor editor, String message) {
        this.editor = editor;
        this.message = message;
    }

    @Override
    public final void run() {
        Toast.makeText(editor, this.message, Toast.LENGTH_LONG).show();
        SearchBangWithInputEditor.hideLoading(editor);
    }
}
