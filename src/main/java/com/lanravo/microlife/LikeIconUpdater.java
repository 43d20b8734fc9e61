/*
 * Runs on the UI thread after a click handled by StartLoadingClickListener, and reaches the
 * activity through LoadThreadTask and that listener. It acts only when toggleLike returns true: it
 * sets the unlike icon for likeState 0 or the liked icon otherwise, then dismisses the popup if
 * one exists. A false result leaves the screen unchanged.
 */
package com.lanravo.microlife;

final class LikeIconUpdater implements Runnable {
    final LoadThreadTask this$2;
    
    LikeIconUpdater(LoadThreadTask task) {
        this$2 = task;
    }
    
    @Override
    public void run() {
        if (this$2.this$1.this$0.toggleLike()) {
            if (this$2.this$1.this$0.likeState == 0) {
                this$2.this$1.this$0.emptyDrawable = this$2.this$1.this$0.getResources().getDrawable( R.drawable.unlike );
                this$2.this$1.this$0.likeButton.setImageDrawable( this$2.this$1.this$0.emptyDrawable );
            } else {
                this$2.this$1.this$0.emptyDrawable = this$2.this$1.this$0.getResources().getDrawable( R.drawable.like2 );
                this$2.this$1.this$0.likeButton.setImageDrawable( this$2.this$1.this$0.emptyDrawable );
            }
            if (this$2.this$1.this$0.popupWindow != null) this$2.this$1.this$0.popupWindow.dismiss();
        }
    }
}
