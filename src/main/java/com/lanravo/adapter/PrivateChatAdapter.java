/*
 * Renders a chat conversation as a list adapter over PhotoRecord messages, with the list's last
 * element shown at position 0. getView inflates a fresh row on every call. It checks the sender
 * uid to choose between the outgoing views and the incoming ones. It then lays out text, topic
 * cards, place buttons, voice bubbles or pictures from the record's type code and fields. Finally
 * it wires click and long-click listeners that hold this adapter, decides whether to show a
 * timestamp by comparing with the row above, and loads the avatar. Resend taps go through
 * ResendClickListener and ResendDialogTask, which reach the activity and context held here.
 */
package com.lanravo.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Bitmap.Config;
import android.graphics.BitmapFactory;
import android.graphics.drawable.AnimationDrawable;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanravo.db.chat.SecretChatMsgDao;
import com.lanravo.image.VoiceRecorder;
import com.lanravo.microlife.App;
import com.lanravo.microlife.AppUtils;
import com.lanravo.microlife.Login;
import com.lanravo.microlife.MainTab;
import com.lanravo.microlife.R;
import com.lanravo.microlife.SendSecretSmsNew;
import com.lanravo.model.PhotoRecord;
import com.lanravo.widget.EmojiTextView;
import com.lanravo.widget.TextFormatter;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.List;

public final class PrivateChatAdapter extends BaseAdapter{
	
	/**
	 * bucketHost is computed once when the class initializes, so assigning bucketName later does
	 * not change bucketHost.
	 */
	public static String bucketName = "chatapp.u";
	public static String bucketHost = bucketName +".example";
	
	Context context;
	/**
	 * Raw list whose elements are cast to PhotoRecord; getItem and getView read it from the end,
	 * so position p maps to index size-1-p (size 5: position 0 reads index 4, position 4 reads
	 * index 0).
	 */
	List messages;
	public AnimationDrawable loadingAnimation;
	private Bitmap decodedBitmap;
	/**
	 * Passed to every Html.fromHtml call below to resolve image tags in the HTML that
	 * TextFormatter.format returns.
	 */
	private Html.ImageGetter imageGetter;
	public boolean useCache = true;
	public boolean showAvatar = true;	
	String nickname;
	/**
	 * ResendClickListener posts onto its UI thread, and ResendDialogTask checks isFinishing on it
	 * and uses its parent as the dialog context.
	 */
	SendSecretSmsNew activity;
	VoiceRecorder listener;
	int cachedPosition = -1;
	SecretChatMsgDao sender;
	com.c.a.a.a.j asyncLoader;
	private App app;
	private int pendingPosition = -1;
	
	public PrivateChatAdapter(Context context, List messages2,
			Html.ImageGetter imageGetter, VoiceRecorder listener,
			SendSecretSmsNew activity, App app, String string, SecretChatMsgDao sender,
			com.c.a.a.a.j asyncLoader) {
		this.context = context;
		this.messages = messages2;
		this.imageGetter = imageGetter;
		this.listener = listener;
		this.activity = activity;
		this.app = app;
		// The free string argument is kept as nickname.
		this.nickname = string;
		this.sender = sender;
		this.asyncLoader = asyncLoader;
		
		
	}

	public final int getCount() {
		String sizeString = "size" + messages.size();
		return messages.size();
	}

	/**
	 * Uses the same reversed index as getView, so getItem(p) is the record drawn in row p.
	 */
	public final Object getItem(int position) {
		return messages.get(messages.size()-1 - position);
	}

	/**
	 * The id is the raw position, not the reversed list index, so the same message gets a
	 * different id once the list grows.
	 */
	public final long getItemId(int position) {
		return position;
	}

