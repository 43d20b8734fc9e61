/*
 * Click listener for three tabs on Fu_jin_la_ma. It slides a floating label on dragLayer under the
 * tapped tab, shows the matching list view while hiding the other two, starts that tab's data load
 * and records filterType. State lives on the activity: currentTab decides whether a tap changes
 * anything, and currentX holds where the last animation left the label, so the next animation
 * starts there. Tapping the tab that is already current only resets the label's text and colour.
 */
package com.lanravo.microlife;

import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.RelativeLayout;
import android.widget.TextView;

final class FuJinLaMaTabClickListener implements android.view.View.OnClickListener {

	FuJinLaMaTabClickListener(Fu_jin_la_ma activity) {
		this.activity = activity;
	}

	public final void onClick(View v) {
		int toX = 0;
        boolean isNeedSmoth = false;

		// initTabs and initDragView run while hasScrolled is false, before the view tagged "move"
		// is looked up from dragLayer.
		if (!activity.hasScrolled) {
			activity.initTabs();
			activity.initDragView();
		}
		final TextView tv = (TextView) activity.dragLayer
				.findViewWithTag("move");
		// Gravity 17 is CENTER, which centres the label text both ways.
		tv.setGravity(17);
		tv.setText(activity.firstTabText.getText());
		tv.setTextColor(activity.getResources().getColor(R.color.white));
		// An id matching none of the three tabs leaves the label showing firstTabText as set
		// above, and no animation runs.
		switch (v.getId()) {

		case R.id.tab_me:
			if (activity.currentTab != R.id.tab_me) {
				isNeedSmoth = true;
                RelativeLayout l = (RelativeLayout) activity.firstTabText
                        .getParent();
                // toX centres the label under the tab: the tab's left inside its parent, plus the
                // parent's left, plus half the tab width, minus half of itemWidth. For example, 10
                // + 200 + 120/2 - 100/2 = 220.
                toX = (activity.firstTabText.getLeft() + l.getLeft()
                        + activity.firstTabText.getWidth() / 2 - activity.itemWidth / 2);
                activity.currentTab = R.id.tab_me;
                tv.setText(activity.firstTabText.getText());
                tv.setTextColor(activity.getResources().getColor(R.color.white));

                // Only one of the three lists is visible at a time. Each tab starts its own load:
                // startLocation here, fetchPlaza(true) for tab_friend, and fetchMyBang(true) for
                // tab_more.
                activity.sameAgeListView.setVisibility(View.VISIBLE);
                activity.plazaListView.setVisibility(View.GONE);
                activity.myBangListView.setVisibility(View.GONE);
                activity.startLocation(activity.getApplicationContext());
                activity.filterType = "1";
                break;
			}

			// The same tab was tapped again: there is no animation, list switch or fetch, and only
			// the label's text and colour are set once more.
			tv.setText(activity.firstTabText.getText());
			tv.setTextColor(activity.getResources().getColor(R.color.white));

			break;

		case R.id.tab_friend:

			if (activity.currentTab != R.id.tab_friend) {
				isNeedSmoth = true;
                RelativeLayout l = (RelativeLayout) activity.secondTabText
                        .getParent();
                // Same centring formula as the first tab, measured from the second tab's position.
                toX = (activity.secondTabText.getLeft() + l.getLeft()
                        + activity.secondTabText.getWidth() / 2 - activity.itemWidth / 2);
                activity.currentTab = R.id.tab_friend;

                tv.setText(activity.secondTabText.getText());
                tv.setTextColor(activity.getResources().getColor(R.color.white));

                activity.sameAgeListView.setVisibility(View.GONE);
                activity.plazaListView.setVisibility(View.VISIBLE);
                activity.myBangListView.setVisibility(View.GONE);
                activity.fetchPlaza(true);
                activity.filterType = "2";
				break;
			}

			tv.setText(activity.secondTabText.getText());
			tv.setTextColor(activity.getResources().getColor(R.color.white));
			break;

		case R.id.tab_more:
			if (activity.currentTab != R.id.tab_more) {
				isNeedSmoth = true;
                RelativeLayout l = (RelativeLayout) activity.thirdTabText
                        .getParent();
                // Same centring formula, measured from the third tab and its parent.
                toX = (activity.thirdTabText.getLeft() + l.getLeft()
                        + activity.thirdTabText.getWidth() / 2 - activity.itemWidth / 2);
                activity.currentTab = R.id.tab_more;
                tv.setText(activity.thirdTabText.getText());
				tv.setTextColor(activity.getResources().getColor(R.color.white));

				activity.sameAgeListView.setVisibility(View.GONE);
				activity.plazaListView.setVisibility(View.GONE);
				activity.myBangListView.setVisibility(View.VISIBLE);
				activity.fetchMyBang(true);
				activity.filterType = "3";
				break;
			}

            tv.setText(activity.thirdTabText.getText());
            tv.setTextColor(activity.getResources().getColor(R.color.white));
		}
        if (isNeedSmoth) {
            // The animation runs from the stored currentX to toX - dragStartX + 100, and currentX
            // is set to that end so the next tap continues from here. For example, toX 220 and
            // dragStartX 150 give 170.
            TranslateAnimation animation = new TranslateAnimation(activity.currentX, toX - activity.dragStartX + 100, 0, 0);
            activity.currentX = toX - activity.dragStartX + 100;
            animation.setDuration(250);
            // fillAfter keeps the label at the end offset once the 250 ms animation finishes,
            // since the animation alone does not move its layout position.
            animation.setFillAfter(true);
            // Brought to front so the label draws above the tab views it slides over.
            tv.bringToFront();
            tv.startAnimation(animation);
        }

	}

	final Fu_jin_la_ma activity;
}
