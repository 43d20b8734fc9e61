/*
 * Click handler that starts a search in the editor by passing the owning editor to its static
 * performSearch.
 */
package com.lanravo.microlife;

import android.view.View;

final class EditorClickListener implements View.OnClickListener {
    final SearchBangWithInputEditor editor;

    EditorClickListener(SearchBangWithInputEditor editor) {
        this.editor = editor;
    }

    @Override
    public final void onClick(View v) {
        SearchBangWithInputEditor.performSearch(editor);
    }
}
