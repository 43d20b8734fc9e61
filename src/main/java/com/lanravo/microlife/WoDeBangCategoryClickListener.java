/*
 * Click handler for five category tabs that slides a highlight label, the TextView tagged "move",
 * under the tapped tab. It calls moveSelectedTag once on the first click. For a tab not already
 * selected, it records it in selectedCategory, sets currentCid to "1" through "5" and calls
 * loadMyBang synchronously on the click thread. On success it relabels all five tabs from
 * categories, then builds a new MyBangListAdapter and installs it on listView. A new tab then gets
 * a 200 ms slide from the stored moveOffset to its new position. A tap on the already selected tab
 * only resets the label text.
 */
package com.lanravo.microlife;

import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.lanravo.adapter.MyBangListAdapter;
import com.lanravo.model.AuthInfo;

final class WoDeBangCategoryClickListener implements View.OnClickListener {
	final WoDeBangActivity activity;

	WoDeBangCategoryClickListener(WoDeBangActivity wodebangactivity) {
		activity = wodebangactivity;
	}

	@Override
	public final void onClick(View view) {
		// Decides whether the slide animation runs. It is cleared for a repeat tap on the selected
		// tab and for an unknown view id.
		boolean flag = true;
		// tabsLoaded makes moveSelectedTag run only on the first click. The flag is set after the
		// call, so later clicks skip it.
		if (!activity.tabsLoaded) {
			activity.moveSelectedTag();
			activity.tabsLoaded = true;
		}
		// findViewWithTag returns null if no view under moveContainer carries the tag "move", and
		// the next line would then throw.
		TextView textview = (TextView) activity.moveContainer.findViewWithTag("move");
		// 17 is Gravity.CENTER.
		textview.setGravity(17);
		// Default text before the switch. Each tab case overwrites it with the tapped tab's text,
		// and an unknown id keeps the first tab's text.
		textview.setText(activity.categoryText1.getText());
		textview.setTextColor(activity.getResources().getColor(R.color.white));
		// Target left x for the highlight. It stays 0 when no animation will run.
		int i = 0;
		switch (view.getId()) {
		case R.id.bangCategory1Tv:
			if (activity.selectedCategory != R.id.bangCategory1Tv) {
				// Parent left plus the tab's left inside its parent plus half the tab width gives
				// the tab's centre. Subtracting half of firstWidth centres a highlight of that
				// width on it. Example: 100 + 20 + 80/2 - 60/2 = 130.
				i = (((RelativeLayout) activity.categoryText1.getParent()).getLeft()
						+ activity.categoryText1.getLeft() + activity.categoryText1.getWidth() / 2) - activity.firstWidth
						/ 2;
				// Recording the id here sends a second tap on the same tab to the else branch.
				activity.selectedCategory = R.id.bangCategory1Tv;
				textview.setText(activity.categoryText1.getText());
				textview.setTextColor(activity.getResources().getColor(
						R.color.white));
				// The category id passed to loadMyBang; tabs 1 to 5 map to "1" to "5".
				activity.currentCid = "1";
				// The load runs on the click thread itself, unlike ValidateThread, so the click
				// handler blocks until it returns. dismissLoading is called on both outcomes.
				if (activity.loadMyBang(activity.currentCid)) {
					activity.dismissLoading();
					// Relabels the tabs from entries 0 to 4 of categories. Fewer than five entries
					// makes get throw IndexOutOfBoundsException.
					activity.categoryText1.setText((activity.categories
							.get(0)).getToken());
					activity.categoryText2.setText((activity.categories
							.get(1)).getToken());
					activity.categoryText3.setText((activity.categories
							.get(2)).getToken());
					activity.categoryText4.setText((activity.categories
							.get(3)).getToken());
					activity.categoryText5.setText((activity.categories
							.get(4)).getToken());
					String s = "dfdfbanglist" + activity.bangList.size();
					// A fresh adapter is built on every successful load from bangMaps and
					// bangList, with imageGetter for inline images and topUserCount.
					activity.adapter = new MyBangListAdapter(activity,
							activity.bangMaps, activity, activity.listView,
							new String[] { "title" }, new int[] { 1 }, activity.bangList,
							activity.imageGetter, activity.topUserCount);
					// The adapter goes to both the standard setAdapter and the list's own
					// setMyAdapter, so both hold the same instance.
					activity.listView.setAdapter(activity.adapter);
					activity.listView.setMyAdapter(activity.adapter);
				} else {
					activity.dismissLoading();
				}
			} else {
				// A repeat tap on the selected tab does no reload and no animation, and only
				// restores the highlight text.
				textview.setText(activity.categoryText1.getText());
				textview.setTextColor(activity.getResources().getColor(
						R.color.white));
				flag = false;
			}
			break;

		case R.id.bangCategory2Tv:
			// Same steps as the first tab, measured from categoryText2 and loading cid "2".
			if (activity.selectedCategory != R.id.bangCategory2Tv) {
				i = (((RelativeLayout) activity.categoryText2.getParent()).getLeft()
						+ activity.categoryText2.getLeft() + activity.categoryText2.getWidth() / 2) - activity.firstWidth
						/ 2;
				activity.selectedCategory = R.id.bangCategory2Tv;
				textview.setText(activity.categoryText2.getText());
				textview.setTextColor(activity.getResources().getColor(
						R.color.white));
				activity.currentCid = "2";
				if (activity.loadMyBang(activity.currentCid)) {
					activity.dismissLoading();
					activity.categoryText1.setText((activity.categories
							.get(0)).getToken());
					activity.categoryText2.setText((activity.categories
							.get(1)).getToken());
					activity.categoryText3.setText((activity.categories
							.get(2)).getToken());
					activity.categoryText4.setText((activity.categories
							.get(3)).getToken());
					activity.categoryText5.setText((activity.categories
							.get(4)).getToken());
					String s1 = "dfdfbanglist" + activity.bangList.size();
					activity.adapter = new MyBangListAdapter(activity,
							activity.bangMaps, activity, activity.listView,
							new String[] { "title" }, new int[] { 1 }, activity.bangList,
							activity.imageGetter, activity.topUserCount);
					activity.listView.setAdapter(activity.adapter);
					activity.listView.setMyAdapter(activity.adapter);
				} else {
					activity.dismissLoading();
				}
			} else {
				textview.setText(activity.categoryText2.getText());
				textview.setTextColor(activity.getResources().getColor(
						R.color.white));
				flag = false;
			}
			break;

		case R.id.bangCategory3DT:
			// Same steps as the first tab, measured from categoryText3 under id bangCategory3DT
			// and loading cid "3".
			if (activity.selectedCategory != R.id.bangCategory3DT) {
				i = (((RelativeLayout) activity.categoryText3.getParent()).getLeft()
						+ activity.categoryText3.getLeft() + activity.categoryText3.getWidth() / 2) - activity.firstWidth
						/ 2;
				activity.selectedCategory = R.id.bangCategory3DT;
				textview.setText(activity.categoryText3.getText());
				textview.setTextColor(activity.getResources().getColor(
						R.color.white));
				activity.currentCid = "3";

				if (activity.loadMyBang(activity.currentCid)) {
					activity.dismissLoading();
					activity.categoryText1.setText((activity.categories
							.get(0)).getToken());
					activity.categoryText2.setText((activity.categories
							.get(1)).getToken());
					activity.categoryText3.setText((activity.categories
							.get(2)).getToken());
					activity.categoryText4.setText((activity.categories
							.get(3)).getToken());
					activity.categoryText5.setText((activity.categories
							.get(4)).getToken());
					String s2 = "dfdfbanglist" + activity.bangList.size();
					activity.adapter = new MyBangListAdapter(activity,
							activity.bangMaps, activity, activity.listView,
							new String[] { "title" }, new int[] { 1 }, activity.bangList,
							activity.imageGetter, activity.topUserCount);
					activity.listView.setAdapter(activity.adapter);
					activity.listView.setMyAdapter(activity.adapter);
				} else {
					activity.dismissLoading();
				}
			} else {
				textview.setText(activity.categoryText3.getText());
				textview.setTextColor(activity.getResources().getColor(
						R.color.white));
				flag = false;
			}
			break;

		case R.id.bangCategory4Tv:
			// Same steps as the first tab, measured from categoryText4 and loading cid "4".
			if (activity.selectedCategory != R.id.bangCategory4Tv) {
				i = (((RelativeLayout) activity.categoryText4.getParent()).getLeft()
						+ activity.categoryText4.getLeft() + activity.categoryText4.getWidth() / 2) - activity.firstWidth
						/ 2;
				activity.selectedCategory = R.id.bangCategory4Tv;
				textview.setText(activity.categoryText4.getText());
				textview.setTextColor(activity.getResources().getColor(
						R.color.white));
				activity.currentCid = "4";
				if (activity.loadMyBang(activity.currentCid)) {
					activity.dismissLoading();
					activity.categoryText1.setText((activity.categories
							.get(0)).getToken());
					activity.categoryText2.setText((activity.categories
							.get(1)).getToken());
					activity.categoryText3.setText((activity.categories
							.get(2)).getToken());
					activity.categoryText4.setText((activity.categories
							.get(3)).getToken());
					activity.categoryText5.setText((activity.categories
							.get(4)).getToken());
					String s3 = "dfdfbanglist" + activity.bangList.size();
					activity.adapter = new MyBangListAdapter(activity,
							activity.bangMaps, activity, activity.listView,
							new String[] { "title" }, new int[] { 1 }, activity.bangList,
							activity.imageGetter, activity.topUserCount);
					activity.listView.setAdapter(activity.adapter);
					activity.listView.setMyAdapter(activity.adapter);
				} else {
					activity.dismissLoading();
				}
			} else {
				textview.setText(activity.categoryText4.getText());
				textview.setTextColor(activity.getResources().getColor(
						R.color.white));
				flag = false;
			}
			break;

		case R.id.bangCategory5Tv:
			// Same steps as the first tab, measured from categoryText5 and loading cid "5".
			if (activity.selectedCategory != R.id.bangCategory5Tv) {
				i = (((RelativeLayout) activity.categoryText5.getParent()).getLeft()
						+ activity.categoryText5.getLeft() + activity.categoryText5.getWidth() / 2) - activity.firstWidth
						/ 2;
				activity.selectedCategory = R.id.bangCategory5Tv;
				textview.setText(activity.categoryText5.getText());
				textview.setTextColor(activity.getResources().getColor(
						R.color.white));
				activity.currentCid = "5";
				if (activity.loadMyBang(activity.currentCid)) {
					activity.dismissLoading();
					activity.categoryText1.setText((activity.categories
							.get(0)).getToken());
					activity.categoryText2.setText((activity.categories
							.get(1)).getToken());
					activity.categoryText3.setText((activity.categories
							.get(2)).getToken());
					activity.categoryText4.setText((activity.categories
							.get(3)).getToken());
					activity.categoryText5.setText((activity.categories
							.get(4)).getToken());
					String s4 = "dfdfbanglist" + activity.bangList.size();
					activity.adapter = new MyBangListAdapter(activity,
							activity.bangMaps, activity, activity.listView,
							new String[] { "title" }, new int[] { 1 }, activity.bangList,
							activity.imageGetter, activity.topUserCount);
					activity.listView.setAdapter(activity.adapter);
					activity.listView.setMyAdapter(activity.adapter);
				} else {
					activity.dismissLoading();
				}
			} else {
				textview.setText(activity.categoryText5.getText());
				textview.setTextColor(activity.getResources().getColor(
						R.color.white));
				flag = false;
			}
			break;
		// An id outside the five tabs skips the load and the animation.
		default:
			flag = false;
			break;

		}
		if (flag) {
			// Slides from the previous offset to the new one, both relative to the highlight's
			// laid-out position. Example: with firstLeft 10 and i 130 the target is 120. A later
			// move to i 250 then animates from 120 to 240.
			TranslateAnimation translateanimation = new TranslateAnimation(
					activity.moveOffset, i - activity.firstLeft, 0.0F, 0.0F);
			// Stored as the start point for the next slide, because the animation does not move
			// the view's layout position.
			activity.moveOffset = i - activity.firstLeft;
			translateanimation.setDuration(200L);
			// fillAfter keeps the highlight drawn at the end position after the 200 ms slide
			// finishes.
			translateanimation.setFillAfter(true);
			// Brings the highlight to the front of its parent's children so it is drawn over the
			// tab labels during the slide.
			textview.bringToFront();
			textview.startAnimation(translateanimation);
		}
	}
}
