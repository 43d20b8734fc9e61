/*
 * Shows search results in the editor's list. A first load builds and attaches a new adapter, while
 * later loads only notify the existing adapter that bangs has changed. Both paths end by hiding
 * the loading indicator.
 */
package com.lanravo.microlife;

final class EditorAdapterUpdateRunnable implements Runnable {
    private final Boolean isFirstLoad;
    final SearchBangWithInputEditor editor;

    EditorAdapterUpdateRunnable(SearchBangWithInputEditor editor, Boolean isFirstLoad) {
        this.editor = editor;
        this.isFirstLoad = isFirstLoad;
    }

    @Override
    public final void run() {
        if (this.isFirstLoad) {
            editor.bangAdapter = new EditorResultAdapter(editor, editor,
                    editor.bangs, new String[] { "title" },
                    new int[] { R.id.textViewBangName });
            editor.listView.setAdapter(editor.bangAdapter);
            SearchBangWithInputEditor.hideLoading(editor);
        } else {
            // On this path, bangAdapter must already have been created by an earlier first load.
            editor.bangAdapter.notifyDataSetChanged();
            SearchBangWithInputEditor.hideLoading(editor);
        }
    }
}
