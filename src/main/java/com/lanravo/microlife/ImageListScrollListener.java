/*
 * Scroll listener for the activity's timeline list that does its work on each scroll-state change.
 * It keeps the static MicroDiaryActivity.sAutoRefresh flag true while the list moves. Once the
 * list settles, reaches the top or shows its end, it binds images for the visible rows: the
 * album's image count picks which of five ImageViews show, a bitmap the loader returns at once is
 * applied directly, and a slot-specific ImageCallback receives bitmaps that arrive later. When the
 * last position is visible it starts ListPageLoadTask on a new thread, guarded by the activity's
 * loadingFlag.
 */
package com.lanravo.microlife;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.ImageView;
import com.lanravo.model.Album;
import com.lanravo.model.VideoRecord;
import com.lanravo.widget.ImageLoadCallback;

final class ImageListScrollListener implements OnScrollListener {
    final MicroDiaryActivity activity;

    ImageListScrollListener(final MicroDiaryActivity self) {
        this.activity = self;
    }

    /**
     * Per-frame scroll positions are ignored; all work happens on scroll-state changes.
     */
    @Override
    public void onScroll(final AbsListView view, final int firstVisibleItem, final int visibleItemCount,
            final int totalItemCount) {
    }

    @Override
    public void onScrollStateChanged(final AbsListView view, final int scrollState) {
        // Fling and touch scroll set sAutoRefresh and idle clears it; any other state value leaves
        // it as it was.
        switch (scrollState) {
            case OnScrollListener.SCROLL_STATE_FLING:
                MicroDiaryActivity.sAutoRefresh = true;
                break;
            case OnScrollListener.SCROLL_STATE_IDLE:
                MicroDiaryActivity.sAutoRefresh = false;
                break;
            case OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
                MicroDiaryActivity.sAutoRefresh = true;
                break;
        }
        int firstPositon = view.getFirstVisiblePosition();
        int visiCount = view.getChildCount();
        // Images are bound when the list is idle, when first position plus child count exceeds the
        // adapter count (first 8, 5 children and 12 items gives 13 > 12, so the end is on screen),
        // or when the top row is shown.
        if (this.activity.listAdapter != null
                && (scrollState == OnScrollListener.SCROLL_STATE_IDLE || (visiCount + firstPositon) > this.activity.listAdapter.getCount() || firstPositon == 0)) {
            // Clearing the flag here also covers the end and top cases reached during a fling or
            // touch scroll.
            MicroDiaryActivity.sAutoRefresh = false;
            int firstVisi = view.getFirstVisiblePosition();
            int lastVisi = view.getLastVisiblePosition();
            // Any exception, such as a non-numeric owner in parseInt or a row view without one of
            // the image ids, is printed and ends the loop for all remaining rows.
            try {
                for (int index = firstVisi; index <= lastVisi; index++) {
                    // Position 0 is skipped, and so is the last visible position when its child
                    // view is the activity's headerView. getChildAt takes an index relative to the
                    // first visible row, hence index - firstVisi.
                    if (index > 0 && (index != lastVisi || view.getChildAt(index - firstVisi).equals(this.activity.headerView) == false)) {
                        // Items sit one below their list positions: firstVisi 3 to lastVisi 7
                        // reads children 0 to 4 and pendingItems 2 to 6. Positions past the end of
                        // pendingItems are skipped.
                        if (index - 1 >= this.activity.pendingItems.size()) {
                            continue;
                        }
                        Album album = (Album) this.activity.pendingItems.get(index - 1);
                        // The owner string is parsed as an integer, and only rows where it is
                        // positive get images.
                        int messageType = Integer.parseInt(album.getOwner());
                        int imageCount = album.getImages().size();
                        if (messageType > 0) {
                            ImageView largeImage = (ImageView) view.getChildAt(index - firstVisi).findViewById(R.id.large_image);
                            ImageView leftImage = (ImageView) view.getChildAt(index - firstVisi).findViewById(R.id.left_image);
                            ImageView middleImage = (ImageView) view.getChildAt(index - firstVisi).findViewById(R.id.middle_image);
                            ImageView rightImage = (ImageView) view.getChildAt(index - firstVisi).findViewById(R.id.right_image);
                            ImageView rightSIngleImage = (ImageView) view.getChildAt(index - firstVisi).findViewById(R.id.right_singleimageview);
                            // Slot order is shared with the ImageCallback classes: 0 left, 1
                            // middle, 2 right, 3 large, 4 single. Each callback writes only to its
                            // own fixed slot.
                            ImageView[] cacheList = { leftImage, middleImage, rightImage, largeImage, rightSIngleImage };
                            // One image: only the single-image view is shown.
                            if (imageCount == 1) {
                                leftImage.setVisibility(View.GONE);
                                middleImage.setVisibility(View.GONE);
                                rightImage.setVisibility(View.GONE);
                                largeImage.setVisibility(View.GONE);
                                rightSIngleImage.setVisibility(View.VISIBLE);
                                String imageUrl = ((VideoRecord) album.getImages().get(0)).getTitle();
                                // The tag is set before the URL check, so a null or empty URL
                                // still overwrites the view's previous tag.
                                cacheList[4].setTag(imageUrl);
                                // A null URL, an empty URL or one fixed rejected string value
                                // skips loading for this row.
                                if (null == imageUrl || "".equals(imageUrl) || imageUrl.equals("http://images.example")) {
                                    continue;
                                }
                                rightSIngleImage.setTag(imageUrl);
                                ImageLoadCallback callback = new ImageCallbackLarge(ImageListScrollListener.this, cacheList);
                                // loadImage takes the URL, the album date, the callback and false.
                                // A non-null return is scaled and applied right away; otherwise
                                // the callback may apply the bitmap later.
                                Bitmap cacheBm = MainTab.getWidgetB(activity.context.getApplicationContext()).loadImage(imageUrl, album.getDate(), callback, false);
                                if (cacheBm != null) {
                                    cacheBm = AppUtils.scaleBitmap(cacheBm, 290, 290);
                                    cacheList[4].setBackgroundDrawable(new BitmapDrawable(cacheBm));
                                }
                            } else if (imageCount == 2) {
                                leftImage.setVisibility(View.VISIBLE);
                                middleImage.setVisibility(View.GONE);
                                rightImage.setVisibility(View.GONE);
                                largeImage.setVisibility(View.VISIBLE);
                                rightSIngleImage.setVisibility(View.GONE);
                                String leftImageUrl = ((VideoRecord) album.getImages().get(0)).getTitle();
                                // An invalid first URL skips only the left load; the second image
                                // is still tried.
                                if (null != leftImageUrl && !"".equals(leftImageUrl) && !leftImageUrl.equals("http://images.example")) {
                                    leftImage.setTag(leftImageUrl);
                                    ImageLoadCallback callback = new ImageCallbackLeft(ImageListScrollListener.this, cacheList);
                                    Bitmap cacheBm = MainTab.getWidgetB(activity.context.getApplicationContext()).loadImage(leftImageUrl, album.getDate(), callback, false);
                                    if (cacheBm != null) {
                                        cacheBm = AppUtils.scaleBitmap(cacheBm, 141, 290);
                                        cacheList[0].setBackgroundDrawable(new BitmapDrawable(cacheBm));
                                    }
                                }
                                String rightImageUrl = ((VideoRecord) album.getImages().get(1)).getTitle();
                                // This continue is the last step of the row, so it skips only the
                                // second load.
                                if (null == rightImageUrl || "".equals(rightImageUrl) || rightImageUrl.equals("http://images.example")) {
                                    continue;
                                }
                                largeImage.setTag(rightImageUrl);
                                ImageLoadCallback callback = new ImageCallbackRight(ImageListScrollListener.this, cacheList);
                                Bitmap cacheBm = MainTab.getWidgetB(activity.context.getApplicationContext()).loadImage(rightImageUrl, album.getDate(), callback, false);
                                if (cacheBm != null) {
                                    cacheBm = AppUtils.scaleBitmap(cacheBm, 141, 290);
                                    cacheList[3].setBackgroundDrawable(new BitmapDrawable(cacheBm));
                                }
                            } else if (imageCount >= 3) {
                                leftImage.setVisibility(View.VISIBLE);
                                middleImage.setVisibility(View.VISIBLE);
                                rightImage.setVisibility(View.VISIBLE);
                                largeImage.setVisibility(View.GONE);
                                rightSIngleImage.setVisibility(View.GONE);
                                String leftImageUrl = ((VideoRecord) album.getImages().get(0)).getTitle();
                                if (null != leftImageUrl && !"".equals(leftImageUrl) && !leftImageUrl.equals("http://images.example")) {
                                    leftImage.setTag(leftImageUrl);
                                    ImageLoadCallback callback = new ImageCallbackLeadingThird(ImageListScrollListener.this, cacheList);
                                    Bitmap cacheBm = MainTab.getWidgetB(activity.context.getApplicationContext()).loadImage(leftImageUrl, album.getDate(), callback, false);
                                    if (cacheBm != null) {
                                        cacheBm = AppUtils.scaleBitmap(cacheBm, 141, 290);
                                        cacheList[0].setBackgroundDrawable(new BitmapDrawable(cacheBm));
                                    }
                                }
                                String middleImageUrl = ((VideoRecord) album.getImages().get(1)).getTitle();
                                // The middle and right slots scale with 150, 150 instead of the
                                // 141, 290 used for the left slot.
                                if (null != middleImageUrl && !"".equals(middleImageUrl) && !middleImageUrl.equals("http://images.example")) {
                                    middleImage.setTag(middleImageUrl);
                                    ImageLoadCallback callback = new ImageCallbackSecond(ImageListScrollListener.this, cacheList);
                                    Bitmap cacheBm = MainTab.getWidgetB(activity.context.getApplicationContext()).loadImage(middleImageUrl, album.getDate(), callback, false);
                                    if (cacheBm != null) {
                                        cacheBm = AppUtils.scaleBitmap(cacheBm, 150, 150);
                                        cacheList[1].setBackgroundDrawable(new BitmapDrawable(cacheBm));
                                    }
                                }
                                String rightImageUrl = ((VideoRecord) album.getImages().get(2)).getTitle();
                                // As in the two-image case, an invalid third URL just ends this
                                // row.
                                if (null == rightImageUrl || "".equals(rightImageUrl) || rightImageUrl.equals("http://images.example")) {
                                    continue;
                                }

                                rightImage.setTag(rightImageUrl);
                                ImageLoadCallback callback = new ImageCallbackThird(ImageListScrollListener.this, cacheList);
                                Bitmap cacheBm = MainTab.getWidgetB(activity.context.getApplicationContext()).loadImage(rightImageUrl, album.getDate(), callback, false);
                                if (cacheBm != null) {
                                    cacheBm = AppUtils.scaleBitmap(cacheBm, 150, 150);
                                    cacheList[2].setBackgroundDrawable(new BitmapDrawable(cacheBm));
                                }
                            }
                        }
                    } else {
                        continue;
                    }
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        // This runs after every state change, whether or not images were bound. loadingFlag is set
        // before the thread starts, so later scroll events reaching the bottom do not start
        // another load until the task clears it.
        if (this.activity.listAdapter != null && view.getLastVisiblePosition() == (view.getCount() - 1) &&
                !this.activity.loadingFlag) {
            this.activity.loadingFlag = true;
            this.activity.loadingLayout.setVisibility(View.VISIBLE);
            // ListPageLoadTask advances the page on its own thread and clears loadingFlag when
            // done.
            new Thread(new ListPageLoadTask(this)).start();
        }
    }
}
