/*
 * Scroll listener for Bang's list with two jobs on each scroll-state change: it binds images to
 * the visible rows, and it starts loading the next page when the last row shows. isLoadingMore is
 * true while the list is moving. Images are bound only when the list is idle, at its top, or
 * reaches past the adapter's count.
 */
package com.lanravo.microlife;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;

import java.util.HashMap;

final class PhotoWallTask implements android.widget.AbsListView.OnScrollListener {
    final Bang bang;

    PhotoWallTask(Bang bang) {
        this.bang = bang;
    }

    @Override
    public final void onScroll(AbsListView arg1, int arg2, int arg3, int arg4) {
    }

    @Override
    public final void onScrollStateChanged(AbsListView listView, int scrollState) {
        switch (scrollState) {
            case 0: // SCROLL_STATE_IDLE
                bang.isLoadingMore = false;
                break;
            case 1: // SCROLL_STATE_TOUCH_SCROLL
                bang.isLoadingMore = true;
                break;
            case 2: // SCROLL_STATE_FLING
                bang.isLoadingMore = true;
                break;
            default:
                break;
        }

        int firstVisibleItem = listView.getFirstVisiblePosition();
        int visibleItemCount = listView.getChildCount();

        // Rows are bound when idle, at the top, or when first plus visible exceeds the adapter
        // count, as with first 18 and 5 visible against 20 items.
        if (bang.listAdapter != null && (scrollState == 0
                || visibleItemCount + firstVisibleItem > bang.listAdapter.getCount() || firstVisibleItem == 0)) {
            bang.isLoadingMore = false;

            int minPos = listView.getFirstVisiblePosition();
            int maxPos = listView.getLastVisiblePosition();
            for (int pos = minPos; pos <= maxPos; pos++) {
                // Positions 0 and 1 have no data entry, so position p reads dataList index p minus
                // 2. The last visible child is skipped when it is the footer.
                if (pos >= 2 && (pos != maxPos || !listView.getChildAt(pos
                        - minPos).equals(bang.footerView))) {
                    // Skips positions beyond the data, as with position 12 when only 10 entries
                    // exist.
                    if (pos - 2 < bang.dataList.size() && bang.dataList.size() > 0) {
                        String photoUrl = (String) ((HashMap) bang.dataList.get(pos - 2)).get("face");
                        String photoId = ((String) ((HashMap) bang.dataList.get(pos - 2)).get("tid"));

                        // getChildAt counts only visible children, so the index is pos minus
                        // minPos.
                        View view = listView.getChildAt(pos - minPos);
                        ImageView photoImage = (ImageView) view.findViewById(R.id.mview);

                        if (photoImage != null) {
                            if (photoUrl != null && photoUrl.length() > 0 && !photoUrl.equals("http://static.example")) {
                                // The _bang suffix keys this load in the shared loader, and while
                                // that key is loading the row shows the placeholder.
                                photoImage.setTag(photoId + "_bang");
                                if (MainTab.getImageLoader(
                                        bang.getApplicationContext()).isLoading(photoId
                                                + "_bang")) {
                                    photoImage.setImageResource(R.drawable.p_image_bg);
                                } else {
                                    Bitmap faceBitmap= MainTab.getImageLoader(bang.getApplicationContext()).loadBitmap(photoUrl,
                                            photoId + "_bang", new PhotoWallImageCallback(PhotoWallTask.this), Boolean.valueOf(false));
                                    if (faceBitmap != null) {
                                        photoImage.setImageBitmap(faceBitmap);
                                    } else {
                                        photoImage.setImageResource(R.drawable.p_image_bg);
                                    }
                                }
                            } else {
                                photoImage.setImageResource(R.drawable.p_image_bg);
                            }
                        }
                    }
                }
            }
        }

        // Loads the next page when the last row is visible, fewer than Bang.totalCount items are
        // held, and no load is running. isRefreshing is set before the thread starts so later
        // scroll events do not start a second load.
        if (bang.listAdapter != null && listView.getLastVisiblePosition() == listView.getCount() - 1 && bang.dataList.size() < Bang.totalCount && !bang.isRefreshing) {
            bang.isRefreshing = true;
            bang.loadingLayout.setVisibility(View.VISIBLE);
            new Thread(new PhotoWallTaskFinish(PhotoWallTask.this)).start();
        }
    }
}
