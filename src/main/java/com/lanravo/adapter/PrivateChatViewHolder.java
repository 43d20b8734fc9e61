/*
 * Field-only holder for the views of one private chat row, so a recycled row's views can be reused
 * without new lookups. It has no logic; every field starts null and is filled by whoever binds the
 * row. Two groups of fields sit side by side, one named by ordinal and one by letter, with nothing
 * in this class linking them, so filling one group leaves the other null.
 */
package com.lanravo.adapter;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanravo.widget.EmojiTextView;

final class PrivateChatViewHolder {
	/**
	 * HeaderImageCallback writes the loaded avatar, or a load colour when none arrives, into this
	 * view.
	 */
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

	// the names PrivateChatAdapter and its listeners use
	Button buttonH;
	Button buttonI;
	EmojiTextView emojiA;
	EmojiTextView emojiB;
	EmojiTextView emojiC;
	EmojiTextView emojiD;
	EmojiTextView emojiY;
	EmojiTextView emojiZ;
	ImageView imageI;
	ImageView imageK;
	ImageView imageL;
	ImageView imageN;
	ImageView imageO;
	ImageView imageP;
	ProgressBar progressE;
	ProgressBar progressF;
	ProgressBar progressG;
	RelativeLayout rowA;
	RelativeLayout rowB;
	RelativeLayout rowC;
	RelativeLayout rowD;
	RelativeLayout rowE;
	RelativeLayout rowF;
	RelativeLayout rowG;
	RelativeLayout rowH;
	TextView textQ;
	TextView textR;
	TextView textS;
	TextView textT;
	TextView textU;
	TextView textV;
	TextView textW;
	TextView textX;
	/** The voice image whose animation plays (PrivateChatVoicePlayClickListener finds it in the row). */
	ImageView voiceIcon;


	PrivateChatViewHolder() {
	}
}
