/*
 * Caches the five views of a day cell, looked up once per inflated view.
 */
package com.lanravo.adapter;

import android.widget.ImageView;
import android.widget.TextView;

final class CalendarDayHolder
{

	TextView content;
	TextView dayNumber;
	TextView picCountText;
	ImageView thumbnail;
	ImageView diaryMark;

}
