package com.lanravo.microlife;

/**
 * Shows the fallback image resource when the network image load fails.
 */
final class ImageLoadFailRunnable implements Runnable {
    final ImagePagerAdapter adapter;

    private final ImageViewHolder holder;

    ImageLoadFailRunnable(ImagePagerAdapter adapter, ImageViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    public final void run() {
        // Posted from getView when starting the network load throws.
        this.holder.photoView.setImageResource(R.drawable.xiangsi_fail);
    }
}
