/*
 * Drives paging in the editor's result list. When scrolling changes state with the last row
 * visible and more results remain, it fetches a further page on a background thread.
 */
package com.lanravo.microlife;

import android.view.View;
import android.widget.AbsListView;

final class EditorScrollListener implements AbsListView.OnScrollListener {
    final SearchBangWithInputEditor editor;

    EditorScrollListener(SearchBangWithInputEditor editor) {
        this.editor = editor;
    }

    /**
     * Left empty: only changes in scroll state start a load.
     */
    @Override
    public final void onScroll(AbsListView view, int firstVisibleItem,
            int visibleItemCount, int totalItemCount) {
    }

    @Override
    public final void onScrollStateChanged(AbsListView view, int scrollState) {
        // Loads the next page once the last row is visible and more results remain.
        if (editor.bangAdapter != null
                && view.getLastVisiblePosition() == view.getCount() - 1) {
            // Example: with 20 of 45 results loaded and no load running, a load starts. The
            // loading flag is set before the thread starts, so further scroll events skip while it
            // stays true.
            if (editor.bangs.size() < editor.totalCount && !editor.loading) {
                editor.loading = true;
                editor.loadingLayout.setVisibility(View.VISIBLE);
                new Thread(new BangEditorReloadRunnable(this)).start();
            }
        }
    }
}
