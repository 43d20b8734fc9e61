/*
 * Passive holder of view references for one chat row, with no logic. Every field is
 * package-private and stays null until code looks the view up and assigns it. In this document,
 * ChatImageCallback reads avatarImage from an instance, and ChatMessageAdapter uses its own
 * ChatItemHolder rather than this class.
 */
package com.lanravo.adapter;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanravo.widget.EmojiTextView;

final class MessageViewHolder {
	/**
	 * A field left unassigned is null, so any access to it throws NullPointerException; code must
	 * read only the fields the row-building step filled in.
	 */
	EmojiTextView bodyText;
	EmojiTextView quoteText;
	EmojiTextView replyText;
	EmojiTextView shareText;
	ProgressBar sendProgress;
	ProgressBar downloadProgress;
	ProgressBar voiceProgress;
	Button retryButton;
	Button deleteButton;
	RelativeLayout leftLayout;
	RelativeLayout rightLayout;
	RelativeLayout voiceLayout;
	RelativeLayout imageLayout;
	RelativeLayout textLayout;
	RelativeLayout topicLayout;
	RelativeLayout placeLayout;
	RelativeLayout footerLayout;
	ImageView leftAvatar;
	/**
	 * The only field read in this document, by ChatImageCallback, which sets the loaded bitmap or
	 * the placeholder on it.
	 */
	ImageView avatarImage;
	ImageView leftImage;
	ImageView rightImage;
	ImageView statusIcon;
	ImageView photoView;
	ImageView shareIcon;
	ImageView avatarView;
	TextView nameText;
	TextView timeText;
	TextView durationText;
	TextView dateText;
	TextView floorText;
	TextView addressText;
	TextView countText;
	TextView titleText;
	EmojiTextView contentText;
	EmojiTextView summaryText;

	// the names GroupChatMessageAdapter and its listeners use
	Button leftButton;
	Button rightButton;
	EmojiTextView descText;
	EmojiTextView leftLinkLayout;
	EmojiTextView leftText;
	EmojiTextView leftTitleText;
	EmojiTextView nicknameText;
	ImageView leftSendIcon;
	ImageView picImage;
	ImageView rightAvatar;
	ImageView unreadIcon;
	ImageView userAvatar;
	ImageView leftVoiceIcon;
	ImageView rightVoiceIcon;
	ProgressBar leftProgress;
	ProgressBar rightProgress;
	RelativeLayout leftFragmentLayout;
	RelativeLayout leftShareLayout;
	RelativeLayout leftVoiceLayout;
	RelativeLayout rightLinkLayout;
	RelativeLayout rightShareLayout;
	RelativeLayout rightVoiceLayout;
	TextView fallbackText;
	TextView leftLinkTitle;
	TextView leftTime;
	TextView leftVoiceDuration;
	TextView linkTitle;
	TextView rightTime;
	TextView systemText;
	TextView voiceDuration;
}
