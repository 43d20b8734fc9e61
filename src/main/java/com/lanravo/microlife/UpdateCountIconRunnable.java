/*
 * Updates PhotoDetail's like button background and like count label from the values captured at
 * construction.
 */
package com.lanravo.microlife;

final class UpdateCountIconRunnable implements Runnable {
    final PhotoDetail photoDetail;
    private final int iconState;
    private final int count;

    UpdateCountIconRunnable(PhotoDetail photoDetail, int iconState, int count) {
        this.photoDetail = photoDetail;
        this.iconState = iconState;
        this.count = count;
    }

    @Override
    public final void run() {
        // iconState 0 shows the normal like image and 1 the selected one; any other value leaves
        // the background unchanged.
        if (this.iconState == 0) {
            this.photoDetail.refreshButton.setBackgroundResource(R.drawable.photo_like_normal);
        } else if (this.iconState == 1) {
            this.photoDetail.refreshButton.setBackgroundResource(R.drawable.photo_like_select);
        }
        // Example: a count of 12 sets the label text to "12".
        this.photoDetail.likeCountView.setText(new StringBuilder(String.valueOf(this.count)).toString());
    }
}
