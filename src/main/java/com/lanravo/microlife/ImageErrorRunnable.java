package com.lanravo.microlife;

/**
 * Shows the fallback image resource when the local image could not be decoded.
 */
final class ImageErrorRunnable implements Runnable {
    final ImagePagerAdapter adapter;

    private final ImageViewHolder holder;

    ImageErrorRunnable(ImagePagerAdapter adapter, ImageViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    public final void run() {
        // Runs on the UI thread so the fallback drawable can be set on the recycled item view.
        this.holder.photoView.setImageResource(R.drawable.xiangsi_fail);
    }
}
