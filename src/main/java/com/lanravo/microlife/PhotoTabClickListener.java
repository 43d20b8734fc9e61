/*
 * Handles taps on Photo's three tabs: it swaps which content view is visible, reloads that tab's
 * data, records activeTabId and tabType, and slides the shared "move" label to the chosen tab.
 * Before the first switch it calls moveActiveTab and markTabSwitched, guarded by tabSwitched.
 * Tapping the tab that is already active only resets the label's text and color, with no reload or
 * animation. spareCount keeps the end of the last slide so the next one starts there.
 */
package com.lanravo.microlife;

import android.content.Intent;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.RelativeLayout;
import android.widget.TextView;

final class PhotoTabClickListener implements View.OnClickListener {
    final Photo photo;

    PhotoTabClickListener(Photo photo) {
        this.photo = photo;
    }

    @Override
    public final void onClick(View view) {
        // Target x of the label; it stays 0 unless a different tab is chosen, and only that case
        // reads it.
        int i = 0;
        if (!this.photo.tabSwitched) {
            Photo.moveActiveTab(this.photo);
            Photo.markTabSwitched(this.photo);
        }
        // moveContainer must hold a TextView tagged "move", otherwise the lookup yields null and
        // the next call throws.
        TextView textView = (TextView) this.photo.moveContainer.findViewWithTag("move");
        // 17 is Gravity.CENTER.
        textView.setGravity(17);
        textView.setText(this.photo.tabTextOne.getText());
        textView.setTextColor(this.photo.getResources().getColor(R.color.white));
        // Set true only when a tab other than activeTabId was tapped; it alone gates the slide
        // animation.
        boolean switched;
        switch (view.getId()) {
            case R.id.tab1:
                if (this.photo.activeTabId != R.id.tab1) {
                    // Centre of the tab text within the strip minus half of firstTabWidth; e.g.
                    // parent left 0, text left 30, width 60, firstTabWidth 80 gives 0 + 30 + 30 -
                    // 40 = 20.
                    i = (((RelativeLayout) this.photo.tabTextOne.getParent()).getLeft() + (this.photo.tabTextOne.getLeft() + (this.photo.tabTextOne.getWidth() / 2))) - (this.photo.firstTabWidth / 2);
                    this.photo.activeTabId = R.id.tab1;
                    textView.setText(this.photo.tabTextOne.getText());
                    textView.setTextColor(this.photo.getResources().getColor(R.color.white));
                    // Tab 1 shows topListView2 and hides both the scroll view and topListView.
                    this.photo.topListView2.setVisibility(0);
                    this.photo.scrollView.setVisibility(8);
                    this.photo.topListView.setVisibility(8);
                    this.photo.loadingView.setVisibility(0);
                    if (this.photo.columnContainer != null) {
                        this.photo.columnContainer.removeAllViews();
                    }
                    this.photo.loadingView.setVisibility(0);
                    // ReloadTabDataTask runs on a new thread, requesting daily topics and then
                    // calling refreshDone, so the click returns at once.
                    new Thread(new ReloadTabDataTask(this)).start();
                    // Broadcasts the refresh_user_unread_action intent to whatever receivers are
                    // registered for it.
                    this.photo.sendBroadcast(new Intent("refresh_user_unread_action"));
                    this.photo.tabType = "1";
                    switched = true;
                    break;
                }
                // Same tab tapped again: only the label is reset and switched stays false, so
                // nothing reloads or animates.
                textView.setText(this.photo.tabTextOne.getText());
                textView.setTextColor(this.photo.getResources().getColor(R.color.white));
                switched = false;
                break;
            case R.id.tab2:
                if (this.photo.activeTabId != R.id.tab2) {
                    // Same centring formula as tab 1, using the second tab's text view.
                    i = (((RelativeLayout) this.photo.tabTextTwo.getParent()).getLeft() + (this.photo.tabTextTwo.getLeft() + (this.photo.tabTextTwo.getWidth() / 2))) - (this.photo.firstTabWidth / 2);
                    this.photo.activeTabId = R.id.tab2;
                    textView.setText(this.photo.tabTextTwo.getText());
                    textView.setTextColor(this.photo.getResources().getColor(R.color.white));
                    // Tab 2 shows the scroll view; its columns are cleared and then rebuilt by
                    // initColumns on this click thread.
                    this.photo.scrollView.setVisibility(0);
                    this.photo.topListView2.setVisibility(8);
                    this.photo.topListView.setVisibility(8);
                    if (this.photo.columnContainer != null) {
                        this.photo.columnContainer.removeAllViews();
                    }
                    this.photo.initColumns();
                    this.photo.tabType = "2";
                    switched = true;
                    break;
                }
                textView.setText(this.photo.tabTextTwo.getText());
                textView.setTextColor(this.photo.getResources().getColor(R.color.white));
                switched = false;
                break;
            case R.id.tab3:
                if (this.photo.activeTabId != R.id.tab3) {
                    textView.setWidth(-1);
                    textView.setHeight(-1);
                    i = (((RelativeLayout) this.photo.tabTextThree.getParent()).getLeft() + (this.photo.tabTextThree.getLeft() + (this.photo.tabTextThree.getWidth() / 2))) - (this.photo.firstTabWidth / 2);
                    this.photo.activeTabId = R.id.tab3;
                    textView.setText(this.photo.tabTextThree.getText());
                    textView.setTextColor(this.photo.getResources().getColor(R.color.white));
                    // Both badge views are hidden once tab 3 opens.
                    this.photo.badgeSmallView.setVisibility(8);
                    this.photo.badgeLargeView.setVisibility(8);
                    if (this.photo.columnContainer != null) {
                        this.photo.columnContainer.removeAllViews();
                    }
                    this.photo.scrollView.setVisibility(8);
                    this.photo.topListView2.setVisibility(8);
                    this.photo.topListView.setVisibility(0);
                    this.photo.loadingView.setVisibility(0);
                    // Same paging reset as PhotoReloadTask: clear extraDiaryList, set unusedFlag,
                    // restart at diaryPage 1, then reloadData, here called directly on the click
                    // thread.
                    if (this.photo.extraDiaryList != null) {
                        this.photo.extraDiaryList.clear();
                    }
                    this.photo.unusedFlag = true;
                    this.photo.diaryPage = 1;
                    this.photo.reloadData();
                    this.photo.tabType = "3";
                    switched = true;
                    break;
                }
                textView.setText(this.photo.tabTextThree.getText());
                textView.setTextColor(this.photo.getResources().getColor(R.color.white));
                switched = false;
                break;
            // Any other view id is ignored and nothing animates.
            default:
                switched = false;
                break;
        }
        if (switched) {
            // slide the "move" indicator from its last position to the selected tab
            TranslateAnimation translateAnimation = new TranslateAnimation((float) this.photo.spareCount, (float) ((i - this.photo.moveOffsetX) + 100), 0.0f, 0.0f);
            // The end x is saved so the next slide starts where this one stopped; e.g. i 20 and
            // moveOffsetX 10 store 110.
            this.photo.spareCount = (i - this.photo.moveOffsetX) + 100;
            translateAnimation.setDuration(250);
            // Without fill-after the label would jump back to its start once the 250 ms slide
            // ends.
            translateAnimation.setFillAfter(true);
            // bringToFront draws the label above its siblings while it slides.
            textView.bringToFront();
            textView.startAnimation(translateAnimation);
        }
    }
}
