/*
 * Handles a tap on a day cell of the photo wall's calendar grid. A day with a thumbnail opens the
 * photo detail screen for that day's pid. An empty day that is today or earlier shows the menu
 * panel with a slide-up animation. Both paths first store the tapped date in the static
 * CalendarGridAdapter.emptyText, which other code can read.
 */
package com.lanravo.microlife;

import android.content.Intent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;

import java.util.Calendar;
import java.util.HashMap;

final class DayItemClickListener implements AdapterView.OnItemClickListener {

	final PhotoWall wall;

	DayItemClickListener(PhotoWall wall) {
		this.wall = wall;
	}

	@SuppressWarnings("unchecked")
	@Override
	public final void onItemClick(AdapterView parent, View view, int pos, long id) {
		// Each grid item is a map holding thumbnail, full_date and pid entries.
		HashMap<Object, Object> dic = (HashMap<Object, Object>) parent.getItemAtPosition(pos);

		String thumbnail = (String) dic.get("thumbnail");
		String date = (String) dic.get("full_date");
		String photoId = (String) dic.get("pid");

		if (thumbnail != null) {
			CalendarGridAdapter.emptyText = date;
			Intent intent_photo_detail = new Intent(wall, PhotoDetail.class);
			intent_photo_detail.putExtra("photoID", photoId);
			intent_photo_detail.putExtra("full_date", date);
			wall.startActivity(intent_photo_detail);
		} else {
			CalendarGridAdapter.emptyText = date;
			Calendar now = Calendar.getInstance();
			// Builds today as year, then zero-padded month and day, so that it compares as a
			// number with full_date. For example, month index 2 and day 5 give the suffix 0305.
			String nowyearAndmonthAndDate = ((now.get(Calendar.YEAR) + ((now.get(Calendar.MONTH) + 1) <= 9 ? "0" + (now.get(Calendar.MONTH) + 1) : (now.get(Calendar.MONTH) + 1) + "") + (now.get(Calendar.DAY_OF_MONTH) <= 9 ? "0" + now.get(Calendar.DAY_OF_MONTH) : now.get(Calendar.DAY_OF_MONTH) + "")));
			// Days after today are ignored. If full_date holds anything but digits, parseInt
			// throws NumberFormatException.
			if (Integer.parseInt(nowyearAndmonthAndDate) >= Integer.parseInt(CalendarGridAdapter.emptyText)) {
				wall.menuPanel.setVisibility(View.VISIBLE);

				AnimationSet animationSet;
				TranslateAnimation mytranslateanimaion;
				animationSet = new AnimationSet(true);

				// Slides the panel up from one full height below its resting place (y from 1 to 0
				// of its own height) over 500 ms.
				mytranslateanimaion = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 1, Animation.RELATIVE_TO_SELF, 0);
				mytranslateanimaion.setDuration(500);
				animationSet.addAnimation(mytranslateanimaion);
				wall.menuPanel.startAnimation(animationSet);
			}
		}
	}

}
