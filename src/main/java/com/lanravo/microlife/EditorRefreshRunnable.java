/*
 * Refreshes the editor's list adapter and then hides the loading indicator, both through the
 * editor's static helpers. Both steps touch views, so this runs on the UI thread.
 */
package com.lanravo.microlife;

final class EditorRefreshRunnable implements Runnable {
    final SearchBangWithInputEditor editor;

    EditorRefreshRunnable(SearchBangWithInputEditor editor) {
        this.editor = editor;
    }

    @Override
    public final void run() {
        SearchBangWithInputEditor.refreshAdapter(editor);
        SearchBangWithInputEditor.hideLoading(editor);
    }
}
