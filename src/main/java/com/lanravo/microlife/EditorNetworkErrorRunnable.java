/*
 * Shows a fixed short toast about the network on the editor screen, then hides the loading
 * indicator so the screen can be used again.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class EditorNetworkErrorRunnable implements Runnable {
    final SearchBangWithInputEditor editor;

    EditorNetworkErrorRunnable(SearchBangWithInputEditor editor) {
        this.editor = editor;
    }

    @Override
    public final void run() {
        Toast.makeText(editor, "网络不可用", Toast.LENGTH_SHORT).show();
        SearchBangWithInputEditor.hideLoading(editor);
    }
}
