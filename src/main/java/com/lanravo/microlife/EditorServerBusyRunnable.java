/*
 * Shows a fixed short toast about the server being busy on the editor screen, then hides the
 * loading indicator.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class EditorServerBusyRunnable implements Runnable {
    final SearchBangWithInputEditor editor;

    EditorServerBusyRunnable(SearchBangWithInputEditor editor) {
        this.editor = editor;
    }

    @Override
    public final void run() {
        Toast.makeText(editor, "网络繁忙,请稍后再试!", Toast.LENGTH_SHORT).show();
        SearchBangWithInputEditor.hideLoading(editor);
    }
}
