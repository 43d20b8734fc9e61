/*
 * Caches the views of one MicroDiaryAdapter header so they are looked up once and then reused. The
 * four bgImage fields are the targets of HeaderImageListenerA to D. Each listener checks its field
 * for null before using it, so a header without one of these views is tolerated.
 */
package com.lanravo.adapter;

import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanravo.widget.EmojiTextView;
import com.lanravo.widget.UnderlineTextView;

final class HeaderViews {
    TextView titleText;
    TextView subtitleText;
    TextView infoTextI;
    TextView infoTextJ;
    EmojiTextView contentText;
    UnderlineTextView underlineText;
    RelativeLayout layoutM;
    RelativeLayout layoutN;
    RelativeLayout layoutO;
    TextView textP;
    TextView textQ;
    TextView textR;
    TextView textS;
    TextView textT;
    TextView textU;
    ImageView imageV;
    ImageView imageW;
    ImageView imageX;
    ImageView imageY;
    ImageView imageZ;
    ImageView bgImageD;
    ImageView bgImageC;
    ImageView bgImageB;
    ImageView bgImageA;
    ImageView extraImageA;
    ImageView imageE;
    ImageButton actionButton;
}
