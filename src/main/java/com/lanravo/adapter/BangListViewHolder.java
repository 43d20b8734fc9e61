/*
 * Holds one MyBangListAdapter row's views, found once per inflated row; the adapter fills the
 * seven top views in order top1 to top7.
 */
package com.lanravo.adapter;

import android.widget.ImageView;

import com.lanravo.widget.CustomTextView_for_bang_list;
import com.lanravo.widget.EmojiTextView;

final class BangListViewHolder {
	CustomTextView_for_bang_list titleView;
	EmojiTextView subjectView;
	ImageView pictureView;
	ImageView unreadBadge;
	ImageView top1View;
	ImageView top2View;
	ImageView top4View;
	ImageView top5View;
	ImageView top6View;
	ImageView top7View;
	ImageView top3View;
}
