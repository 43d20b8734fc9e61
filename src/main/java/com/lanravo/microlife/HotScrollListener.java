/*
 * Loads row icons for GroupChatHot's list when scrolling allows it. The scroll state sets the
 * shared isLoading flag. For each visible row, the GroupItem's icon URL is set as the tag of the
 * row's ImageView and fetched through MainTab's image loader. A non-null return is shown at once;
 * otherwise HotImageLoadCallback finds the view later by that tag.
 */
package com.lanravo.microlife;

import android.graphics.Bitmap;
import android.widget.AbsListView;
import android.widget.ImageView;

import com.lanravo.model.GroupItem;

final class HotScrollListener implements AbsListView.OnScrollListener {
    final GroupChatHot hot;

    HotScrollListener(GroupChatHot groupChatHot) {
        this.hot = groupChatHot;
    }

    public final void onScrollStateChanged(AbsListView view, int scrollState) {
        int firstItem;
        // States 0, 1 and 2 are SCROLL_STATE_IDLE, TOUCH_SCROLL and FLING, so isLoading is false
        // only when the list is idle.
        switch (scrollState) {
            case 0:
                this.hot.isLoading = false;
                break;
            case 1:
                this.hot.isLoading = true;
                break;
            case 2:
                this.hot.isLoading = true;
                break;
        }
        firstItem = view.getFirstVisiblePosition();
        int _visibleItemCount = view.getChildCount();
        if (this.hot.tagAdapter == null) {
            return;
        }
        // Icons load when the list is idle, when the visible rows run past the adapter count, or
        // when the top row is in view.
        if (scrollState == 0 || _visibleItemCount + firstItem > this.hot.tagAdapter.getCount() || firstItem == 0) {
            this.hot.isLoading = false;
            firstItem = view.getFirstVisiblePosition();
            // From here the variable holds the last visible position rather than a count, and it
            // bounds the loop.
            _visibleItemCount = view.getLastVisiblePosition();
            for (int i = firstItem; i <= _visibleItemCount; i++) {
                // list position 0 is the header, so item i maps to tags[i - 1]
                if (i > 0 && i - 1 < this.hot.tags.size() && this.hot.tags.size() > 0) {
                    String url = ((GroupItem) this.hot.tags.get(i - 1)).getIconUrl();
                    // getChildAt takes an index among the visible children, so position i maps to
                    // child i - firstItem. For example, with rows 3 to 7 visible, position 3 reads
                    // tags[2] from child 0.
                    ImageView iv = (ImageView) view.getChildAt(i - firstItem).findViewById(R.id.group_touXiang_iv);
                    if (iv != null) {
                        if (url == null || url.length() <= 0 || url.equals("http://open.app.example")) {
                            iv.setImageResource(R.drawable.group_head);
                        } else {
                            iv.setTag(url);
                            // A URL that the loader marks as failed gets group_head without
                            // another load attempt.
                            if (MainTab.getImageLoader(this.hot.getApplicationContext()).isFailed(url)) {
                                iv.setImageResource(R.drawable.group_head);
                            } else {
                                Bitmap bmp = MainTab.getImageLoader(this.hot.getApplicationContext()).loadBitmap(url, url, new HotImageLoadCallback(this), Boolean.valueOf(false));
                                if (bmp != null) {
                                    iv.setImageBitmap(bmp);
                                } else {
                                    iv.setImageResource(R.drawable.group_head);
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }
}
