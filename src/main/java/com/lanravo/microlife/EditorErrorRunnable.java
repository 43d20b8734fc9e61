/*
 * Shows the message of a failed request's exception as a long toast on the editor screen, then
 * hides the loading indicator.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class EditorErrorRunnable implements Runnable {
    private final Exception error;
    final SearchBangWithInputEditor editor;

    EditorErrorRunnable(SearchBangWithInputEditor editor, Exception error) {
        this.editor = editor;
        this.error = error;
    }

    @Override
    public final void run() {
        // An exception without a message gets a fixed fallback text instead.
        if (this.error.getMessage() == null || this.error.getMessage().toString() == null) {
            Toast.makeText(editor, "请求失败", Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(editor, this.error.getMessage().toString(), Toast.LENGTH_LONG).show();
        }
        SearchBangWithInputEditor.hideLoading(editor);
    }
}
