/*
 * Plain holder of one timeline row's views. The image-load callbacks set bitmaps as backgrounds on
 * its thumbnail, thumbOne, headerBackground and footerBackground fields.
 */
package com.lanravo.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanravo.widget.EmojiTextView;
import com.lanravo.widget.UnderlineTextView;

final class DiaryViewHolder {
    ImageView headerBackground;
    ImageView footerBackground;
    ImageView thumbnail;
    ImageView thumbOne;
    ImageView thumbTwo;
    TextView titleText;
    TextView dateText;
    TextView countText;
    TextView subtitleText;
    EmojiTextView contentText;
    UnderlineTextView underlineText;
    RelativeLayout headerLayout;
    RelativeLayout middleLayout;
    RelativeLayout footerLayout;
}
