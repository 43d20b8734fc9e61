/*
 * Caches the views of one nearby-group row so NearGroupAdapter can rebind a recycled row without
 * repeating lookups.
 */
package com.lanravo.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanravo.widget.CustomTextView_for_bang_list;

final class MemberViewHolder {
	ImageView icon;
	ImageView levelImage;
	TextView membersText;
	TextView introText;
	CustomTextView_for_bang_list titleView;
	TextView distanceText;
	RelativeLayout itemLayout;
	TextView dyText;
	TextView levelText;
}
