/*
 * Completion callback: when the done signal arrives, the editor refreshes its own list of bangs.
 */
package com.lanravo.microlife;

final class EditorCallback implements DoneCallback {
    final SearchBangWithInputEditor editor;

    EditorCallback(SearchBangWithInputEditor editor) {
        this.editor = editor;
    }

    @Override
    public final void onDone() {
        editor.refreshMyBang();
    }
}
