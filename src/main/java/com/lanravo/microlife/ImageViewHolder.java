package com.lanravo.microlife;

import android.widget.ProgressBar;

import com.lanravo.widget.GroupChatPhotoImageView;

/**
 * Holds the views required by one pager item in the fullscreen image viewer.
 */
final class ImageViewHolder {
    /**
     * Both fields are set once when the item view is inflated and reused on recycle.
     */
    GroupChatPhotoImageView photoView;

    ProgressBar progressBar;
}
