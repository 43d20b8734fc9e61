/*
 * Calls the editor's static searchBangs with its flag set to false, wrapped as a Runnable for a
 * thread or handler.
 */
package com.lanravo.microlife;

final class EditorHideLoadingRunnable implements Runnable {
    final SearchBangWithInputEditor editor;

    EditorHideLoadingRunnable(SearchBangWithInputEditor editor) {
        this.editor = editor;
    }

    @Override
    public final void run() {
        SearchBangWithInputEditor.searchBangs(editor, false);
    }
}
