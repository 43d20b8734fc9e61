/*
 * Plain holder for the views of one chat row; the adapter, its click listeners and its image
 * callbacks read and write these fields directly, and it has no methods of its own.
 */
package com.lanravo.adapter;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanravo.widget.EmojiTextView;

final class ChatItemHolder {
    EmojiTextView bodyText;
    EmojiTextView contentText;
    EmojiTextView quoteText;
    EmojiTextView replyText;
    ProgressBar downloadProgress;
    ProgressBar voiceProgress;
    ProgressBar sendProgress;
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
    /**
     * leftAvatar and rightAvatar also receive the voice-playing animation while a voice message in
     * this row plays.
     */
    ImageView leftAvatar;
    ImageView rightAvatar;
    ImageView leftImage;
    ImageView rightImage;
    /**
     * VoiceItemClickListener overwrites this field with the voice image found in the previously
     * playing row, so after a tap it may point into another row.
     */
    ImageView voiceIcon;
    ImageView photoView;
    ImageView shareIcon;
    ImageView avatarView;
    TextView rightName;
    TextView rightTime;
    TextView rightDate;
    TextView voiceTime;
    TextView nameText;
    TextView timeText;
    TextView distanceText;
    TextView addressText;
    EmojiTextView rightMessage;
    EmojiTextView shareText;
    // the names ChatMessageAdapter uses
    TextView countText;
    TextView dateText;
    TextView durationText;
    TextView floorText;
    TextView titleText;
    EmojiTextView summaryText;
}
