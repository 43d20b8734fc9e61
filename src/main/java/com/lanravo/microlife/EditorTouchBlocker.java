/*
 * Touch listener that returns true for every event. The view it is attached to consumes all
 * touches, so none reach other handlers.
 */
package com.lanravo.microlife;

import android.view.MotionEvent;
import android.view.View;

final class EditorTouchBlocker implements View.OnTouchListener {
    final SearchBangWithInputEditor editor;

    EditorTouchBlocker(SearchBangWithInputEditor editor) {
        this.editor = editor;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        return true;
    }
}
