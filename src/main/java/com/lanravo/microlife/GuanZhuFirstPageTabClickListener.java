/*
 * Click handler for the three tab labels of GuanZhu_First_Page. A click on a tab that is not
 * selected records it in selectedTabId, currentTab and currentTabType, and shows one of three
 * lists. It shows progressContainer, clears that tab's unread badge and dot, and starts a thread
 * that reloads the tab through a GuanZhuFirstPageRefresh task. Finally it slides the shared "move"
 * label, retitled with the tab's text, to that tab and keeps the new offset in indicatorTop.
 */
package com.lanravo.microlife;

import android.preference.PreferenceManager;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.RelativeLayout;
import android.widget.TextView;

final class GuanZhuFirstPageTabClickListener implements View.OnClickListener {

    final GuanZhu_First_Page page;

    GuanZhuFirstPageTabClickListener(GuanZhu_First_Page guanZhu_First_Page) {
        this.page = guanZhu_First_Page;
    }

    @Override
    public final void onClick(View view) {
        int right = 0;
        boolean z = true;
        // Guide views are cleared on every tab click unless refreshRequested is set.
        if (!this.page.refreshRequested) {
            this.page.clearGuideView();
            this.page.clearFirstGuide();
        }
        // The label tagged "move" in indicatorContainer is the sliding highlight. It is centred
        // (gravity 17 is Gravity.CENTER) and preset to the first tab's text in white, which is
        // what stays for any view id outside the three tabs.
        TextView textView = (TextView) this.page.indicatorContainer.findViewWithTag("move");
        textView.setGravity(17);
        textView.setText(this.page.tabText1.getText());
        textView.setTextColor(this.page.getResources().getColor(R.color.white));
        switch (view.getId()) {
            case R.id.tab_text1:
                if (this.page.selectedTabId != R.id.tab_text1) {
                    // right is the x that centres the indicator under the tab: parent left + tab
                    // left + half the tab width - half indicatorWidth. For example, 0 + 120 + 80/2
                    // - 60/2 = 130.
                    right = ((RelativeLayout) this.page.tabText1.getParent()).getLeft() + (this.page.tabText1.getLeft() + (this.page.tabText1.getWidth() / 2)) - (this.page.indicatorWidth / 2);
                    this.page.selectedTabId = R.id.tab_text1;
                    textView.setText(this.page.tabText1.getText());
                    textView.setTextColor(this.page.getResources().getColor(R.color.white));
                    // CrashHandler.className is a static field. Each tab writes pageName plus its
                    // own suffix into it.
                    CrashHandler.className = new StringBuilder(String.valueOf(this.page.pageName)).append("_secret").toString();
                    this.page.notifyList.setVisibility(View.GONE);
                    this.page.doingList.setVisibility(View.GONE);
                    this.page.msgBoardList.setVisibility(View.VISIBLE);
                    // The first tab maps to currentTab 3 and currentTabType "3" and is the only
                    // one that shows msgBoardList.
                    this.page.currentTab = 3;
                    this.page.progressContainer.setVisibility(0);
                    this.page.lastTime = "";
                    // lastTime is reset to empty and msgItems is cleared before the reload.
                    // notifyAdapter is refreshed only when it is not null.
                    this.page.msgItems.clear();
                    if (this.page.notifyAdapter != null)
                        this.page.notifyAdapter.notifyDataSetChanged();
                    // onClick runs on the UI thread, so runOnUiThread runs
                    // GuanZhuFirstPageShowTask at once, repeating the visibility set above.
                    this.page.runOnUiThread(new GuanZhuFirstPageShowTask(this));
                    new Thread(new GuanZhuFirstPageRefreshGuangZhuTask(this)).start();
                    this.page.currentTabType = "3";
                    this.page.unreadBadge3.setVisibility(View.GONE);
                    this.page.unreadDot3.setVisibility(View.GONE);
                    break;
                }
                // Clicking the tab that is already selected only restores its text and colour on
                // the label. z = false then skips the reload and the slide.
                textView.setText(this.page.tabText1.getText());
                textView.setTextColor(this.page.getResources().getColor(R.color.white));
                z = false;
                break;
            case R.id.tab_text2:
                if (this.page.selectedTabId != R.id.tab_text2) {
                    right = ((RelativeLayout) this.page.tabText2.getParent()).getLeft() + (this.page.tabText2.getLeft() + (this.page.tabText2.getWidth() / 2)) - (this.page.indicatorWidth / 2);
                    this.page.selectedTabId = R.id.tab_text2;
                    textView.setText(this.page.tabText2.getText());
                    textView.setTextColor(this.page.getResources().getColor(R.color.white));
                    CrashHandler.className = new StringBuilder(String.valueOf(this.page.pageName)).append("_notification").toString();
                    this.page.notifyList.setVisibility(View.GONE);
                    this.page.doingList.setVisibility(View.VISIBLE);
                    this.page.msgBoardList.setVisibility(View.GONE);
                    // The second tab maps to currentTab 1 and currentTabType "2", shows doingList,
                    // and reloads through loadMyNotify(true) on a new thread.
                    this.page.currentTab = 1;
                    this.page.progressContainer.setVisibility(0);
                    new Thread(new GuanZhuFirstPageRefreshNotificationTask(this)).start();
                    this.page.currentTabType = "2";
                    this.page.unreadBadge2.setVisibility(View.GONE);
                    this.page.unreadDot2.setVisibility(View.GONE);
                    break;
                }
                textView.setText(this.page.tabText2.getText());
                textView.setTextColor(this.page.getResources().getColor(R.color.white));
                z = false;
                break;
            case R.id.tab_text3:
                if (this.page.selectedTabId != R.id.tab_text3) {
                    Boolean.valueOf(PreferenceManager.getDefaultSharedPreferences(this.page).getBoolean("isFirstToGuanZhu", true));
                    right = ((RelativeLayout) this.page.tabText3.getParent()).getLeft() + (this.page.tabText3.getLeft() + (this.page.tabText3.getWidth() / 2)) - (this.page.indicatorWidth / 2);
                    this.page.selectedTabId = R.id.tab_text3;
                    textView.setText(this.page.tabText3.getText());
                    textView.setTextColor(this.page.getResources().getColor(R.color.white));
                    CrashHandler.className = new StringBuilder(String.valueOf(this.page.pageName)).append("_guangzhu").toString();
                    this.page.notifyList.setVisibility(View.VISIBLE);
                    this.page.doingList.setVisibility(View.GONE);
                    this.page.msgBoardList.setVisibility(View.GONE);
                    // The third tab maps to currentTab 2 and currentTabType "1", shows notifyList,
                    // and reloads through loadDoingList(true) on a new thread.
                    this.page.currentTab = 2;
                    this.page.progressContainer.setVisibility(0);
                    new Thread(new GuanZhuFirstPageRefreshFollowTask(this)).start();
                    this.page.currentTabType = "1";
                    this.page.unreadBadge1.setVisibility(View.GONE);
                    this.page.unreadDot1.setVisibility(View.GONE);
                    break;
                }
                textView.setText(this.page.tabText3.getText());
                textView.setTextColor(this.page.getResources().getColor(R.color.white));
                z = false;
                break;
            default:
                z = false;
                break;
        }
        // z stays true only after a switch to a different tab, so clicks on the selected tab and
        // other views skip the slide.
        if (z) {
            // slide the indicator from its last offset to the newly selected tab
            TranslateAnimation translateAnimation = new TranslateAnimation((float) this.page.indicatorTop, (float) (right - this.page.indicatorLeft + 100), 0.0f, 0.0f);
            // The end offset is kept so the next slide starts where this one stops: right 130 with
            // indicatorLeft 30 gives 130 - 30 + 100 = 200.
            this.page.indicatorTop = right - this.page.indicatorLeft + 100;
            // 250 ms slide. setFillAfter keeps the label at the end position after the animation
            // instead of letting it snap back.
            translateAnimation.setDuration(250);
            translateAnimation.setFillAfter(true);
            textView.bringToFront();
            textView.startAnimation(translateAnimation);
        }
    }

}
