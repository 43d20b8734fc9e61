/*
 * Keeps the footer of the editor's result list in step with how many results are loaded compared
 * with the total count. It does nothing when no footer view exists.
 */
package com.lanravo.microlife;

final class EditorFooterRunnable implements Runnable {
    private final Boolean isFirstLoad;
    final SearchBangWithInputEditor editor;

    EditorFooterRunnable(SearchBangWithInputEditor editor, Boolean isFirstLoad) {
        this.editor = editor;
        this.isFirstLoad = isFirstLoad;
    }

    @Override
    public final void run() {
        // Drops the footer once all results are loaded; adds it on a first load while more remain.
        if (editor.footerView != null) {
            if (editor.listView.getFooterViewsCount() > 0
                    && editor.listView.getAdapter() != null) {
                // Example: with 20 bangs loaded and totalCount 20, the footer is removed. With 12
                // of 20 loaded, it stays.
                if (editor.bangs.size() >= editor.totalCount) {
                    editor.listView.removeFooterView(editor.footerView);
                }
            } else if (editor.listView.getFooterViewsCount() == 0
                    && this.isFirstLoad && editor.bangs.size() < editor.totalCount) {
                // The footer is added only on a first load with results still pending, for example
                // 10 of 35, and only when none is attached, so repeats never stack footers.
                editor.listView.addFooterView(editor.footerView);
            }
        }
    }
}
