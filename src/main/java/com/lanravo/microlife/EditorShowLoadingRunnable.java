/*
 * Calls the editor's static searchBangs with its flag set to true, wrapped as a Runnable for a
 * thread or handler.
 */
package com.lanravo.microlife;

final class EditorShowLoadingRunnable implements Runnable {
    final SearchBangWithInputEditor editor;

    EditorShowLoadingRunnable(SearchBangWithInputEditor editor) {
        this.editor = editor;
    }

    @Override
    public final void run() {
        SearchBangWithInputEditor.searchBangs(editor, true);
    }
}
