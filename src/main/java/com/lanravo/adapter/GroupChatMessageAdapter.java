/*
 * Binds a list of group chat messages to row views, creating a new row on every getView call. Each
 * PhotoRecord is read in reverse list order. It goes on the right when its sender id (getWebsite)
 * matches Login.getUid, otherwise on the left, and postcode strings select the text, picture,
 * voice, shared-item or button layout. Pictures and avatars come from
 * MainTab.getWidgetB(...).loadBitmap, which returns a bitmap at once or null, in which case a
 * placeholder is set. Taps and long presses go to small listener classes that hold this adapter
 * and the row's MessageViewHolder.
 */
package com.lanravo.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.AnimationDrawable;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanravo.microlife.R;
import com.lanravo.db.chat.GroupChatDao;
import com.lanravo.image.VoiceRecorder;
import com.lanravo.microlife.App;
import com.lanravo.microlife.AppUtils;
import com.lanravo.microlife.GroupChatActivity;
import com.lanravo.microlife.Login;
import com.lanravo.microlife.MainTab;
import com.lanravo.model.PhotoRecord;
import com.lanravo.widget.EmojiTextView;
import com.lanravo.widget.TextFormatter;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.util.List;

public final class GroupChatMessageAdapter
  extends BaseAdapter
{
  public static String bucketName = "chatapp.u";
  /**
   * Computed once when the class is initialised, from whatever bucketName holds then; reassigning
   * bucketName later does not change this value.
   */
  public static String qiniuHost = new StringBuilder(String.valueOf(bucketName)).append(".qiniudn.com").toString();
  public AnimationDrawable animation;
  public boolean autoScroll = true;
  public String currentText = "";
  public boolean playing = true;
  /**
   * Shared by all rows: each own-message row with a local picture file overwrites it, so it holds
   * only the bitmap of the last such row decoded.
   */
  private Bitmap decodedBitmap;
  GroupChatDao accountInfo;
  GroupChatActivity activity;
  App app;
  Context context;
  private com.c.a.a.a.j dataLoader;
  String groupId;
  private Html.ImageGetter imageGetter;
  /**
   * Kept by reference, not copied, so getCount, getItem and getView always read the list's current
   * contents; index 0 is displayed last.
   */
  List messages;
  private int playingIndex = -1;
  int selectedIndex = -1;
  VoiceRecorder callback;
  
  /**
   * Only stores its arguments; no views are created until getView runs.
   */
  public GroupChatMessageAdapter(Context context, List messages, Html.ImageGetter imageGetter, VoiceRecorder callback, GroupChatActivity activity, App app, String groupId, GroupChatDao accountInfo, com.c.a.a.a.j dataLoader)
  {
    this.context = context;
    this.messages = messages;
    this.imageGetter = imageGetter;
    this.callback = callback;
    this.activity = activity;
    this.app = app;
    this.groupId = groupId;
    this.accountInfo = accountInfo;
    this.dataLoader = dataLoader;
  }
  
  @Override
  public final int getCount()
  {
    return messages.size();
  }
  
  // the list is stored newest first and shown oldest first
  @Override
  public final Object getItem(int position)
  {
    // Example with five messages: position 0 reads index 4 and position 4 reads index 0.
    return messages.get(messages.size() - 1 - position);
  }
  
  @Override
  public final long getItemId(int position)
  {
    // The id is the display position, so it does not stay with a message when the list grows.
    return position;
  }
  
  @Override
  public final View getView(int position, View convertView, ViewGroup parent)
  {
    // convertView is ignored, so a new row and a new holder are created each time and nothing from
    // a previously bound message can carry over into this row.
    View itemView = View.inflate(context, R.layout.group_chat_msg_detail_item, null);
    MessageViewHolder holder = new MessageViewHolder();
    itemView.setTag(holder);
    try
    {
      // A position past the end returns the inflated row unbound.
      if (position < messages.size())
      {
        // Example with five messages: position 2 reads index 2 and prevMessage reads index 3, the
        // row at position 1. At position 0 prevMessage is the message itself, so the time
        // difference computed below is 0 and the time is shown.
        PhotoRecord message = (PhotoRecord)messages.get(messages.size() - 1 - position);
        // the message shown just above, used to decide whether a timestamp is needed
        PhotoRecord prevMessage = position != 0 ? (PhotoRecord)messages.get(messages.size() - 1 - position + 1)
            : (PhotoRecord)messages.get(messages.size() - 1 - position);
        holder.leftLayout = ((RelativeLayout)itemView.findViewById(R.id.left_ll));
        holder.rightLayout = ((RelativeLayout)itemView.findViewById(R.id.right_ll));
        holder.leftImage = ((ImageView)itemView.findViewById(R.id.left_image));
        holder.avatarImage = ((ImageView)itemView.findViewById(R.id.right_image));
        holder.systemText = ((TextView)itemView.findViewById(R.id.shadow_tv));
        holder.leftTime = ((TextView)itemView.findViewById(R.id.left_date_tv));
        holder.rightTime = ((TextView)itemView.findViewById(R.id.right_date_tv));
        holder.leftLinkTitle = ((TextView)itemView.findViewById(R.id.left_share_bang_title_tv));
        holder.linkTitle = ((TextView)itemView.findViewById(R.id.right_share_bang_title_tv));
        holder.nicknameText = ((EmojiTextView)itemView.findViewById(R.id.nickname_tv));
        // The record's generic getters carry chat data: getTitle feeds the image-open listener,
        // getWebsite is the sender id, getRegion the picture, getAddress the voice and getDistrict
        // the picture source, which is set to an empty string so the "lm" comparisons below never
        // see null.
        String msgTitle = message.getTitle();
        String senderUid = message.getWebsite();
        String picture = message.getRegion();
        String voice = message.getAddress();
        String source = message.getDistrict();
        if (source == null) {
          source = "";
        }
        // Picture width and height are read from the latitude and longitude fields and truncated
        // to int; only the received-message branch uses them, while the own-message branch
        // measures the decoded bitmap instead.
        int picWidth = (int)message.getLatitude();
        int picHeight = (int)message.getLongitude();
        // sendStatus comes from getNotes and messageType from getPostcode; messageType also goes
        // to the resend listener and into the fallback check further down.
        String sendStatus = message.getNotes();
        String messageType = message.getPostcode();
        // own messages are laid out on the right side
        if (senderUid.equals(Login.getUid(context)))
        {
          // Own-message branch: the right-side views are stored in the same holder fields the
          // received branch fills from the left side, so shared code below, such as that using
          // leftText and leftVoiceLayout, works on whichever side is active.
          holder.titleText = ((EmojiTextView)itemView.findViewById(R.id.right_share_title_tv));
          holder.rightVoiceLayout = ((RelativeLayout)itemView.findViewById(R.id.right_share_content_rl));
          holder.descText = ((EmojiTextView)itemView.findViewById(R.id.right_share_content_tv));
          holder.picImage = ((ImageView)itemView.findViewById(R.id.right_share_image));
          holder.sendProgress = ((ProgressBar)itemView.findViewById(R.id.right_share_image_progress));
          holder.rightButton = ((Button)itemView.findViewById(R.id.right_location_iv));
          holder.rightShareLayout = ((RelativeLayout)itemView.findViewById(R.id.right_share_mcontent_rl));
          holder.leftSendIcon = ((ImageView)itemView.findViewById(R.id.right_no_send_image));
          // The resend icon gets a listener on every own message but is made visible only when
          // sendStatus is "0"; the listener receives the message type as its last argument.
          holder.leftSendIcon.setOnClickListener(new MessageResendClickListener(this, message, holder, messageType));
          holder.leftProgress = ((ProgressBar)itemView.findViewById(R.id.right_progress));
          holder.rightProgress = ((ProgressBar)itemView.findViewById(R.id.right_image_progress));
          holder.leftText = ((EmojiTextView)itemView.findViewById(R.id.right_content_tv));
          holder.leftVoiceLayout = ((RelativeLayout)itemView.findViewById(R.id.right_content_rl));
          // rightTime is hidden here and shown again a few lines later; its final visibility is
          // set by the timestamp check near the end of getView.
          holder.rightTime.setVisibility(8);
          holder.userAvatar = ((ImageView)itemView.findViewById(R.id.right_member_touXiang));
          // A tap opens the sender's profile and a long press goes to SlideLongPressListener; both
          // are keyed by the sender id.
          holder.userAvatar.setOnClickListener(new OpenProfileListener(this, senderUid));
          holder.userAvatar.setOnLongClickListener(new SlideLongPressListener(this, senderUid));
          holder.leftText.setVisibility(0);
          holder.leftLayout.setVisibility(8);
          holder.leftTime.setVisibility(8);
          holder.rightLayout.setVisibility(0);
          holder.rightTime.setVisibility(0);
          holder.avatarImage.setVisibility(8);
          holder.leftImage.setVisibility(8);
          // Type "103" changes the layout only when the category is "10"; with any other category
          // none of the shared-item, button or plain bubbles get their visibility set here.
          if ("103".equals(message.getPostcode()))
          {
            if ("10".equals(message.getCategory()))
            {
              holder.rightVoiceLayout.setVisibility(0);
              holder.rightButton.setVisibility(8);
              holder.linkTitle.setVisibility(0);
              holder.rightShareLayout.setVisibility(0);
              holder.leftVoiceLayout.setVisibility(8);
              holder.rightVoiceLayout.setOnClickListener(new OpenTopicListener(this, message));
              try
              {
                holder.linkTitle.setText(message.getFileName());
              }
              catch (Exception e)
              {
                e.printStackTrace();
              }
              // Title and description come from getPrice and getKeywords, pass through
              // TextFormatter.format and are parsed as HTML, with imageGetter asked for any
              // embedded img tags.
              String linkTitleHtml = TextFormatter.format(message.getPrice());
              Spanned linkTitleText = Html.fromHtml(linkTitleHtml, imageGetter, null);
              String linkDescHtml = TextFormatter.format(message.getKeywords());
              Spanned linkDescText = Html.fromHtml(linkDescHtml, imageGetter, null);
              holder.titleText.setText(linkTitleText);
              holder.descText.setText(linkDescText);
              String linkPic = message.getUrl();
              // A null, empty or placeholder-host URL hides the thumbnail entirely instead of
              // showing the loading colour.
              if ((linkPic != null) && (linkPic.length() > 0) && (!linkPic.equals("http://open.chatapp.example")))
              {
                holder.picImage.setTag(linkPic);
                // The URL serves as both key and source; a null result means nothing is available
                // yet, and ThumbCallback is given the holder.
                Bitmap bitmap = MainTab.getWidgetB(context.getApplicationContext())
                    .loadBitmap(linkPic, linkPic, new ThumbCallback(this, holder), Boolean.valueOf(false));
                if (bitmap == null)
                {
                  holder.picImage.setImageResource(R.color.load_color);
                }
                else
                {
                  // A bitmap that is available at once is scaled to 60 by 60 before it is
                  // displayed.
                  Bitmap scaled = AppUtils.scaleBitmap(bitmap, 60, 60);
                  holder.picImage.setImageBitmap(scaled);
                }
              }
              else
              {
                holder.picImage.setVisibility(8);
              }
            }
          }
          else if ("104".equals(message.getPostcode()))
          {
            // Type "104" shows the shared-item container with only the button, labelled from
            // getSource, which opens ShowPlaceListener on tap.
            holder.rightVoiceLayout.setVisibility(0);
            holder.rightButton.setVisibility(0);
            holder.rightButton.setOnClickListener(new ShowPlaceListener(this, message));
            holder.rightButton.setText(message.getSource());
            holder.linkTitle.setVisibility(8);
            holder.rightShareLayout.setVisibility(8);
            holder.leftVoiceLayout.setVisibility(8);
          }
          else
          {
            // Any other type uses the plain content bubble.
            holder.rightVoiceLayout.setVisibility(8);
            holder.leftVoiceLayout.setVisibility(0);
          }
          // Status "0" shows the resend icon, "1" hides every indicator, and "2" shows a spinner:
          // the picture spinner for type "101", the bubble spinner otherwise. Any other value
          // leaves the layout defaults.
          if ("0".equals(sendStatus))
          {
            holder.leftSendIcon.setVisibility(0);
            holder.leftProgress.setVisibility(8);
            holder.rightProgress.setVisibility(8);
          }
          else if ("1".equals(sendStatus))
          {
            holder.leftSendIcon.setVisibility(8);
            holder.leftProgress.setVisibility(8);
            holder.rightProgress.setVisibility(8);
          }
          else if ("2".equals(sendStatus))
          {
            holder.leftSendIcon.setVisibility(8);
            if ("101".equals(messageType)) {
              holder.rightProgress.setVisibility(0);
            } else {
              holder.leftProgress.setVisibility(0);
            }
          }
          // A voice record switches the own bubble from the text view to the image view with the
          // sent-voice drawable.
          if ((voice != null) && (!"".equals(voice)))
          {
            holder.voiceDuration = ((TextView)itemView.findViewById(R.id.right_video_time_tv));
            // The duration label appears only once the status is "1".
            if ("1".equals(sendStatus)) {
              holder.voiceDuration.setVisibility(0);
            } else {
              holder.voiceDuration.setVisibility(8);
            }
            // getPhone holds the duration as text; null or empty means 0, and non-numeric text
            // throws NumberFormatException, which the catch at the end of getView handles, leaving
            // the row only partly bound.
            float duration = 0.0F;
            if ((message.getPhone() != null) && (!"".equals(message.getPhone()))) {
              duration = Float.parseFloat(message.getPhone());
            }
            holder.voiceDuration.setText(new StringBuilder(String.valueOf((int)duration)).append("''").toString());
            holder.leftText.setVisibility(8);
            holder.avatarImage.setVisibility(0);
            ViewGroup.LayoutParams layoutParams = holder.avatarImage.getLayoutParams();
            // the voice bubble grows with the duration, slower after ten seconds
            if (duration <= 10.0F) {
              // Examples: 1 gives 75, 5 gives 107, 10 gives 147 and 20 gives 157. Both formulas
              // give 147 at ten, so the width does not jump there; the value is a raw pixel width,
              // not dp.
              layoutParams.width = ((int)((duration - 1.0F) * 8.0F + 75.0F));
            } else {
              layoutParams.width = ((int)((duration - 10.0F) * 1.0F + 147.0F));
            }
            // -2 is ViewGroup.LayoutParams.WRAP_CONTENT.
            layoutParams.height = -2;
            holder.avatarImage.setLayoutParams(layoutParams);
            holder.avatarImage.setImageResource(R.drawable.group_chat_voice_send);
          }
          // Picture sources are tried in order: an existing local file; then an "lm" source,
          // loaded only if it contains "http"; then a value without "/", loaded as a remote
          // thumbnail; and last, a type "101" record with none of these gets the expired image.
          if ((picture != null) && (picture.length() > 0))
          {
            if (new File(picture).exists())
            {
              holder.leftText.setVisibility(8);
              holder.avatarImage.setVisibility(0);
              holder.avatarImage.setTag(picture);
              // Two-pass decode: the first pass only fills outWidth and outHeight, then a sample
              // size is chosen from those bounds against 480 by 800 before the real decode, so
              // large local photos are not loaded at full size.
              BitmapFactory.Options options = new BitmapFactory.Options();
              options.inJustDecodeBounds = true;
              // With inJustDecodeBounds set this returns null, which also clears the shared field,
              // so a failed second decode below leaves it null.
              decodedBitmap = BitmapFactory.decodeFile(picture, options);
              int outWidth = options.outWidth;
              int outHeight = options.outHeight;
              // RGB_565 stores two bytes per pixel instead of four, halving the memory for the
              // decoded photo.
              options.inPreferredConfig = Bitmap.Config.RGB_565;
              options.inPurgeable = true;
              options.inInputShareable = true;
              options.inJustDecodeBounds = false;
              options.inSampleSize = AppUtils.calculateInSampleSize(outWidth, outHeight, 480, 800);
              try
              {
                // A missing file is printed and an OutOfMemoryError is swallowed; both leave
                // decodedBitmap null, so the image view gets no bitmap.
                decodedBitmap = BitmapFactory.decodeStream(new FileInputStream(new File(picture)), null, options);
              }
              catch (FileNotFoundException e)
              {
                e.printStackTrace();
              }
              catch (OutOfMemoryError e) {}
              if (decodedBitmap != null)
              {
                int width = decodedBitmap.getWidth();
                int height = decodedBitmap.getHeight();
                // The longer side is fixed at 100 dp and the other side is scaled to keep the
                // ratio: a 400 by 300 bitmap, with dip2px returning 200, gets 200 by 150.
                if (width >= height)
                {
                  ViewGroup.LayoutParams layoutParams = holder.avatarImage.getLayoutParams();
                  layoutParams.width = AppUtils.dip2px(context, 100.0F);
                  layoutParams.height = (height * layoutParams.width / width);
                  holder.avatarImage.setLayoutParams(layoutParams);
                }
                else
                {
                  ViewGroup.LayoutParams layoutParams = holder.avatarImage.getLayoutParams();
                  layoutParams.height = AppUtils.dip2px(context, 100.0F);
                  layoutParams.width = (width * layoutParams.height / height);
                  holder.avatarImage.setLayoutParams(layoutParams);
                }
                holder.avatarImage.setImageBitmap(decodedBitmap);
              }
            }
            else if ("lm".equals(source))
            {
              // For an "lm" source the picture string is used directly as the URL, but only when
              // it contains "http"; otherwise the text view stays visible and no picture is set.
              if (picture.contains("http"))
              {
                holder.leftText.setVisibility(8);
                holder.avatarImage.setVisibility(0);
                holder.avatarImage.setTag(picture);
                Bitmap bitmap = MainTab.getWidgetB(context.getApplicationContext())
                    .loadBitmap(picture, picture, new PhotoCallback(this, holder), Boolean.valueOf(false));
                if (bitmap == null) {
                  holder.avatarImage.setImageResource(R.color.load_color);
                } else {
                  holder.avatarImage.setImageBitmap(bitmap);
                }
              }
            }
            else if (!picture.contains("/"))
            {
              // A value without "/" is treated as a storage key and expanded to a 100 by 100
              // thumbnail URL on the chat bucket host, which also serves as the key.
              holder.leftText.setVisibility(8);
              holder.avatarImage.setVisibility(0);
              holder.avatarImage.setTag(picture);
              Bitmap bitmap = MainTab.getWidgetB(context.getApplicationContext())
                  .loadBitmap("http://chatapp.u.qiniudn.com/" + picture + "?imageMogr/v2/thumbnail/100x100^",
                  "http://chatapp.u.qiniudn.com/" + picture + "?imageMogr/v2/thumbnail/100x100^",
                  new ChatImageCallback(this, holder), Boolean.valueOf(false));
              if (bitmap == null) {
                holder.avatarImage.setImageResource(R.color.load_color);
              } else {
                holder.avatarImage.setImageBitmap(bitmap);
              }
            }
            else if ("101".equals(message.getPostcode()))
            {
              // Reached only for a path containing "/" that is neither an existing file nor an
              // "lm" source; a type "101" record then shows the expired-picture drawable.
              holder.leftText.setVisibility(8);
              holder.avatarImage.setVisibility(0);
              holder.avatarImage.setTag(picture);
              holder.avatarImage.setImageResource(R.drawable.expired_pic_bg);
            }
          }
        }
        else
        {
          // Received-message branch: the left-side views fill the shared holder fields, and the
          // right layout is hidden.
          holder.leftLayout.setVisibility(0);
          holder.rightLayout.setVisibility(8);
          holder.leftText = ((EmojiTextView)itemView.findViewById(R.id.left_content_tv));
          holder.leftVoiceLayout = ((RelativeLayout)itemView.findViewById(R.id.left_content_rl));
          holder.leftTitleText = ((EmojiTextView)itemView.findViewById(R.id.left_share_title_tv));
          holder.leftShareLayout = ((RelativeLayout)itemView.findViewById(R.id.left_share_content_rl));
          holder.leftLinkLayout = ((EmojiTextView)itemView.findViewById(R.id.left_share_content_tv));
          holder.rightAvatar = ((ImageView)itemView.findViewById(R.id.left_share_image));
          holder.fallbackText = ((TextView)itemView.findViewById(R.id.left_error_tv));
          holder.leftTime.setVisibility(0);
          holder.rightTime.setVisibility(8);
          holder.rightLinkLayout = ((RelativeLayout)itemView.findViewById(R.id.left_share_mcontent_rl));
          holder.userAvatar = ((ImageView)itemView.findViewById(R.id.left_member_touXiang));
          // Avatar tap and long press use the received-message listeners, keyed by the sender id.
          holder.userAvatar.setOnClickListener(new GroupChatReceivedProfileListener(this, senderUid));
          holder.userAvatar.setOnLongClickListener(new AvatarLongPressListener(this, senderUid));
          holder.leftFragmentLayout = ((RelativeLayout)itemView.findViewById(R.id.left_touXiang_fl));
          holder.leftButton = ((Button)itemView.findViewById(R.id.left_location_iv));
          // Handled like the own-message branch for "103"/"10" and "104", but FollowTopicListener
          // and OpenPlaceListener are the tap handlers, and leftLinkTitle is set without a try
          // block.
          if ("103".equals(message.getPostcode()))
          {
            if ("10".equals(message.getCategory()))
            {
              holder.leftShareLayout.setVisibility(0);
              holder.leftButton.setVisibility(8);
              holder.leftLinkTitle.setVisibility(0);
              holder.rightLinkLayout.setVisibility(0);
              holder.leftVoiceLayout.setVisibility(8);
              holder.leftLinkTitle.setText(message.getFileName());
              holder.leftShareLayout.setOnClickListener(new FollowTopicListener(this, message));
              Spanned linkTitleText = Html.fromHtml(TextFormatter.format(message.getPrice()), imageGetter, null);
              Spanned linkDescText = Html.fromHtml(TextFormatter.format(message.getKeywords()), imageGetter, null);
              holder.leftTitleText.setText(linkTitleText);
              holder.leftLinkLayout.setText(linkDescText);
              String linkPic = message.getUrl();
              if ((linkPic != null) && (linkPic.length() > 0) && (!linkPic.equals("http://open.chatapp.example")))
              {
                holder.rightAvatar.setTag(linkPic);
                Bitmap bitmap = MainTab.getWidgetB(context.getApplicationContext())
                    .loadBitmap(linkPic, linkPic, new GroupChatTopicPictureCallback(this, holder), Boolean.valueOf(false));
                if (bitmap == null)
                {
                  holder.rightAvatar.setImageResource(R.color.load_color);
                }
                else
                {
                  Bitmap scaled = AppUtils.scaleBitmap(bitmap, 60, 60);
                  holder.rightAvatar.setImageBitmap(scaled);
                }
              }
              else
              {
                holder.rightAvatar.setVisibility(8);
              }
            }
          }
          else if ("104".equals(message.getPostcode()))
          {
            holder.leftShareLayout.setVisibility(0);
            holder.leftButton.setVisibility(0);
            holder.leftLinkTitle.setVisibility(8);
            holder.rightLinkLayout.setVisibility(8);
            holder.leftButton.setOnClickListener(new OpenPlaceListener(this, message));
            holder.leftButton.setText(message.getSource());
            holder.leftVoiceLayout.setVisibility(8);
          }
          else
          {
            holder.leftShareLayout.setVisibility(8);
            holder.leftVoiceLayout.setVisibility(0);
          }
          // Text is the default here; the voice and picture blocks below switch to leftImage when
          // they apply.
          holder.leftText.setVisibility(0);
          holder.avatarImage.setVisibility(8);
          holder.leftImage.setVisibility(8);
          if ((voice != null) && (!"".equals(voice)))
          {
            float duration;
            if ((message.getPhone() != null) && (!"".equals(message.getPhone()))) {
              duration = Float.parseFloat(message.getPhone());
            } else {
              duration = 0.0F;
            }
            holder.leftVoiceDuration = ((TextView)itemView.findViewById(R.id.left_video_time_tv));
            holder.unreadIcon = ((ImageView)itemView.findViewById(R.id.left_unread_image));
            holder.leftVoiceDuration.setVisibility(0);
            // unreadIcon is shown only when getHours is "0".
            if ("0".equals(message.getHours())) {
              holder.unreadIcon.setVisibility(0);
            } else {
              holder.unreadIcon.setVisibility(8);
            }
            holder.leftVoiceDuration.setText(new StringBuilder(String.valueOf((int)duration)).append("''").toString());
            holder.leftText.setVisibility(8);
            holder.leftImage.setVisibility(0);
            ViewGroup.LayoutParams layoutParams = holder.leftImage.getLayoutParams();
            // the voice bubble grows with the duration, slower after ten seconds
            if (duration <= 10.0F) {
              // Same width rule as for own voice messages: 3 gives 91 and 30 gives 167.
              layoutParams.width = ((int)((duration - 1.0F) * 8.0F + 75.0F));
            } else {
              layoutParams.width = ((int)((duration - 10.0F) * 1.0F + 147.0F));
            }
            layoutParams.height = -2;
            holder.leftImage.setLayoutParams(layoutParams);
            holder.leftImage.setImageResource(R.drawable.group_chat_voice_receive);
          }
          // A received picture takes over leftImage, replacing the size and drawable a voice block
          // above may have set.
          if ((picture != null) && (picture.length() > 0))
          {
            holder.leftText.setVisibility(8);
            holder.leftImage.setVisibility(0);
            // The size comes from the dimensions stored on the record, so the view is sized before
            // any download; if either dimension is 0, the existing layout size is kept.
            if ((picWidth != 0) && (picHeight != 0)) {
              if (picWidth >= picHeight)
              {
                ViewGroup.LayoutParams layoutParams = holder.leftImage.getLayoutParams();
                layoutParams.width = AppUtils.dip2px(context, 100.0F);
                // Example with dip2px returning 200: 640 by 480 gives 200 by 150, and 480 by 640
                // gives 150 by 200.
                layoutParams.height = (layoutParams.width * picHeight / picWidth);
                holder.leftImage.setLayoutParams(layoutParams);
              }
              else
              {
                ViewGroup.LayoutParams layoutParams = holder.leftImage.getLayoutParams();
                layoutParams.height = AppUtils.dip2px(context, 100.0F);
                layoutParams.width = (layoutParams.height * picWidth / picHeight);
                holder.leftImage.setLayoutParams(layoutParams);
              }
            }
            holder.leftImage.setTag(picture);
            String pictureUrl;
            // Unlike the own-message branch, a received picture is never read from a local file:
            // an "lm" source is loaded as is, and anything else becomes a 100 by 100 thumbnail URL
            // built from the key.
            if ("lm".equals(source)) {
              pictureUrl = picture;
            } else {
              pictureUrl = "http://chatapp.u.qiniudn.com/" + picture + "?imageMogr/v2/thumbnail/100x100^";
            }
            Bitmap bitmap = MainTab.getWidgetB(context.getApplicationContext())
                .loadBitmap(pictureUrl, pictureUrl, new ImageCallback(this, holder), Boolean.valueOf(false));
            if (bitmap == null) {
              holder.leftImage.setImageResource(R.color.load_color);
            } else {
              holder.leftImage.setImageBitmap(bitmap);
            }
          }
          else if ("101".equals(message.getPostcode()))
          {
            // Reached only when the picture is empty, so a type "101" record with no picture shows
            // the expired-picture drawable.
            holder.leftText.setVisibility(8);
            holder.leftImage.setVisibility(0);
            holder.leftImage.setTag(picture);
            holder.leftImage.setImageResource(R.drawable.expired_pic_bg);
          }
          // Type "200" rows hide the avatar frame, nickname and bubble and show only the text from
          // getName.
          if ("200".equals(message.getPostcode()))
          {
            holder.systemText.setVisibility(0);
            holder.systemText.setText(message.getName());
            holder.leftFragmentLayout.setVisibility(8);
            holder.nicknameText.setVisibility(8);
            holder.leftVoiceLayout.setVisibility(8);
          }
        }
        // The nickname comes from getFax and is set for both sides, even when the nickname view is
        // hidden.
        Spanned nickname = Html.fromHtml(TextFormatter.format(message.getFax()), imageGetter, null);
        holder.nicknameText.setText(nickname);
        // unknown message types fall back to plain text
        if ((!"100".equals(messageType)) && (!"101".equals(messageType)) && (!"102".equals(messageType)) && (!"103".equals(messageType))
            && (!"104".equals(messageType)) && (!"200".equals(messageType)) && (!senderUid.equals(Login.getUid(context))))
        {
          // Runs only for other people's messages, because the own-message branch leaves
          // leftShareLayout, leftTitleText, leftLinkLayout, rightAvatar and fallbackText
          // unassigned.
          holder.leftShareLayout.setVisibility(0);
          holder.leftVoiceLayout.setVisibility(8);
          holder.leftText.setVisibility(8);
          holder.leftTitleText.setVisibility(8);
          holder.leftLinkLayout.setVisibility(8);
          holder.leftLinkTitle.setVisibility(8);
          holder.rightAvatar.setVisibility(8);
          holder.fallbackText.setVisibility(0);
          holder.fallbackText.setText(message.getName());
        }
        // A picture takes priority over voice: a record with both opens the picture through
        // msgTitle on tap, and only a voice record with no picture gets VoicePlayClickListener.
        if ((picture != null) && (picture.length() > 0)) {
          holder.leftVoiceLayout.setOnClickListener(new OpenImageListener(this, msgTitle));
        } else if ((voice != null) && (voice.length() > 0)) {
          holder.leftVoiceLayout.setOnClickListener(new VoicePlayClickListener(this, position, senderUid, message, holder, parent, voice));
        } else {
          // Plain text rows get no tap handler.
          holder.leftVoiceLayout.setOnClickListener(null);
        }
        ImageView avatar = holder.userAvatar;
        // The message text is set on leftText even for picture or voice rows, where that view is
        // hidden.
        Spanned content = Html.fromHtml(TextFormatter.format(message.getName()), imageGetter, null);
        holder.leftText.setText(content);
        EmojiTextView contentText = holder.leftText;
        // getMobile holds the send time in milliseconds as a decimal string; text that is not a
        // number throws here and ends binding through the catch below.
        long dateline = Long.parseLong(message.getMobile());
        long preDateline = Long.parseLong(prevMessage.getMobile());
        // the time is shown only when more than 300000 ms passed since the message above
        if (senderUid.equals(Login.getUid(context)))
        {
          // Examples: 120000 ms after the previous message hides the time, 400000 ms shows it, and
          // a difference of 0, as on the first row, shows it. A negative difference is hidden as
          // well, because it is nonzero and below the limit.
          if ((dateline - preDateline != 0L) && (dateline - preDateline <= 300000L))
          {
            holder.rightTime.setVisibility(8);
          }
          else
          {
            holder.rightTime.setVisibility(0);
            holder.rightTime.setText(AppUtils.formatTime(dateline));
          }
        }
        else if ((dateline - preDateline != 0L) && (dateline - preDateline <= 300000L))
        {
          holder.leftTime.setVisibility(8);
        }
        else
        {
          holder.leftTime.setVisibility(0);
          holder.leftTime.setText(AppUtils.formatTime(dateline));
        }
        // getCountry holds the sender's avatar URL; a missing or placeholder URL gets the default
        // head image without starting a load.
        String avatarUrl = message.getCountry();
        if ((avatarUrl != null) && (avatarUrl.length() > 0) && (!avatarUrl.equals("http://open.chatapp.example")))
        {
          avatar.setTag(avatarUrl);
          // ImageViewCallback is given the avatar view itself rather than the holder.
          Bitmap bitmap = MainTab.getWidgetB(context.getApplicationContext())
              .loadBitmap(avatarUrl, avatarUrl, new ImageViewCallback(this, avatar), Boolean.valueOf(false));
          if (bitmap == null) {
            avatar.setImageResource(R.drawable.default_user_head);
          } else {
            avatar.setImageBitmap(bitmap);
          }
        }
        else
        {
          holder.userAvatar.setImageResource(R.drawable.default_user_head);
        }
        // Attached last, so an exception anywhere above leaves the row without this long-press
        // popup.
        holder.leftVoiceLayout.setOnLongClickListener(new MessagePopupListener(this, contentText, message, position));
      }
    }
    catch (OutOfMemoryError e)
    {
      // On OutOfMemoryError a garbage collection is requested and the partly bound row is still
      // returned; other exceptions are printed and handled the same way.
      System.gc();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    // A row is returned even after a failure, so the list never receives null from this method.
    return itemView;
  }
}