	/**
	 * Ignores the recycled paramView and inflates and looks up every view on each call, so the
	 * holder set as tag is always brand new.
	 */
	public final View getView(int paramInt, View paramView,
			ViewGroup paramViewGroup) {
		String sizeString = "size" + messages.size();
		View contentView = View.inflate(context, R.layout.group_chat_msg_detail_item, null);
		PrivateChatViewHolder viewHolder = new PrivateChatViewHolder();
		contentView.setTag(viewHolder);
		
		try{
			// A position past the end returns the bare inflated layout instead of throwing.
			if (paramInt >= messages.size()) {
				return contentView;
			}
			
			PhotoRecord groupChatMsg = (PhotoRecord) messages.get(messages.size() -1 -paramInt);
			PhotoRecord preGroupChatMsg = null;
			// preGroupChatMsg is the record drawn one row above (index one higher). At position 0
			// it is the message itself, so the time gap computed later is 0 and the first row
			// always shows its time.
			if (paramInt != 0) {
				preGroupChatMsg = (PhotoRecord) messages.get(messages.size() -1 -paramInt +1);
			}else {
				preGroupChatMsg = (PhotoRecord) messages.get(messages.size() -1 -paramInt);
			}
			
			String position = paramInt +"position+++";
			
			viewHolder.rowA = (RelativeLayout)contentView.findViewById(R.id.rl_other);
			viewHolder.rowB = (RelativeLayout)contentView.findViewById(R.id.rl_me);
			viewHolder.imageI = (ImageView) contentView.findViewById(R.id.iv_other);
			viewHolder.headerImage = (ImageView) contentView.findViewById(R.id.iv_me);
			viewHolder.textU = (TextView) contentView.findViewById(R.id.fl_other_message_time);
			viewHolder.textQ = (TextView) contentView.findViewById(R.id.tv_other_message_time);
			viewHolder.textR = (TextView) contentView.findViewById(R.id.tv_me_message_time);
			viewHolder.textV = (TextView) contentView.findViewById(R.id.tv_other_title);
			viewHolder.textW = (TextView) contentView.findViewById(R.id.tv_me_title);
			viewHolder.emojiZ = (EmojiTextView) contentView.findViewById(R.id.tv_other_subtitle);
			
			String nickString = groupChatMsg.getTitle();
			String nickString2 ="1111"+ nickString;
			final String from = groupChatMsg.getWebsite();
			String picture = groupChatMsg.getRegion();
			String address = groupChatMsg.getAddress();
			String str = groupChatMsg.getDistrict();
			if (str == null) {
				str ="";
			}
			
			// Latitude and longitude are truncated to int and used as the picture's width and
			// height when sizing incoming images.
			int width = (int) groupChatMsg.getLatitude();
			int height = (int) groupChatMsg.getLongitude();
			final String state = groupChatMsg.getNotes();
			String msgType = groupChatMsg.getPostcode();
			
			// Chooses the outgoing layout when the sender equals the logged-in uid. A null sender
			// throws here, and the outer catch leaves the bare row.
			if (from.equals(Login.getUid(context))) {
				viewHolder.emojiC = (EmojiTextView) contentView.findViewById(R.id.tv_me_detail_text);
				viewHolder.rowE = (RelativeLayout) contentView.findViewById(R.id.rl_me_topic);
				viewHolder.emojiD = (EmojiTextView) contentView.findViewById(R.id.tv_me_topic_detail_text);
				viewHolder.imageP = (ImageView) contentView.findViewById(R.id.iv_me_topic);
				viewHolder.progressG = (ProgressBar) contentView.findViewById(R.id.pb_other_topic);
				viewHolder.buttonI = (Button) contentView.findViewById(R.id.bt_other_place);
				viewHolder.rowG = (RelativeLayout) contentView.findViewById(R.id.rl_me_topic_content);
				viewHolder.imageN =(ImageView) contentView.findViewById(R.id.iv_resend);
				viewHolder.imageN.setOnClickListener(new ResendClickListener(this, groupChatMsg, viewHolder, msgType));
				viewHolder.progressE = (ProgressBar) contentView.findViewById(R.id.pb_me_voice);
				viewHolder.progressF = (ProgressBar) contentView.findViewById(R.id.pb_me);
				viewHolder.emojiY = (EmojiTextView)contentView.findViewById(R.id.tv_me_detail);
				viewHolder.rowC = (RelativeLayout)contentView.findViewById(R.id.rl_me_content);
				
				// The literals 0 and 8 are View.VISIBLE and View.GONE. textR is hidden and then
				// shown again below, and the timestamp check near the end decides its final state.
				viewHolder.textR.setVisibility(8);
				viewHolder.imageK = (ImageView)contentView.findViewById(R.id.iv_me_logo);
				viewHolder.imageK.setOnClickListener(new ProfileClickListener(this, from));
				
				viewHolder.emojiY.setVisibility(0);
				viewHolder.rowA.setVisibility(8);
				viewHolder.textQ.setVisibility(8);
				viewHolder.rowB.setVisibility(0);
				viewHolder.textR.setVisibility(0);
				viewHolder.headerImage.setVisibility(8);
				viewHolder.imageI.setVisibility(8);
				
				String type = "groupChatMsg.getMessageType()" + groupChatMsg.getPostcode();
				// Under code 103 only category "10" fills the topic card; other categories leave
				// rowE and rowC at their layout defaults.
				if ("103".equals(groupChatMsg.getPostcode())) {	//自己的消息的话题样式处理
					if ("10".equals(groupChatMsg.getCategory())) {
						viewHolder.rowE.setVisibility(0);
						viewHolder.buttonI.setVisibility(8);
						viewHolder.textW.setVisibility(0);
						viewHolder.rowG.setVisibility(0);
						viewHolder.rowC.setVisibility(8);
						viewHolder.rowE.setOnClickListener(new PrivateChatSentTopicListener(this, groupChatMsg));
						
						try{
							viewHolder.textW.setText(groupChatMsg.getFileName());
						}catch (Exception e) {
							e.printStackTrace();
						}
						
						// The card title comes from getPrice and its description from getKeywords.
						// Each goes through TextFormatter.format and then Html.fromHtml.
						String title1 = groupChatMsg.getPrice();
						title1 = TextFormatter.format(title1);
						String title = "title" + title1;
						Spanned temp = Html.fromHtml(title1, imageGetter, null);
						
						title1 = groupChatMsg.getKeywords();
						title1 = TextFormatter.format(title1);
						title = "desc" + title1;
						
						Spanned temp1 = Html.fromHtml(title1, imageGetter, null);
						viewHolder.emojiC.setText(temp);
						viewHolder.emojiD.setText(temp1);
						String pic = groupChatMsg.getUrl();
						String picLog = "pic" + pic;
						// The thumbnail is hidden when its url is null, empty or equal to the
						// fixed default URL string. Otherwise the view is tagged with the url, and
						// an immediately returned bitmap is scaled to 60x60; a null return shows
						// the placeholder colour.
						if (pic == null || pic.length() <= 0 || pic.equals("http://open.chatapp.example")) {
							viewHolder.imageP.setVisibility(8);
						}else {
							viewHolder.imageP.setTag(pic);
							Bitmap bitmap = MainTab.getWidgetB(context.getApplicationContext()).loadBitmap(pic, pic,
									new ScaledAvatarLoadCallback(this, viewHolder), false);
							if (bitmap == null) {
								viewHolder.imageP.setImageResource(R.color.load_color);
							}else {
								bitmap = AppUtils.scaleBitmap(bitmap, 60, 60);
								viewHolder.imageP.setImageBitmap(bitmap);
							}
						}
					}
				}else if ("104".equals(groupChatMsg.getPostcode())) {
					viewHolder.rowE.setVisibility(0);
					viewHolder.buttonI.setVisibility(0);
					viewHolder.buttonI.setOnClickListener(new PrivateChatPlaceClickListener(this, groupChatMsg));
					viewHolder.buttonI.setText(groupChatMsg.getSource());
					viewHolder.textW.setVisibility(8);
					viewHolder.rowG.setVisibility(8);
					viewHolder.rowC.setVisibility(8);
				}else {
					viewHolder.rowE.setVisibility(8);
					viewHolder.rowC.setVisibility(0);
				}
				
				// State "0" shows the resend icon; "1" hides it and both spinners; "2" hides it
				// and shows progressF for type 101 or progressE for any other type. Any other
				// state leaves the layout defaults.
				if ("0".equals(state)) {
					viewHolder.imageN.setVisibility(0);
					viewHolder.progressE.setVisibility(8);
					viewHolder.progressF.setVisibility(8);
				}else if ("1".equals(state)) {
					viewHolder.imageN.setVisibility(8);
					viewHolder.progressE.setVisibility(8);
					viewHolder.progressF.setVisibility(8);
				}else if ("2".equals(state)) {
					viewHolder.imageN.setVisibility(8);
					
					if ("101".equals(msgType)) {
						viewHolder.progressF.setVisibility(0);
					}else {
						viewHolder.progressE.setVisibility(0);
					}
					
				}
				
				// A non-empty address marks a voice message. Its duration, parsed from phone, sets
				// the bubble width, and the duration label is shown only once the send state is
				// "1".
				if (address != null && !"".equals(address)) {
					viewHolder.textT = (TextView) contentView.findViewById(R.id.tv_me_voice_call_time);
					if ("1".equals(state)) {
						viewHolder.textT.setVisibility(0);
					}else {
						viewHolder.textT.setVisibility(8);
					}
					float time = 0.0F;
					// A non-numeric phone value makes parseFloat throw, and the outer catch then
					// returns the row with everything after this point unset.
					if (groupChatMsg.getPhone() != null && !"".equals(groupChatMsg.getPhone())) {
						time = Float.parseFloat(groupChatMsg.getPhone());
					}
					viewHolder.textT.setText((int)time +"''");
					viewHolder.emojiY.setVisibility(8);
					viewHolder.headerImage.setVisibility(0);
					LayoutParams params = viewHolder.headerImage.getLayoutParams();
					// Bubble width in pixels grows 8 per second up to 10 seconds and 1 per second
					// after; both formulas give 147 at 10. For example 5 gives 107, 20 gives 157
					// and 0 gives 67.
					if (time <= 10) {
						params.width = (int) ((time -1)*8 +75);
					}else {
						params.width = (int) ((time -10)*1 +147);
					}
					params.height = android.view.ViewGroup.LayoutParams.WRAP_CONTENT;
					viewHolder.headerImage.setLayoutParams(params);
					viewHolder.headerImage.setImageResource(R.drawable.group_chat_voice_send);
				}
				
				// An existing local file is decoded here. Otherwise the "lm" district uses picture
				// as the full URL, and a bare name without "/" becomes a thumbnail URL on the
				// image host. A missing path containing "/" only gets the expired placeholder, and
				// only for type 101.
				if (picture != null && picture.length() > 0) {
					String picString = "+++picture" + picture;
					File file = new File(picture);
					if (file.exists()) {
						viewHolder.emojiY.setVisibility(8);
						viewHolder.headerImage.setVisibility(0);
						viewHolder.headerImage.setTag(picture);
						BitmapFactory.Options opts = new BitmapFactory.Options();
						opts.inJustDecodeBounds = true;
						// With inJustDecodeBounds set, decodeFile only fills outWidth and
						// outHeight and returns null, so this line also clears decodedBitmap
						// before the real decode.
						decodedBitmap = BitmapFactory.decodeFile(picture, opts);
						int picWidth = opts.outWidth;
						int picHeight = opts.outHeight;
						opts.inPreferredConfig = Config.RGB_565;
						opts.inPurgeable = true;
						opts.inInputShareable = true;
						opts.inJustDecodeBounds = false;
						// The sample factor comes from the real bounds against a 480x800 target.
						// RGB_565 uses two bytes per pixel instead of four.
						opts.inSampleSize = AppUtils.computeSampleSize(picWidth, picHeight, 480, 800);
						try {
							// The stream is closed once decoding ends. An OutOfMemoryError is
							// swallowed, so decodedBitmap keeps its value from the previous pass,
							// and that earlier value is what gets checked below.
							FileInputStream in = new FileInputStream(new File(picture));
							try {
								decodedBitmap = BitmapFactory.decodeStream(in,null, opts);
							} finally {
								in.close();
							}
						} catch (FileNotFoundException e) {
							e.printStackTrace();
						} catch (IOException e) {
							e.printStackTrace();
						}catch (OutOfMemoryError e) {
						}
						
						String mBitmap = "mBitmap" + decodedBitmap;
						if (decodedBitmap != null) {
							int bitmapWidth = decodedBitmap.getWidth();
							int bitmapHeight = decodedBitmap.getHeight();
							// The longer side is fixed at 100dp and the other side follows the
							// aspect ratio. If 100dp is 200px, a 400x300 bitmap is shown at
							// 200x150 and a 300x400 bitmap at 150x200.
							if (bitmapWidth >= bitmapHeight) {
								LayoutParams params = viewHolder.headerImage.getLayoutParams();
								params.width = AppUtils.dipToPx(context, 100.0F);
								params.height = (bitmapHeight*params.width/bitmapWidth);
								viewHolder.headerImage.setLayoutParams(params);
								
							}else {
								LayoutParams params = viewHolder.headerImage.getLayoutParams();
								params.height = AppUtils.dipToPx(context, 100.0F);
								params.width = (bitmapWidth*params.height/bitmapHeight);
								viewHolder.headerImage.setLayoutParams(params);
							}
							viewHolder.headerImage.setImageBitmap(decodedBitmap);
						}
					}else {
						picString = "+++picture" + picture;
						if("lm".equals(str)){
							picString = "+++picture" + picture;
							viewHolder.emojiY.setVisibility(8);
							viewHolder.headerImage.setVisibility(0);
							viewHolder.headerImage.setTag(picture);
							String url = picture;
							// 从内存中获取图片
							Bitmap avatar = MainTab.getWidgetB(context.getApplicationContext()).loadBitmap(url, url,
									new PhotoLoadCallback(this, viewHolder), false);
							// 如果内存中没有
							if (avatar == null) {
								viewHolder.headerImage.setImageResource(R.color.load_color);
							} else {
								viewHolder.headerImage.setImageBitmap(avatar);
							}
						}else {
							if (!picture.contains("/")) {
								viewHolder.emojiY.setVisibility(8);
								viewHolder.headerImage.setVisibility(0);
								viewHolder.headerImage.setTag(picture);
								// The query asks the image host for a 100x100 thumbnail of the
								// named picture instead of the full image.
								String url = "http://chatapp.u.example/"+ picture + "?imageMogr/v2/thumbnail/100x100^";

								// 从内存中获取图片
								Bitmap avatar = MainTab.getWidgetB(context.getApplicationContext()).loadBitmap(url, url,
										new HeaderImageCallback(this, viewHolder), false);
								// 如果内存中没有
								if (avatar == null) {
									viewHolder.headerImage.setImageResource(R.color.load_color);
								} else {
									viewHolder.headerImage.setImageBitmap(avatar);
								}
							}else {				
								if ("101".equals(groupChatMsg.getPostcode())) {
									
									viewHolder.emojiY.setVisibility(8);
									viewHolder.headerImage.setVisibility(0);
									viewHolder.headerImage.setTag(picture);
									viewHolder.headerImage.setImageResource(R.drawable.expired_pic_bg);
								}
							}		
						}
					}
				}
			}else {
				// The incoming branch fills the views looked up from the other-side ids; voice and
				// picture content go into imageI, while headerImage stays hidden.
				viewHolder.rowA.setVisibility(0);
				viewHolder.rowB.setVisibility(8);
				viewHolder.emojiY = (EmojiTextView) contentView.findViewById(R.id.tv_other_detail);
				viewHolder.rowC = (RelativeLayout)contentView.findViewById(R.id.rl_other_content);
				viewHolder.emojiA = (EmojiTextView)contentView.findViewById(R.id.tv_other_detail_text);
				viewHolder.rowD = (RelativeLayout)contentView.findViewById(R.id.rl_other_topic);
				viewHolder.emojiB = (EmojiTextView)contentView.findViewById(R.id.tv_other_topic_detail_text);
				viewHolder.imageO = (ImageView)contentView.findViewById(R.id.iv_other_topic);
				viewHolder.textX = (TextView)contentView.findViewById(R.id.tv_other_place);
				viewHolder.buttonH = (Button) contentView.findViewById(R.id.bt_me_place);
				viewHolder.rowH = (RelativeLayout) contentView.findViewById(R.id.rl_other_topic_content);
				
				viewHolder.textQ.setVisibility(0);
				viewHolder.textR.setVisibility(8);
				viewHolder.imageK = (ImageView)contentView.findViewById(R.id.iv_other_logo);
				viewHolder.imageK.setOnClickListener(new PrivateChatOpenProfileListener(this, from));
				viewHolder.rowF = (RelativeLayout) contentView.findViewById(R.id.rl_other_voice);
				
				String type = "groupChatMsg.getMessageType()" + groupChatMsg.getPostcode();
				if ("103".equals(groupChatMsg.getPostcode())) {
					if ("10".equals(groupChatMsg.getCategory())) {
						viewHolder.rowD.setVisibility(0);
						viewHolder.rowC.setVisibility(8);
						viewHolder.textV.setText(groupChatMsg.getFileName());
						viewHolder.rowD.setOnClickListener(new PrivateChatReceivedTopicListener(this, groupChatMsg));
						
						String title1 = groupChatMsg.getPrice();
						title1 = TextFormatter.format(title1);
						Spanned temp = Html.fromHtml(title1, imageGetter, null);
						
						title1 = groupChatMsg.getKeywords();
						title1 = TextFormatter.format(title1);
						Spanned temp1 = Html.fromHtml(title1, imageGetter,null);
						viewHolder.emojiA.setText(temp);
						viewHolder.emojiB.setText(temp1);
						String pic = groupChatMsg.getUrl();
						if (pic == null || pic.length() <= 0 || pic.equals("http://open.chatapp.example")) {
							viewHolder.imageO.setVisibility(8);
						}else {
							viewHolder.imageO.setTag(pic);
							Bitmap bitmap = MainTab.getWidgetB(context.getApplicationContext()).loadBitmap(
									pic, pic, new ThumbnailLoadCallback(this, viewHolder), false);
							if (bitmap == null) {
								viewHolder.imageO.setImageResource(R.color.load_color);
							}else {
								bitmap = AppUtils.scaleBitmap(bitmap, 60, 60);
								viewHolder.imageO.setImageBitmap(bitmap);
							}
						}
					}
				}else if ("104".equals(groupChatMsg.getPostcode())) {
					viewHolder.rowD.setVisibility(0);
					viewHolder.buttonH.setVisibility(0);
					viewHolder.textV.setVisibility(8);
					viewHolder.rowH.setVisibility(8);
					viewHolder.buttonH.setOnClickListener(new GroupPlaceClickListener(
							this, groupChatMsg));
					viewHolder.buttonH.setText(groupChatMsg.getSource());
					viewHolder.rowC.setVisibility(8);
				}else {
					viewHolder.rowD.setVisibility(8);
					viewHolder.rowC.setVisibility(0);
				}
				
				viewHolder.emojiY.setVisibility(0);
				viewHolder.headerImage.setVisibility(8);
				viewHolder.imageI.setVisibility(8);
				
				if (address != null && !"".equals(address)) {
					
					float time = 0.0F;
					if (groupChatMsg.getPhone() != null && !"".equals(groupChatMsg.getPhone())) {
						time = Float.parseFloat(groupChatMsg.getPhone());
					}
					viewHolder.textS = (TextView) contentView.findViewById(R.id.tv_other_voice_call_time);
					viewHolder.imageL = (ImageView)contentView.findViewById(R.id.iv_other_voice_call_played_status);
					viewHolder.textS.setVisibility(0);
					// Hours "0" shows the played-status marker imageL beside the incoming voice
					// bubble; any other value hides it.
					if ("0".equals(groupChatMsg.getHours())) {
						viewHolder.imageL.setVisibility(0);
					}else {
						viewHolder.imageL.setVisibility(8);
					}
					viewHolder.textS.setText((int)time +"''");
					viewHolder.emojiY.setVisibility(8);
					viewHolder.imageI.setVisibility(0);
					LayoutParams params = viewHolder.imageI.getLayoutParams();
					if (time <= 10) {
						params.width = (int) ((time -1)*8 +75);
					}else {
						params.width = (int) ((time -10)*1 +147);
					}
					params.height = android.view.ViewGroup.LayoutParams.WRAP_CONTENT;
					viewHolder.imageI.setLayoutParams(params);
					viewHolder.imageI.setImageResource(R.drawable.group_chat_voice_receive);
				}
				
				if (picture != null && picture.length() > 0) {
					String picString = "+++picture" + picture;
					viewHolder.emojiY.setVisibility(8);
					viewHolder.imageI.setVisibility(0);
					// The view is sized from the record's stored dimensions before any bitmap
					// arrives, so the placeholder already has its final shape. This is skipped
					// when either value is 0, which also avoids dividing by zero. For example,
					// width 300 and height 600 give a height of 100dp and half that as width.
					if (width != 0 && height != 0) {
						if (width >= height) {
							LayoutParams params = viewHolder.imageI.getLayoutParams();
							params.width = AppUtils.dipToPx(context, 100.0F);
							params.height = (params.width*height)/width;
							viewHolder.imageI.setLayoutParams(params);
						}else {
							LayoutParams params = viewHolder.imageI.getLayoutParams();
							params.height = AppUtils.dipToPx(context, 100.0F);
							params.width = (params.height * width)/height;
							viewHolder.imageI.setLayoutParams(params);
						}
					}
					
					viewHolder.imageI.setTag(picture);
					String url;
					// The "lm" district takes picture as a complete URL; any other district builds
					// the same 100x100 thumbnail URL as the outgoing branch.
					if ("lm".equals(str)) {
						url = picture;
					}else {
						url = "http://chatapp.u.example/"+ picture + "?imageMogr/v2/thumbnail/100x100^";
					}
					Bitmap bitmap = MainTab.getWidgetB(context.getApplicationContext()).loadBitmap(url, url,
							new PrivateChatReceivedImageCallback(this, viewHolder), false);
					if (bitmap == null) {
						viewHolder.imageI.setImageResource(R.color.load_color);
					}else {
						viewHolder.imageI.setImageBitmap(bitmap);
					}
				}else {
					// An incoming type 101 record with no picture shows the expired placeholder
					// instead of text.
					if ("101".equals(groupChatMsg.getPostcode())) {
						viewHolder.emojiY.setVisibility(8);
						viewHolder.imageI.setVisibility(0);
						viewHolder.imageI.setTag(picture);
						viewHolder.imageI.setImageResource(R.drawable.expired_pic_bg);
					}
				}
				
				//加入聊天 头部通知
				if ("200".equals(groupChatMsg.getPostcode())) {
					// Code 200 turns the row into a header notice: textU shows getName, and the
					// voice, nickname and content views are hidden.
					viewHolder.textU.setVisibility(0);
					viewHolder.textU.setText(groupChatMsg.getName());
					viewHolder.rowF.setVisibility(8);
					viewHolder.emojiZ.setVisibility(8);
					viewHolder.rowC.setVisibility(8);
				}
			}
			
			String nn = groupChatMsg.getNickname() + "groupChatMsg.getNickname())";
			// The nickname is set in both branches, even though emojiZ was looked up from the
			// other-side layout.
			String nick = TextFormatter.format(groupChatMsg.getNickname());
			Spanned nicks = Html.fromHtml(nick, imageGetter, null);
			viewHolder.emojiZ.setText(nicks);
			String picString = "++++picture" + picture;
			
			//其他类型的消息只显示文字
			if (!"100".equals(msgType) && !"101".equals(msgType) && !"102".equals(msgType)
					&& !"103".equals(msgType) && !"104".equals(msgType) && !"200".equals(msgType)
					&& !from.equals(Login.getUid(context))) {
				viewHolder.rowD.setVisibility(0);
				viewHolder.rowC.setVisibility(8);
				viewHolder.emojiY.setVisibility(8);
				viewHolder.emojiA.setVisibility(8);
				viewHolder.emojiB.setVisibility(8);
				viewHolder.textV.setVisibility(8);
				viewHolder.imageO.setVisibility(8);
				viewHolder.textX.setVisibility(0);
				viewHolder.textX.setText(groupChatMsg.getName());
			}
			
			//图片查看或语音播放的点击事件
			if (picture != null && picture.length() > 0) {
				// A picture row opens through GroupImageClickListener with the record's title. A
				// row with a non-empty address gets the voice play listener, and any other row has
				// no click listener.
				viewHolder.rowC.setOnClickListener(new GroupImageClickListener(this, nickString));
			}else {
				if (address != null && address.length() > 0) {
					viewHolder.rowC.setOnClickListener(new PrivateChatVoicePlayClickListener(
							this, paramInt, from, groupChatMsg, viewHolder,
							paramViewGroup, address));
				}else {
					viewHolder.rowC.setOnClickListener(null);
				}
			}
			
			ImageView iv_avatar = viewHolder.imageK;
			// getName supplies the message body, formatted the same way as the nickname and the
			// topic text.
			Spanned emojiDatas = Html.fromHtml(
					TextFormatter.format(groupChatMsg.getName()),
					imageGetter, null);
			viewHolder.emojiY.setText(emojiDatas);
			EmojiTextView tv_chatcontent = viewHolder.emojiY;
			// getMobile holds the message time in milliseconds, and the previous row's time is
			// parsed alongside it. A non-numeric value throws, and the outer catch skips the
			// timestamp, avatar and long-click wiring.
			long dateline = Long.parseLong(groupChatMsg.getMobile());
			long preDateline = Long.parseLong(preGroupChatMsg.getMobile());
			
			String dl = "dateline"+dateline+"preDateline"+preDateline;
			String subDl = "dateline-preDateline"+(dateline-preDateline);
			String nowTimeStr = "System.currentTimeMillis()"+System.currentTimeMillis();
			
			if(from.equals(Login.getUid(context))){
				// The threshold is 300000 ms. A gap of 200000 hides the time, a gap of 400000
				// shows it, and a negative gap hides it.
				if ((dateline - preDateline == 0 || dateline - preDateline > 5 * 60 * 1000)) {//时间差大于5分钟就显示
					viewHolder.textR.setVisibility(View.VISIBLE);
					viewHolder.textR.setText(AppUtils.formatTime(dateline));
				} else {
					viewHolder.textR.setVisibility(View.GONE);
				}
			}else{
				if (dateline - preDateline == 0 || dateline - preDateline > 5 * 60 * 1000) {//时间差大于5分钟就显示
					viewHolder.textQ.setVisibility(View.VISIBLE);
					viewHolder.textQ.setText(AppUtils.formatTime(dateline));
				} else {
					viewHolder.textQ.setVisibility(View.GONE);
				}
			}
			
			String picUrl = groupChatMsg.getCountry();
			// The avatar url comes from getCountry and uses the same default-string check. The
			// default head drawable is shown when the url is absent or loadBitmap returns null.
			if (picUrl == null || picUrl.length() <= 0 || picUrl.equals("http://open.chatapp.example")) {
				viewHolder.imageK.setImageResource(R.drawable.default_user_head);
			} else {
				iv_avatar.setTag(picUrl);
				Bitmap avatar = MainTab.getWidgetB(context.getApplicationContext()).loadBitmap(
						picUrl, picUrl,
						new ViewImageLoadCallback(this, iv_avatar), false);
				// 如果内存中没有
				if (avatar == null) {
					iv_avatar.setImageResource(R.drawable.default_user_head);
				} else {
					iv_avatar.setImageBitmap(avatar);
				}
			}
			// The long-click listener receives the body text view, the record and the position for
			// this row.
			viewHolder.rowC.setOnLongClickListener(new PrivateChatMessageLongClickListener
					(this, tv_chatcontent, groupChatMsg, paramInt));
		
		}catch (OutOfMemoryError e) {
			System.gc();
		}catch (Exception e) {
			e.printStackTrace();
		}
		return contentView;
	}
}
