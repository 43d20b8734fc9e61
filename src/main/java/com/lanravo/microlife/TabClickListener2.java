package com.lanravo.microlife;

import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.lanravo.adapter.BangListAdapter2;
import com.lanravo.model.AuthInfo;

/**
 * Click handler shared by the five category tabs; it moves the floating "move" label under the
 * chosen tab and reloads the list for that tab's type.
 */
final class TabClickListener2 implements View.OnClickListener {
	final WoDeBangActivity activity;

	TabClickListener2(WoDeBangActivity wodebangactivity) {
		activity = wodebangactivity;
	}

	@Override
	public final void onClick(View view) {
		boolean flag = true;
		// Before the tabs have been loaded, two activity setup steps run first so the tab views
		// and fields read below are in place.
		if (!activity.tabsLoaded) {
			WoDeBangActivity.access$5100(activity);
			WoDeBangActivity.access$5200(activity);
		}
		// The label tagged "move" must exist in tabLayout, or the calls that follow throw
		// NullPointerException.
		TextView textview = (TextView) activity.tabLayout.findViewWithTag("move");
		textview.setGravity(17);
		textview.setText(activity.tabOne.getText());
		textview.setTextColor(activity.getResources().getColor(0x7f090027));
		// Target x position of the label; it stays 0 when the click doesn't lead to an animation.
		int i = 0;
		// Each case handles one tab id; any other id falls to default and skips the animation.
		switch (view.getId()) {
		case R.id.mianwei:
			if (activity.selectedTabId != R.id.mianwei) {
				// Centres the label under the tab: parent left plus tab left plus half the tab
				// width, minus half the indicator width. For example 0 + 100 + 80/2 - 60/2 gives
				// 110.
				i = (((RelativeLayout) activity.tabOne.getParent()).getLeft()
						+ activity.tabOne.getLeft() + activity.tabOne.getWidth() / 2) - activity.indicatorWidth
						/ 2;
				activity.selectedTabId = R.id.mianwei;
				textview.setText(activity.tabOne.getText());
				textview.setTextColor(activity.getResources().getColor(
						0x7f090027));
				// The tab type code is sent as a string, "1" through "5" in tab order.
				activity.bangType = "1";
				// loadBangList runs on this thread, so the click waits until the load returns; the
				// loading view is hidden whether it succeeds or fails.
				if (activity.loadBangList(activity.bangType)) {
					activity.hideLoading();
					// typeList must hold at least five entries, or get(4) throws
					// IndexOutOfBoundsException.
					activity.tabOne.setText(((AuthInfo) activity.typeList
							.get(0)).getToken());
					activity.tabTwo.setText(((AuthInfo) activity.typeList
							.get(1)).getToken());
					activity.tabThree.setText(((AuthInfo) activity.typeList
							.get(2)).getToken());
					activity.tabFour.setText(((AuthInfo) activity.typeList
							.get(3)).getToken());
					activity.tabFive.setText(((AuthInfo) activity.typeList
							.get(4)).getToken());
					String s = "dfdfbanglist" + activity.bangList.size();
					// A new adapter is built over the reloaded bangList and given to both
					// setAdapter and setMyAdapter so the two stay in step.
					activity.bangAdapter = new BangListAdapter2(activity,
							activity.imageLoader, activity, activity.bangListView,
							new String[] { "title" }, new int[] { 1 }, activity.bangList,
							activity.listHandler, activity.listMode);
					activity.bangListView.setAdapter(activity.bangAdapter);
					activity.bangListView.setMyAdapter(activity.bangAdapter);
				} else {
					activity.hideLoading();
				}
			} else {
				textview.setText(activity.tabOne.getText());
				textview.setTextColor(activity.getResources().getColor(
						0x7f090027));
				// Clicking the tab that is already selected only refreshes the label and skips the
				// animation.
				flag = false;
			}
			break;

		case R.id.hunjia:
			if (activity.selectedTabId != R.id.hunjia) {
				i = (((RelativeLayout) activity.tabTwo.getParent()).getLeft()
						+ activity.tabTwo.getLeft() + activity.tabTwo.getWidth() / 2) - activity.indicatorWidth
						/ 2;
				activity.selectedTabId = R.id.hunjia;
				textview.setText(activity.tabTwo.getText());
				textview.setTextColor(activity.getResources().getColor(
						0x7f090027));
				activity.bangType = "2";
				if (activity.loadBangList(activity.bangType)) {
					activity.hideLoading();
					activity.tabOne.setText(((AuthInfo) activity.typeList
							.get(0)).getToken());
					activity.tabTwo.setText(((AuthInfo) activity.typeList
							.get(1)).getToken());
					activity.tabThree.setText(((AuthInfo) activity.typeList
							.get(2)).getToken());
					activity.tabFour.setText(((AuthInfo) activity.typeList
							.get(3)).getToken());
					activity.tabFive.setText(((AuthInfo) activity.typeList
							.get(4)).getToken());
					String s1 = "dfdfbanglist" + activity.bangList.size();
					activity.bangAdapter = new BangListAdapter2(activity,
							activity.imageLoader, activity, activity.bangListView,
							new String[] { "title" }, new int[] { 1 }, activity.bangList,
							activity.listHandler, activity.listMode);
					activity.bangListView.setAdapter(activity.bangAdapter);
					activity.bangListView.setMyAdapter(activity.bangAdapter);
				} else {
					activity.hideLoading();
				}
			} else {
				textview.setText(activity.tabTwo.getText());
				textview.setTextColor(activity.getResources().getColor(
						0x7f090027));
				flag = false;
			}
			break;

		case R.id.aiqing:
			if (activity.selectedTabId != R.id.aiqing) {
				i = (((RelativeLayout) activity.tabThree.getParent()).getLeft()
						+ activity.tabThree.getLeft() + activity.tabThree.getWidth() / 2) - activity.indicatorWidth
						/ 2;
				activity.selectedTabId = R.id.aiqing;
				textview.setText(activity.tabThree.getText());
				textview.setTextColor(activity.getResources().getColor(
						0x7f090027));
				activity.bangType = "3";

				if (activity.loadBangList(activity.bangType)) {
					activity.hideLoading();
					activity.tabOne.setText(((AuthInfo) activity.typeList
							.get(0)).getToken());
					activity.tabTwo.setText(((AuthInfo) activity.typeList
							.get(1)).getToken());
					activity.tabThree.setText(((AuthInfo) activity.typeList
							.get(2)).getToken());
					activity.tabFour.setText(((AuthInfo) activity.typeList
							.get(3)).getToken());
					activity.tabFive.setText(((AuthInfo) activity.typeList
							.get(4)).getToken());
					String s2 = "dfdfbanglist" + activity.bangList.size();
					activity.bangAdapter = new BangListAdapter2(activity,
							activity.imageLoader, activity, activity.bangListView,
							new String[] { "title" }, new int[] { 1 }, activity.bangList,
							activity.listHandler, activity.listMode);
					activity.bangListView.setAdapter(activity.bangAdapter);
					activity.bangListView.setMyAdapter(activity.bangAdapter);
				} else {
					activity.hideLoading();
				}
			} else {
				textview.setText(activity.tabThree.getText());
				textview.setTextColor(activity.getResources().getColor(
						0x7f090027));
				flag = false;
			}
			break;

		case R.id.yuer:
			if (activity.selectedTabId != R.id.yuer) {
				i = (((RelativeLayout) activity.tabFour.getParent()).getLeft()
						+ activity.tabThree.getLeft() + activity.tabFour.getWidth() / 2) - activity.indicatorWidth
						/ 2;
				activity.selectedTabId = R.id.yuer;
				textview.setText(activity.tabFour.getText());
				textview.setTextColor(activity.getResources().getColor(
						0x7f090027));
				activity.bangType = "4";
				if (activity.loadBangList(activity.bangType)) {
					activity.hideLoading();
					activity.tabOne.setText(((AuthInfo) activity.typeList
							.get(0)).getToken());
					activity.tabTwo.setText(((AuthInfo) activity.typeList
							.get(1)).getToken());
					activity.tabThree.setText(((AuthInfo) activity.typeList
							.get(2)).getToken());
					activity.tabFour.setText(((AuthInfo) activity.typeList
							.get(3)).getToken());
					activity.tabFive.setText(((AuthInfo) activity.typeList
							.get(4)).getToken());
					String s3 = "dfdfbanglist" + activity.bangList.size();
					activity.bangAdapter = new BangListAdapter2(activity,
							activity.imageLoader, activity, activity.bangListView,
							new String[] { "title" }, new int[] { 1 }, activity.bangList,
							activity.listHandler, activity.listMode);
					activity.bangListView.setAdapter(activity.bangAdapter);
					activity.bangListView.setMyAdapter(activity.bangAdapter);
				} else {
					activity.hideLoading();
				}
			} else {
				textview.setText(activity.tabFour.getText());
				textview.setTextColor(activity.getResources().getColor(
						0x7f090027));
				flag = false;
			}
			break;

		case R.id.sibanjiaoxue:
			if (activity.selectedTabId != R.id.sibanjiaoxue) {
				i = (((RelativeLayout) activity.tabFive.getParent()).getLeft()
						+ activity.tabFour.getLeft() + activity.tabFive.getWidth() / 2) - activity.indicatorWidth
						/ 2;
				activity.selectedTabId = R.id.sibanjiaoxue;
				textview.setText(activity.tabFive.getText());
				textview.setTextColor(activity.getResources().getColor(
						0x7f090027));
				activity.bangType = "5";
				if (activity.loadBangList(activity.bangType)) {
					activity.hideLoading();
					activity.tabOne.setText(((AuthInfo) activity.typeList
							.get(0)).getToken());
					activity.tabTwo.setText(((AuthInfo) activity.typeList
							.get(1)).getToken());
					activity.tabThree.setText(((AuthInfo) activity.typeList
							.get(2)).getToken());
					activity.tabFour.setText(((AuthInfo) activity.typeList
							.get(3)).getToken());
					activity.tabFive.setText(((AuthInfo) activity.typeList
							.get(4)).getToken());
					String s4 = "dfdfbanglist" + activity.bangList.size();
					activity.bangAdapter = new BangListAdapter2(activity,
							activity.imageLoader, activity, activity.bangListView,
							new String[] { "title" }, new int[] { 1 }, activity.bangList,
							activity.listHandler, activity.listMode);
					activity.bangListView.setAdapter(activity.bangAdapter);
					activity.bangListView.setMyAdapter(activity.bangAdapter);
				} else {
					activity.hideLoading();
				}
			} else {
				textview.setText(activity.tabFive.getText());
				textview.setTextColor(activity.getResources().getColor(
						0x7f090027));
				flag = false;
			}
			break;
		default:
			flag = false;
			break;

		}
		// Runs only when a different tab was chosen.
		if (flag) {
			// The animation starts from the last stored offset so the label slides on from where
			// it stopped rather than jumping back to 0.
			TranslateAnimation translateanimation = new TranslateAnimation(
					activity.indicatorOffset, i - activity.indicatorStart, 0.0F, 0.0F);
			// The offset is stored relative to indicatorStart, and the next click's animation
			// begins from it.
			activity.indicatorOffset = i - activity.indicatorStart;
			translateanimation.setDuration(200L);
			// setFillAfter keeps the label at its end position once the 200 ms animation is over.
			translateanimation.setFillAfter(true);
			textview.bringToFront();
			textview.startAnimation(translateanimation);
		}
	}
}
