/*
 * Builds the editor's result adapter over its bangs list, mapping each item's title to the name
 * text view. It then attaches the adapter to the list and hides the loading indicator.
 */
package com.lanravo.microlife;

final class EditorAdapterSetupRunnable implements Runnable {
    final SearchBangWithInputEditor editor;

    EditorAdapterSetupRunnable(SearchBangWithInputEditor editor) {
        this.editor = editor;
    }

    @Override
    public final void run() {
        // Any earlier adapter is replaced, so the list shows bangs as it is now.
        editor.bangAdapter = new EditorResultAdapter(editor, editor,
                editor.bangs, new String[] { "title" },
                new int[] { R.id.textViewBangName });
        editor.listView.setAdapter(editor.bangAdapter);
        SearchBangWithInputEditor.hideLoading(editor);
    }
}
