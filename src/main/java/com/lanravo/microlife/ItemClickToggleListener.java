/*
 * Flips the activity's controlsHidden flag on each item click and shows (0, VISIBLE) or hides (8,
 * GONE) emptyLayout and commentLayout to match. PhotoSelectionListener sets the same flag to true
 * on every selection, so the first tap after a swipe brings the controls back.
 */
package com.lanravo.microlife;

import android.view.View;
import android.widget.AdapterView;

final class ItemClickToggleListener implements AdapterView.OnItemClickListener {
    final MicroDiaryPhotoBigActivity this$0;
    
    ItemClickToggleListener(MicroDiaryPhotoBigActivity activity) {
        this$0 = activity;
    }
    
    @Override
    public void onItemClick(AdapterView<?> parent, View v, int i, long id) {
        if (this$0.controlsHidden) {
            this$0.controlsHidden = false;
            this$0.emptyLayout.setVisibility( 0 );
            this$0.commentLayout.setVisibility( 0 );
        } else {
            this$0.controlsHidden = true;
            this$0.emptyLayout.setVisibility( 8 );
            this$0.commentLayout.setVisibility( 8 );
        }
    }
}
