/*
 * List adapter that turns a list of PhotoRecord objects into chat rows, reading the list in
 * reverse so the last element appears at position 0. getView inflates a fresh row, fills a
 * ChatItemHolder, then branches on whether the sender id matches the logged-in user (own,
 * right-side layout) or not (left-side layout). Within each side it branches on the type code from
 * getPostcode, then adds voice-duration bubbles, picture thumbnails, timestamps and the sender
 * avatar. Images come from MainTab's loader with callbacks, and the click listeners receive this
 * adapter to reach its context and groupId.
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

import com.lanravo.db.chat.GroupChatDao;
import com.lanravo.image.VoiceRecorder;
import com.lanravo.microlife.App;
import com.lanravo.microlife.AppUtils;
import com.lanravo.microlife.GroupChatMsgHistoryActivity;
import com.lanravo.microlife.Login;
import com.lanravo.microlife.MainTab;
import com.lanravo.microlife.R;
import com.lanravo.model.PhotoRecord;
import com.lanravo.widget.EmojiTextView;
import com.lanravo.widget.TextFormatter;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.util.List;

public final class ChatMessageAdapter extends BaseAdapter {

	/**
	 * Package-visible so that listeners such as ChatMessageOpenImageListener and
	 * OpenOwnProfileListener can start activities from it.
	 */
	Context context;

	/**
	 * Raw list whose elements getView casts to PhotoRecord; an element of any other type fails
	 * with ClassCastException when its row is built.
	 */
	List messages;
	/**
	 * Passed to every Html.fromHtml call in getView, so image tags in formatted text are resolved
	 * through it.
	 */
	private Html.ImageGetter imageGetter;
	public boolean autoPlay = true;
	public boolean showAvatar = true;
	public AnimationDrawable voiceAnimation;
	VoiceRecorder imageLoader;

	/**
	 * Shared across rows: each row with an existing local photo overwrites it, so after any
	 * getView call it holds only the most recent row's decoded photo, or null.
	 */
	private Bitmap currentBitmap;

	/**
	 * The initial value -1 lies outside every valid row position, which starts at 0.
	 */
	int playingPosition = -1;
	private int lastPlayingPosition = -1;

	/**
	 * Forwarded as the "myGid" extra when ChatMessageOpenImageListener opens the image screen.
	 */
	String groupId;
	private App app;

	GroupChatMsgHistoryActivity activity;
	/**
	 * Both statics are public and non-final; bucketHost is computed once at class load, so
	 * reassigning BUCKET_NAME later does not change bucketHost. getView builds its URLs from a
	 * literal host rather than from these fields.
	 */
	public static String BUCKET_NAME = "media";
	GroupChatDao userCache;
	public static String bucketHost = BUCKET_NAME
			+ ".example";

	/**
	 * Stores references only: the list is the caller's own object, so later changes to it show up
	 * once the view is refreshed.
	 */
	public ChatMessageAdapter(Context context, List messages,
			Html.ImageGetter imageGetter, VoiceRecorder imageLoader,
			GroupChatMsgHistoryActivity activity, App app, String groupId,
			GroupChatDao userCache) {
		this.context = context;
		this.messages = messages;
		this.imageGetter = imageGetter;
		this.imageLoader = imageLoader;
		this.activity = activity;
		this.app = app;
		this.groupId = groupId;
		this.userCache = userCache;
	}

	@Override
	public int getCount() {
		return messages.size();
	}

	@Override
	public Object getItem(int position) {
		// Reverses the index: with 5 messages, position 0 maps to index 4 and position 4 to index
		// 0, the same mapping getView uses.
		return messages.get(messages.size() - 1 - position);
	}

	@Override
	public long getItemId(int position) {
		// The id is the display position, so it is not stable when messages are added or removed.
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// convertView is ignored and a new row is inflated on every call, so no widget state
		// carries over from a recycled row.
		View view = View.inflate(context, R.layout.chat_msg_single, null);
		ChatItemHolder messageViewHolder = new ChatItemHolder();
		view.setTag(messageViewHolder);

		final PhotoRecord groupChatMsg = (PhotoRecord) messages
				.get(messages.size() - 1 - position);
		// For position 0 the "previous" message is the current one, making the time gap zero,
		// which the timestamp check further down treats as "show time". Otherwise it is the
		// message displayed one row above; for example, with size 5 and position 2, the current
		// index is 2 and the previous index is 3.
		final PhotoRecord preGroupChatMsg = (position == 0) ? (PhotoRecord) messages
				.get(messages.size() - 1 - position)
				: (PhotoRecord) messages.get(messages.size() - 1 - position
						+ 1);

		messageViewHolder.leftLayout = ((RelativeLayout) view
				.findViewById(R.id.left_layout));
		messageViewHolder.rightLayout = ((RelativeLayout) view
				.findViewById(R.id.right_layout));
		messageViewHolder.leftAvatar = ((ImageView) view
				.findViewById(R.id.left_avatar));
		messageViewHolder.rightAvatar = ((ImageView) view
				.findViewById(R.id.right_avatar));
		messageViewHolder.floorText = ((TextView) view.findViewById(R.id.n));
		messageViewHolder.nameText = ((TextView) view
				.findViewById(R.id.name));
		messageViewHolder.timeText = ((TextView) view
				.findViewById(R.id.time));
		messageViewHolder.addressText = ((TextView) view.findViewById(R.id.address));
		messageViewHolder.countText = ((TextView) view.findViewById(R.id.text_count));
		messageViewHolder.summaryText = ((EmojiTextView) view
				.findViewById(R.id.sumary_text));
		// Passed as the last loadImage argument on every image request in this method; it stays
		// false.
		boolean flag = false;
		// Used only as the id handed to ChatMessageOpenImageListener when the row has a picture.
		String title = groupChatMsg.getTitle();
		
		// Sender id; it is compared with Login.getUid, so it must be non-null or that comparison
		// throws.
		final String name = groupChatMsg.getWebsite();
		// Either a local file path, checked with File.exists, or a key appended to the media host
		// URL.
		final String picture = groupChatMsg.getRegion();
	
		final String voiceAddress = groupChatMsg.getAddress();
		
		// Casting truncates the stored values; they serve as pixel width and height when sizing
		// other users' pictures.
		final int width = (int) groupChatMsg.getLatitude();
		final int height = (int) groupChatMsg.getLongitude();
		final String sendOrReceive = groupChatMsg.getNotes();
		// Message type code. 100–104 and 200 are the codes checked below; 101 also chooses the
		// download spinner and the voice default image.
		final String messageType = groupChatMsg.getPostcode();
		
		// Own message: right-hand widgets are looked up only in this branch, so code outside it
		// must not touch them for other users' rows.
		if (name.equals(Login.getUid(context))) {
			messageViewHolder.replyText = ((EmojiTextView) view.findViewById(R.id.tv_reply));
			messageViewHolder.textLayout = ((RelativeLayout) view.findViewById(R.id.text_layout));
			messageViewHolder.shareText = ((EmojiTextView) view.findViewById(R.id.share_text));
			messageViewHolder.avatarView = ((ImageView) view.findViewById(R.id.avatar_view));
			messageViewHolder.voiceProgress = ((ProgressBar) view.findViewById(R.id.voice_progress));
			messageViewHolder.deleteButton = ((Button) view.findViewById(R.id.delete_button));
			messageViewHolder.placeLayout = ((RelativeLayout) view.findViewById(R.id.place_layout));
			
			messageViewHolder.photoView = ((ImageView) view.findViewById(R.id.photo_view));
			messageViewHolder.sendProgress = ((ProgressBar) view.findViewById(R.id.send_progress));
			messageViewHolder.downloadProgress = ((ProgressBar) view.findViewById(R.id.download_progress));

			messageViewHolder.contentText = ((EmojiTextView) view.findViewById(R.id.body_text));
			messageViewHolder.voiceLayout = ((RelativeLayout) view.findViewById(R.id.rightvoice_layout));


			// The timeText visibility set in this block is provisional; the five-minute check near
			// the end decides it finally.
			messageViewHolder.timeText.setVisibility(View.GONE);
			// The leftImage field holds the right_image view here, and clicking it opens the
			// sender's profile through OpenOwnProfileListener.
			messageViewHolder.leftImage = ((((ImageView) view.findViewById(R.id.right_image))));
			messageViewHolder.leftImage.setOnClickListener(new OpenOwnProfileListener(this, name));
			messageViewHolder.contentText.setVisibility(View.VISIBLE);
			messageViewHolder.leftLayout.setVisibility(View.GONE);
			messageViewHolder.nameText.setVisibility(View.GONE);
			messageViewHolder.rightLayout.setVisibility(View.VISIBLE);
			messageViewHolder.timeText.setVisibility(View.VISIBLE);
			messageViewHolder.rightAvatar.setVisibility(View.GONE);
			messageViewHolder.leftAvatar.setVisibility(View.GONE);

			// Type 103 shows the topic card only when the category is "10"; with any other
			// category, textLayout and voiceLayout keep their inflated visibility.
			if ("103".equals(groupChatMsg.getPostcode()))
			{
				if("10".equals(groupChatMsg.getCategory()) )
				{
					messageViewHolder.textLayout.setVisibility(View.VISIBLE);
					messageViewHolder.voiceLayout.setVisibility(View.GONE);
					messageViewHolder.textLayout.setOnClickListener(new TopicClickListener(this,groupChatMsg));
					try {				
						messageViewHolder.countText.setText(groupChatMsg.getFileName());
					} catch (Exception e) {
						e.printStackTrace();
					}		
					// Price and keywords supply the card's title and description markup, passed
					// through TextFormatter before HTML parsing.
					final String tempstitle = TextFormatter.format(groupChatMsg.getPrice());
					final Spanned titleSpan = Html.fromHtml(tempstitle, imageGetter, null);
					final String tempsDesc = TextFormatter.format(groupChatMsg.getKeywords());
					final Spanned tempDescSpan = Html.fromHtml(tempsDesc, imageGetter, null);
					
					messageViewHolder.replyText.setText(titleSpan);
					messageViewHolder.shareText.setText(tempDescSpan);
					
					final String url = groupChatMsg.getUrl();
					// A null, empty or placeholder URL hides the thumbnail entirely.
					if (url == null || url.length() <= 0 ||url.equals("http://open.example")) {
						messageViewHolder.avatarView.setVisibility(View.GONE);
					} else {
						messageViewHolder.avatarView.setTag(url);
						// A non-null return is a ready bitmap and is scaled to 60×60 at once; a
						// null return shows the placeholder drawable, and the callback object is
						// handed to the loader with the holder.
						Bitmap bitmap =  MainTab.getImageLoader(context.getApplicationContext()).loadImage(url, url,
								new ThumbnailImageLoadCallback(this,messageViewHolder), Boolean.valueOf(flag));
						if (bitmap == null) {
							messageViewHolder.avatarView
									.setImageResource(R.drawable.place_picture_defult_icon);
						} else {
							Bitmap bitmap2 = AppUtils.scaleBitmap(bitmap, 60,60);
							messageViewHolder.avatarView
									.setImageBitmap(bitmap2);
						}
						
					}
		
				}
		
		
			}
			else if("104".equals(groupChatMsg.getPostcode()))
			{
				// Type 104 turns deleteButton into the place button, labelled with getSource and
				// opening PlaceClickListener on click.
				messageViewHolder.textLayout.setVisibility(View.VISIBLE);
				
				messageViewHolder.deleteButton.setVisibility(View.VISIBLE);
				messageViewHolder.deleteButton.setOnClickListener(new PlaceClickListener(this,groupChatMsg));
				messageViewHolder.deleteButton.setText(groupChatMsg.getSource());
				messageViewHolder.countText.setVisibility(View.GONE);
				
				messageViewHolder.placeLayout.setVisibility(View.GONE);
				messageViewHolder.voiceLayout.setVisibility(View.GONE);
				
			
			}
			else {
				// Every other type, including 100–102 and 200, uses the plain bubble.
				messageViewHolder.textLayout.setVisibility(View.GONE);
				messageViewHolder.voiceLayout.setVisibility(View.VISIBLE);
				
			}
			
			
			// Send status: "0" shows only photoView; "1" hides all three indicators; "2" hides
			// photoView and shows the download spinner for type 101 or the send spinner otherwise.
			// Any other value leaves the inflated visibility.
			if ("0".equals(sendOrReceive)) {

				messageViewHolder.photoView.setVisibility(View.VISIBLE);
				messageViewHolder.sendProgress.setVisibility(View.GONE);
				messageViewHolder.downloadProgress.setVisibility(View.GONE);

			} else if ("1".equals(sendOrReceive)) {

				messageViewHolder.photoView.setVisibility(View.GONE);
				messageViewHolder.sendProgress.setVisibility(View.GONE);
				messageViewHolder.downloadProgress.setVisibility(View.GONE);

			} else if ("2".equals(sendOrReceive)) {

				messageViewHolder.photoView.setVisibility(View.GONE);

				if ("101".equals(messageType)) {

					messageViewHolder.downloadProgress.setVisibility(View.VISIBLE);

				} else {

					messageViewHolder.sendProgress.setVisibility(View.VISIBLE);

				}

			}
			
			// Voice message: the duration is read from getFax. Non-numeric text makes
			// Float.parseFloat throw NumberFormatException, which is not caught here.
			if (voiceAddress != null && !"".equals(voiceAddress)) {
				messageViewHolder.dateText = ((TextView) view.findViewById(R.id.time_text));
				if ("1".equals(sendOrReceive)) {
					messageViewHolder.dateText.setVisibility(View.VISIBLE);
				} else {
					messageViewHolder.dateText.setVisibility(View.GONE);
				}

				float duration = 0;

				if(groupChatMsg.getFax() != null && !"".equals(groupChatMsg.getFax()))
				{
					duration = Float.parseFloat(groupChatMsg.getFax());
				}
				// The duration is truncated for display, so 7.8 becomes 7''.
				messageViewHolder.dateText.setText((int) duration + "''");
				messageViewHolder.contentText.setVisibility(View.GONE);
				messageViewHolder.rightAvatar.setVisibility(View.VISIBLE);

				android.view.ViewGroup.LayoutParams l = messageViewHolder.rightAvatar
						.getLayoutParams();
				// The bubble width grows 8 px per second up to 10 s, then 1 px per second: 1 s
				// gives 75, 5 s gives 107, 10 s gives 147, and 30 s gives 167. A duration of 0
				// gives 67. The values go straight into LayoutParams, so they are raw pixels.
				if (duration <= 10) {
					l.width = (int) (75 + (duration - 1) * 8);

				} else {
					l.width = (int) (147 + (duration - 10) * 1);

				}
				l.height = android.view.ViewGroup.LayoutParams.WRAP_CONTENT;
				messageViewHolder.rightAvatar.setLayoutParams(l);
				messageViewHolder.rightAvatar.setImageResource(R.drawable.bg_voice_item_right);
			}
		
			
			
			// Picture handling: an existing local file is decoded directly; otherwise a path
			// without "/" is treated as a remote key, and a path with "/" on type 101 shows the
			// voice default image.
			if (picture != null && picture.length() > 0) {
				boolean localPhotoExists = new File(picture).exists();
				if (localPhotoExists) {
					messageViewHolder.contentText.setVisibility(View.GONE);
					messageViewHolder.rightAvatar.setVisibility(View.VISIBLE);
					messageViewHolder.rightAvatar.setTag(picture);

					BitmapFactory.Options opts = new BitmapFactory.Options();
					// Bounds-only pass: decodeFile returns null here and fills only outWidth and
					// outHeight, so currentBitmap is null until the real decode.
					opts.inJustDecodeBounds = true;
					currentBitmap = BitmapFactory.decodeFile(picture, opts);

					int srcWidth = opts.outWidth;
					int srcHeight = opts.outHeight;

					// RGB_565 stores 2 bytes per pixel instead of the 4 of ARGB_8888. The sample
					// size, chosen by AppUtils.calculateInSampleSize, targets 480×800.
					opts.inPreferredConfig = Bitmap.Config.RGB_565;
					opts.inPurgeable = true;
					opts.inInputShareable = true;
					opts.inJustDecodeBounds = false;
					opts.inSampleSize = AppUtils.calculateInSampleSize(srcWidth,
							srcHeight, 480, 800);
					// On a missing file or OutOfMemoryError, currentBitmap stays null from the
					// bounds pass, so the null check below skips setting any image.
					try {
						currentBitmap = BitmapFactory.decodeStream(
								new FileInputStream(new File(picture)), null,
								opts);
					} catch (FileNotFoundException e) {
						e.printStackTrace();
					} catch (OutOfMemoryError oe) {

					}

					if (currentBitmap != null) {
						int curBitmapWidth = currentBitmap.getWidth();
						int curBitmapHeight = currentBitmap.getHeight();

						// Landscape or square: the width is fixed at 100 dp converted to pixels,
						// and the height keeps the aspect ratio. For example, with a width of 200
						// px, a 400×300 bitmap gives a height of 200×300/400 = 150. The portrait
						// case swaps the roles, and integer division truncates.
						if (curBitmapWidth >= curBitmapHeight) {
							android.view.ViewGroup.LayoutParams l = messageViewHolder.rightAvatar
									.getLayoutParams();

							l.width = AppUtils.dip2px(
									context, 100.0F);
							l.height = (l.width * curBitmapHeight)
									/ curBitmapWidth;

							messageViewHolder.rightAvatar.setLayoutParams(l);

						} else {

							android.view.ViewGroup.LayoutParams l = messageViewHolder.rightAvatar
									.getLayoutParams();

							l.height = AppUtils.dip2px(
									context, 100.0F);
							l.width = (l.height * curBitmapWidth)
									/ curBitmapHeight;

							messageViewHolder.rightAvatar.setLayoutParams(l);
						}
						messageViewHolder.rightAvatar.setImageBitmap(currentBitmap);

					}

				} else {
					// A name without "/" is a remote key, fetched as a 100×100 thumbnail from the
					// media host.
					if (!picture.contains("/")) {
						messageViewHolder.contentText.setVisibility(View.GONE);
						messageViewHolder.rightAvatar.setVisibility(View.VISIBLE);
						messageViewHolder.rightAvatar.setTag(picture);
						Bitmap bitmap =  MainTab
								.getImageLoader(context.getApplicationContext())
								.loadImage("http://media.example/"
										+ picture
										+ "?imageMogr/v2/thumbnail/100x100^",
										"http://media.example/"
												+ picture
												+ "?imageMogr/v2/thumbnail/100x100^",
										new RightAvatarLoadCallback(this, messageViewHolder),
										Boolean.valueOf(flag));
					
						if (bitmap == null) {
							messageViewHolder.rightAvatar
									.setImageResource(R.drawable.place_picture_defult_icon);
						} else {
							messageViewHolder.rightAvatar
									.setImageBitmap(bitmap);

						}
					} else if ("101"
							.equals(groupChatMsg.getPostcode()))  {
						messageViewHolder.contentText.setVisibility(View.GONE);
						messageViewHolder.rightAvatar.setVisibility(View.VISIBLE);
						messageViewHolder.rightAvatar.setTag(picture);
						messageViewHolder.rightAvatar.setImageResource(R.drawable.voice_msg_default);
					}
				}
			}

			
		} else {
			

			
			// Other user's message: left-hand widgets are looked up here, including bodyText,
			// quoteText, shareIcon and titleText, which the type check after the branch relies on.
			messageViewHolder.leftLayout.setVisibility(View.VISIBLE);
			messageViewHolder.rightLayout.setVisibility(View.GONE);
			messageViewHolder.contentText = ((EmojiTextView) view.findViewById(R.id.left_body_text));
			messageViewHolder.voiceLayout = ((RelativeLayout) view.findViewById(R.id.voice_layout));
			
			messageViewHolder.bodyText = ((EmojiTextView) view.findViewById(R.id.chat_itemcontents));
			messageViewHolder.imageLayout = ((RelativeLayout) view.findViewById(R.id.image_layout));
			messageViewHolder.quoteText = ((EmojiTextView) view.findViewById(R.id.quoted_content));
			messageViewHolder.shareIcon = ((ImageView) view.findViewById(R.id.share_icon));
			messageViewHolder.titleText = ((TextView) view.findViewById(R.id.titlename));

			messageViewHolder.nameText.setVisibility(View.VISIBLE);
			messageViewHolder.timeText.setVisibility(View.GONE);
			
			// Clicking the sender avatar opens UserProfileClickListener with the sender id.
			messageViewHolder.leftImage = ((ImageView) view.findViewById(R.id.left_image));
			
			messageViewHolder.retryButton = ((Button) view.findViewById(R.id.reply_button));
			
			messageViewHolder.footerLayout = ((RelativeLayout) view.findViewById(R.id.chat_item_footer));
			messageViewHolder.leftImage.setOnClickListener(new UserProfileClickListener(this, name));

			messageViewHolder.topicLayout = ((RelativeLayout) view.findViewById(R.id.write_layout));

			
			if ("103".equals(groupChatMsg.getPostcode()))
			{
				if("10".equals(groupChatMsg.getCategory()) )
				{
					// Same topic card as the own-message branch, built from the left-hand widgets
					// and opening FollowTopicClickListener.
					messageViewHolder.imageLayout.setVisibility(View.VISIBLE);
					messageViewHolder.voiceLayout.setVisibility(View.GONE);
			 
					messageViewHolder.addressText.setText(groupChatMsg.getFileName());
					messageViewHolder.imageLayout.setOnClickListener(new FollowTopicClickListener(this, groupChatMsg));
					final String noteTitle = groupChatMsg.getPrice();	

					final String desc = groupChatMsg.getKeywords();	
					final Spanned  titleSpan = Html.fromHtml(TextFormatter.format(noteTitle), imageGetter, null);
					final Spanned descSpan = Html.fromHtml(TextFormatter.format(desc), imageGetter, null);
					
					messageViewHolder.bodyText.setText(titleSpan);
					messageViewHolder.quoteText.setText(descSpan);
					final String url = groupChatMsg.getUrl();
					
					if (url == null || url.length() <= 0 ||url.equals("http://open.example")) {
						messageViewHolder.shareIcon.setVisibility(View.GONE);
					} else {
						messageViewHolder.shareIcon.setTag(url);
						Bitmap bitmap =  MainTab.getImageLoader(context.getApplicationContext()).loadImage(url, url,
								new PlaceThumbnailLoadCallback(this,messageViewHolder), Boolean.valueOf(flag));
						if (bitmap == null) {
							messageViewHolder.shareIcon
									.setImageResource(R.drawable.place_picture_defult_icon);
						} else {
							Bitmap localBitmap2 = AppUtils.scaleBitmap(bitmap, 60,60);
							messageViewHolder.shareIcon
									.setImageBitmap(localBitmap2);
						}
						
					}
		
				}
		
		
			}
			else if("104".equals(groupChatMsg.getPostcode()))
			{

				// Type 104 reuses retryButton as the place button, labelled with getSource, and
				// hides the address text and footer.
				messageViewHolder.imageLayout.setVisibility(View.VISIBLE);
				
				messageViewHolder.retryButton.setVisibility(View.VISIBLE);
			
				messageViewHolder.addressText.setVisibility(View.GONE);
				messageViewHolder.footerLayout.setVisibility(View.GONE);
				messageViewHolder.retryButton.setOnClickListener(new PlaceShowClickListener(this,groupChatMsg));
				messageViewHolder.retryButton.setText(groupChatMsg.getSource());
				messageViewHolder.voiceLayout.setVisibility(View.GONE);
				
				
				}
			else {
				messageViewHolder.imageLayout.setVisibility(View.GONE);
			 messageViewHolder.voiceLayout.setVisibility(View.VISIBLE);
				
			}

			// Defaults for other users' rows; the voice and picture blocks below override them.
			messageViewHolder.contentText.setVisibility(View.VISIBLE);
			messageViewHolder.rightAvatar.setVisibility(View.GONE);
			messageViewHolder.leftAvatar.setVisibility(View.GONE);

			if (voiceAddress != null && !"".equals(voiceAddress)) {
				float duration = 0;

				if(groupChatMsg.getFax() != null && !"".equals(groupChatMsg.getFax()))
				{
					duration = Float.parseFloat(groupChatMsg.getFax());
				}
		
				
				messageViewHolder.durationText = ((TextView) view.findViewById(R.id.left_time_text));
				messageViewHolder.rightImage = ((ImageView) view.findViewById(R.id.left_time_image));
				messageViewHolder.durationText.setVisibility(View.VISIBLE);
				// The left_time_image indicator is visible only when getHours is exactly "0".
				if("0".equals(groupChatMsg.getHours()))
				{
					messageViewHolder.rightImage.setVisibility(View.VISIBLE);
				}
				else {
					messageViewHolder.rightImage.setVisibility(View.GONE);
				}

				
				messageViewHolder.durationText.setText((int) duration + "''");
				messageViewHolder.contentText.setVisibility(View.GONE);
				messageViewHolder.leftAvatar.setVisibility(View.VISIBLE);

				android.view.ViewGroup.LayoutParams l = messageViewHolder.leftAvatar
						.getLayoutParams();
				if (duration <= 10) {
					l.width = (int) (75 + (duration - 1) * 8);

				} else {
					l.width = (int) (147 + (duration - 10) * 1);

				}
				l.height = android.view.ViewGroup.LayoutParams.WRAP_CONTENT;
				messageViewHolder.leftAvatar.setLayoutParams(l);
				messageViewHolder.leftAvatar.setImageResource(R.drawable.bg_voice_item_left);
			}
			
			// Other users' pictures are always loaded remotely, with no local-file check, and
			// sized from the width and height stored in the record. If either is 0, the inflated
			// layout size is kept. For example, a 300×600 record is portrait, so with a height H
			// the width becomes H×300/600 = H/2.
			if (picture != null && picture.length() > 0) {
				
				messageViewHolder.contentText.setVisibility(View.GONE);
				messageViewHolder.leftAvatar.setVisibility(View.VISIBLE);
				if (width != 0 && height != 0) {

					if (width >= height) {
						android.view.ViewGroup.LayoutParams l = messageViewHolder.leftAvatar
								.getLayoutParams();

						l.width = AppUtils.dip2px(context,
								100.0F);
						l.height = (l.width * height) / width;

						messageViewHolder.leftAvatar.setLayoutParams(l);

					} else {

						android.view.ViewGroup.LayoutParams l = messageViewHolder.leftAvatar
								.getLayoutParams();

						l.height = AppUtils.dip2px(context,
								100.0F);
						l.width = (l.height * width) / height;

						messageViewHolder.leftAvatar.setLayoutParams(l);
					}
				}

				messageViewHolder.leftAvatar.setTag(picture);
				// ChatImageLoadCallback writes the loaded bitmap, or the placeholder, into
				// leftAvatar.
				Bitmap bitmap3 =  MainTab.getImageLoader(
						context.getApplicationContext()).loadImage(
						"http://media.example/" + picture
								+ "?imageMogr/v2/thumbnail/100x100^",
						"http://media.example/" + picture
								+ "?imageMogr/v2/thumbnail/100x100^",
						new ChatImageLoadCallback(this, messageViewHolder), Boolean.valueOf(flag));
				if (bitmap3 == null) {
					messageViewHolder.leftAvatar
							.setImageResource(R.drawable.place_picture_defult_icon);
				} else {
					messageViewHolder.leftAvatar.setImageBitmap(bitmap3);

				}
	
			}


			// Type 200 shows only the floor text, taken from getName, and hides the topic, summary
			// and voice areas.
			if("200".equals(groupChatMsg.getPostcode()))
			{
				messageViewHolder.floorText.setVisibility(View.VISIBLE);
				messageViewHolder.floorText.setText(groupChatMsg.getName());
				messageViewHolder.topicLayout.setVisibility(View.GONE);
				messageViewHolder.summaryText.setVisibility(View.GONE);
				messageViewHolder.voiceLayout.setVisibility(View.GONE);
			}

			
		}
		// The summary text, taken from getNickname, is set on both sides.
		final String tem2 = TextFormatter.format(groupChatMsg.getNickname());
		
		
		final Spanned contentSpan = Html.fromHtml(tem2, imageGetter, null);
		messageViewHolder.summaryText.setText(contentSpan);
		
		
		// Any type outside 100 to 104 and 200 is shown as a plain title line for other users'
		// messages. In the own-message branch, imageLayout, bodyText, quoteText, shareIcon and
		// titleText were never looked up, so that branch is skipped here.
		if (!name.equals(Login.getUid(context))
				&& !"100".equals(messageType)
				&& !"101".equals(messageType)
				&& !"102".equals(messageType)
				&& !"103"
						.equals(messageType)
				&& !"104"
						.equals(messageType)
				&& !"200"
						.equals(messageType)) {
			messageViewHolder.imageLayout.setVisibility(View.VISIBLE);
			messageViewHolder.voiceLayout.setVisibility(View.GONE);
			messageViewHolder.contentText.setVisibility(View.GONE);
			messageViewHolder.bodyText.setVisibility(View.GONE);
			messageViewHolder.quoteText.setVisibility(View.GONE);
			messageViewHolder.addressText.setVisibility(View.GONE);
			messageViewHolder.shareIcon.setVisibility(View.GONE);
			messageViewHolder.titleText.setVisibility(View.VISIBLE);
			messageViewHolder.titleText.setText(groupChatMsg.getName());
		}

		// Click action priority: a picture opens the image screen with the title as id, otherwise
		// a voice address gets the playback listener, otherwise any earlier listener is cleared.
		if (picture != null && picture.length() > 0) {

			messageViewHolder.voiceLayout.setOnClickListener(new ChatMessageOpenImageListener(this, title));

		} else if (voiceAddress != null && voiceAddress.length() > 0) {
			messageViewHolder.voiceLayout.setOnClickListener(new VoiceItemClickListener(this, position, name, groupChatMsg, messageViewHolder, parent, voiceAddress));

		} else {
			messageViewHolder.voiceLayout.setOnClickListener(null);
		}

		final ImageView profileImage = messageViewHolder.leftImage;
		// contentText always receives the formatted getName text, even when an earlier step hid
		// it.
		final CharSequence spannedtext = Html.fromHtml(TextFormatter.format(groupChatMsg.getName()), imageGetter, null);
		messageViewHolder.contentText.setText(spannedtext);
		final EmojiTextView contentView = messageViewHolder.contentText;
		// Both timestamps are parsed from getMobile; a null or non-numeric value throws
		// NumberFormatException here.
		final long dateline = Long.parseLong(groupChatMsg.getMobile());
		final long preDateline = Long.parseLong(preGroupChatMsg.getMobile());
		
		if (name.equals(Login.getUid(context))) {
		
			// The time shows when the gap to the row above is 0 or exceeds 300000 (5×60×1000). For
			// example, 1,200,000 after 1,000,000 is a gap of 200,000, so the time is hidden, while
			// 1,400,000 after 1,000,000 is a gap of 400,000, so it is shown. A negative gap hides
			// the time.
			if (((dateline - preDateline) == 0)
					|| ((dateline - preDateline) > 5 * 60 * 1000)) {
				messageViewHolder.timeText
						.setVisibility(View.VISIBLE);
				messageViewHolder.timeText.setText(AppUtils.formatDate(dateline));
			} else {
				messageViewHolder.timeText.setVisibility(View.GONE);
			}
		} else {

			if (((dateline - preDateline) == 0)
					|| ((dateline - preDateline) > 5 * 60 * 1000)) {
				// For other users' rows, the formatted time is shown in nameText rather than
				// timeText.
				messageViewHolder.nameText
						.setVisibility(View.VISIBLE);
				messageViewHolder.nameText.setText(AppUtils.formatDate(dateline));
			} else {
				messageViewHolder.nameText.setVisibility(View.GONE);
			}
		}

		final String img = groupChatMsg.getCountry();
		Bitmap bitmap3;
	
		// Sender avatar URL from getCountry; a missing or placeholder URL shows the launcher icon.
		if (img == null || img.length() <= 0 ||img.equals("http://open.example")) {
			messageViewHolder.leftImage
					.setImageResource(R.drawable.ic_launcher);
		} else {
			profileImage.setTag(img);
			bitmap3 = MainTab.getImageLoader(context.getApplicationContext()).loadImage(
					img, img, new AvatarImageLoadCallback(this,profileImage),
					Boolean.valueOf(flag));
			if (bitmap3 == null) {
				profileImage.setImageResource(R.drawable.ic_launcher);
			} else {
				profileImage.setImageBitmap(bitmap3);
			}

		}
	
		// Every row gets the long-press listener on voiceLayout, whatever its type.
		messageViewHolder.voiceLayout
				.setOnLongClickListener(new MessageLongClickListener(this, contentView,groupChatMsg, position));
		return view;
	}

}
