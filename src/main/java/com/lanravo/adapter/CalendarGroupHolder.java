/*
 * Holds a group row's title and day grid for reuse.
 */
package com.lanravo.adapter;

import android.widget.GridView;
import android.widget.TextView;

final class CalendarGroupHolder
{

	TextView title;
	GridView grid;

}
