package com.lanravo.adapter;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanravo.widget.EmojiTextView;

/**
 * Caches the row's child views so a recycled row skips findViewById. The fields are filled and
 * read elsewhere in the package.
 */
final class FeedViewHolder2 {
	ImageView headerImage;
	TextView firstText;
	TextView secondText;
	TextView thirdText;
	TextView fourthText;
	TextView fifthText;
	EmojiTextView firstEmojiText;
	TextView sixthText;
	EmojiTextView secondEmojiText;
	RelativeLayout firstRow;
	RelativeLayout secondRow;
	RelativeLayout thirdRow;
	EmojiTextView thirdEmojiText;
	RelativeLayout fourthRow;
	EmojiTextView fourthEmojiText;
	RelativeLayout fifthRow;
	EmojiTextView fifthEmojiText;
	RelativeLayout sixthRow;
	EmojiTextView sixthEmojiText;
	RelativeLayout seventhRow;
	ProgressBar firstProgress;
	ProgressBar secondProgress;
	ProgressBar thirdProgress;
	ImageView secondImage;
	ImageView thirdImage;
	ImageView fourthImage;
	ImageView fifthImage;
	ImageView sixthImage;
	ImageView seventhImage;
	TextView seventhText;
	TextView eighthText;
	ImageView firstImage;
	RelativeLayout eighthRow;
	Button firstButton;
	Button secondButton;

	FeedViewHolder2() {
	}
}
