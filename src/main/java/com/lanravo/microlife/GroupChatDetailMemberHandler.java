/*
 * Fills the group detail views each time a message arrives. The setup shared by both layouts runs
 * first: the level badge, the icon tap and the owner-row tap. Every field is read from
 * member.bundle, so the bundle must be populated before the message is sent and every key read
 * must be present, because get(...).toString() throws on a missing key. Images go through
 * MainTab's image loader: a non-null return is shown at once, otherwise the matching callback
 * class writes the loaded bitmap into the same view later.
 */
package com.lanravo.microlife;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.view.View;

/**
 * Handler that fills the group detail screen from member.bundle (group, owner and own maps) on the thread whose looper it
 * was created on; what 356 and 357 pick is the manage or browse layout.
 */
final class GroupChatDetailMemberHandler extends Handler {
	/**
	 * Detail activity whose views and bundle are filled; every listener and callback built here
	 * reaches it through this field.
	 */
	final GroupChatDetailMember member;

	/**
	 * The no-arg Handler constructor binds to the creating thread's looper, and handleMessage
	 * changes views, so create this on the UI thread.
	 */
	GroupChatDetailMemberHandler(GroupChatDetailMember detailMember) {
		super();
		this.member = detailMember;
	}

	GroupChatDetailMemberHandler(GroupChatDetailMember detailMember, byte ignored) {
		this(detailMember);
	}

	@Override
	public final void handleMessage(Message msg) {
		super.handleMessage(msg);
		
		// Level picks one of four badge URLs, e.g. "3" selects the third; any other value, such as
		// "5" or "", leaves imgurl empty.
		String v_level = member.bundle.getAlbumMap().get("level").toString();
		String imgurl = "";
		if(v_level.equals("1")){
			imgurl = "http://img5.example/images/comm/qlv1.png";
		}else if(v_level.equals("2")){
			imgurl = "http://img5.example/images/comm/qlv2.png";
		}else if(v_level.equals("3")){
			imgurl = "http://img5.example/images/comm/qlv3.png";
		}else if(v_level.equals("4")){
			imgurl = "http://img5.example/images/comm/qlv4.png";
		}
		// With no badge the tag is still set to the empty URL, but nothing loads, so levelImage
		// keeps the bitmap it already had.
		if ("".equals(imgurl) || imgurl.equals("http://open.example")) {
			member.levelImage.setTag(imgurl);
		}else {
			member.levelImage.setTag(imgurl);
			// This load passes the application context to the loader; a cache miss is filled later
			// by LevelImageCallback.
			Bitmap cachedBitmap = MainTab.getImageLoader(member.getApplicationContext()).loadImage(imgurl,
					imgurl, new com.lanravo.microlife.LevelImageCallback(this), Boolean.valueOf(false));
			if (cachedBitmap != null) {
				member.levelImage.setImageBitmap(cachedBitmap);
			}
		
		}
		// The icon tap is wired only when the group has an icon URL; an empty one leaves any
		// earlier listener in place.
		if(!"".equals(member.bundle.getAlbumMap().get("icon").toString())) {
			member.groupIconHolder.setOnClickListener(new com.lanravo.microlife.IconViewClickListener(this));
		}
		member.ownerLayout.setOnClickListener(new com.lanravo.microlife.MemberProfileClickListener(this));
		// Only 356 and 357 fill a layout; any other what stops after the shared setup above.
		switch(msg.what){
			case 356:
				// manage layout
				member.contentLayout.setVisibility(View.VISIBLE);
				member.manageLayout.setVisibility(View.VISIBLE);
				member.browseLayout.setVisibility(View.GONE);				
				// In this layout the album map supplies group fields, the image map the owner, and
				// the thumb map this member's nickname, reminder setting and role.
				member.editIdText.setText(member.bundle.getAlbumMap().get("gid").toString());
				member.editIntroText.setText(member.bundle.getAlbumMap().get("introduction").toString());
				member.editNicknameText.setText(member.bundle.getThumbMap().get("nickname").toString());
				member.titleText.setText(member.bundle.getAlbumMap().get("title").toString());
				
				// Owner line example: nickname "x", level_scale "500" and tagname "t" give
				// "x(500人,t)".
				String varOwner = member.bundle.getImageMap().get("nickname").toString()+"("+member.bundle.getAlbumMap().get("level_scale").toString()+"人,"+member.bundle.getAlbumMap().get("tagname").toString()+")";
				member.ownerText.setText(varOwner);
				// Only "1" and "2" change remindText; any other value leaves the previous text.
				String remindSetting = member.bundle.getThumbMap().get("remind_setting").toString();
				if(remindSetting.equals("1")){
					member.remindText.setText("接收消息并提醒");
				}else if(remindSetting.equals("2")){
					member.remindText.setText("接收消息不提醒");
				}
				// The raw map value is compared, so it must be the String "1" or "2"; an Integer 1
				// matches neither and visibleText stays as it was.
				if(member.bundle.getAlbumMap().get("visible").equals("1")){
					member.visibleText.setText("公开");
				}else if(member.bundle.getAlbumMap().get("visible").equals("2")){
					member.visibleText.setText("私密");
				}
				member.levelText.setText(member.bundle.getAlbumMap().get("level_scale").toString());
				String varFaceUrl = member.bundle.getImageMap().get("face").toString();
				// The face loads only for a non-empty URL other than the excluded one; a cache
				// miss shows the default head until OwnerFaceImageCallback replaces it.
				if (varFaceUrl != null && !"".equals(varFaceUrl) && !varFaceUrl.equals("http://open.example")) {
					member.ownerFaceImage.setTag(varFaceUrl);
					Bitmap cachedBitmap = MainTab.getImageLoader(member).loadImage(varFaceUrl,
							varFaceUrl, new com.lanravo.microlife.OwnerFaceImageCallback(this), Boolean.valueOf(false));
					if (cachedBitmap == null) {
						member.ownerFaceImage.setImageResource(R.drawable.default_user_head);
					} else {
						member.ownerFaceImage.setImageBitmap(cachedBitmap);
					}
				}else {
					member.ownerFaceImage.setTag(varFaceUrl);
					member.ownerFaceImage.setImageResource(R.drawable.default_user_head);
				}
				String v_GroupIconUrl = member.bundle.getAlbumMap().get("icon").toString();
				// Same rule for the group icon, with group_head as the placeholder and
				// IconImageLoggingCallback for late loads.
				if (v_GroupIconUrl != null && !"".equals(v_GroupIconUrl) && !v_GroupIconUrl.equals("http://open.example")) {
					member.groupIconImage.setTag(v_GroupIconUrl);
					Bitmap cachedBitmap = MainTab.getImageLoader(member).loadImage(v_GroupIconUrl,
							v_GroupIconUrl, new com.lanravo.microlife.IconImageLoggingCallback(this), Boolean.valueOf(false));
					if (cachedBitmap == null) {
						member.groupIconImage.setImageResource(R.drawable.group_head);
					} else {
						StringBuilder logging1 = new StringBuilder(String
								.valueOf(cachedBitmap.getHeight())).append("height");
						logging1.toString();
						StringBuilder logging2 = new StringBuilder(String
								.valueOf(cachedBitmap.getWidth())).append("width");
						logging2.toString();
	
						member.groupIconImage.setImageBitmap(cachedBitmap);
					}
				}else {
					member.groupIconImage.setTag(v_GroupIconUrl);
					member.groupIconImage.setImageResource(R.drawable.group_head);
				}
				// the visible layouts depend on the member's role
				if(member.bundle.getThumbMap().get("role").toString().equals("0")){
					// Role is compared as "0", "1" or "2"; any other value leaves these rows as
					// they were, and each branch makes footerButton clickable exactly when
					// bottomBar is visible.
					member.dismissLayout.setVisibility(View.GONE);
					member.exitLayout.setVisibility(View.GONE);
					member.inviteLayout.setVisibility(View.GONE);
					// no bottom button area for role 0
					member.bottomBar.setVisibility(View.GONE);
					member.footerButton.setClickable(false);
				}else if(member.bundle.getThumbMap().get("role").toString().equals("1")){
					// Role 1 sees only the exit row, with the action labelled as leaving the
					// group; role 2 sees invite and dismiss, labelled as dismissing it.
					member.dismissLayout.setVisibility(View.GONE);
					member.exitLayout.setVisibility(View.VISIBLE);
					member.inviteLayout.setVisibility(View.GONE);
					member.actionText.setText("退出该群");
					member.bottomBar.setVisibility(View.VISIBLE);
					member.footerButton.setClickable(true);
				}else if(member.bundle.getThumbMap().get("role").toString().equals("2")){
					member.exitLayout.setVisibility(View.GONE);
					member.inviteLayout.setVisibility(View.VISIBLE);
					member.dismissLayout.setVisibility(View.VISIBLE);
					member.actionText.setText("解散该群");
					member.bottomBar.setVisibility(View.VISIBLE);
					member.footerButton.setClickable(true);
					
					// The guide shows until either guide view is tapped, which stores
					// groupface_guide as true; the listeners are attached even when the guide
					// stays hidden.
					if (!member.guidePrefs.getBoolean("groupface_guide", false)) {
						member.guideDismissView.setVisibility(View.VISIBLE);
						member.guideCloseView.setVisibility(View.VISIBLE);
					}
					member.guideDismissView.setOnClickListener(new com.lanravo.microlife.GroupFaceGuideDismissListener(this));
					member.guideCloseView.setOnClickListener(new com.lanravo.microlife.GroupFaceGuideCloseListener(this));
				}
				
				// The members value is concatenated without toString, so a null would show as
				// "null人" instead of throwing.
				member.membersText.setText(member.bundle.getAlbumMap().get("members")+"人");
				String v_poslon = member.bundle.getAlbumMap().get("lon").toString();
				String v_poslat = member.bundle.getAlbumMap().get("lat").toString();
				String v_place = member.bundle.getAlbumMap().get("place").toString();
				String v_role = member.bundle.getThumbMap().get("role").toString();
				// An address counts only if lon, lat and place are all non-empty; e.g. lon
				// "116.4", lat "39.9" and an empty place take the else branch.
				if (!"".equals(v_poslon) && v_poslon.length() > 0 && v_poslat.length() > 0
					&& !"".equals(v_poslat) && v_place.length() > 0) {
					member.editAddressText.setText(v_place);
					member.editAddressRow.setOnClickListener(new com.lanravo.microlife.NamedPlaceShowClickListener(this, v_poslon, v_poslat));
				}else {
					// Without an address only role 2 gets the arrow and a row that picks a place
					// under request code 372; others get a no-address note and no arrow.
					if (v_role.equals("2")) {
						member.editAddressText.setText("修改地址信息");
						member.editAddressArrow.setVisibility(View.VISIBLE);
						member.editAddressRow.setOnClickListener(new com.lanravo.microlife.PlaceChooserClickListener(this));
					}else {
						member.editAddressText.setText("暂无地址信息");
						member.editAddressArrow.setVisibility(View.GONE);
					}
				}
				
				// Only role 2 gets a long-press action on the group icon.
				if (v_role.equals("2")) {
					member.groupIconHolder.setOnLongClickListener(new com.lanravo.microlife.IconLongClickListener(this));
				}
				break;
			case 357:
				// browse layout
				member.contentLayout.setVisibility(View.VISIBLE);	
				member.browseLayout.setVisibility(View.VISIBLE);
				member.manageLayout.setVisibility(View.GONE);
								
				// This layout reads only the album and image maps; the member's role and own
				// settings are not used here.
				member.idText.setText(member.bundle.getAlbumMap().get("gid").toString());
				member.introText.setText(member.bundle.getAlbumMap().get("introduction").toString());
				member.titleText.setText(member.bundle.getAlbumMap().get("title").toString());
				
				String anotherOwner = member.bundle.getImageMap().get("nickname").toString()+"("+member.bundle.getAlbumMap().get("members")+"人)";
				member.ownerText.setText(anotherOwner);
				member.membersCountText.setText(member.bundle.getAlbumMap().get("members").toString()+"人");
				String anotherFaceUrl = member.bundle.getImageMap().get("face").toString();
				// Same face rule as the manage layout, but late loads go through
				// GroupFaceImageCallback, which writes the same ownerFaceImage.
				if (anotherFaceUrl != null && !"".equals(anotherFaceUrl) && !anotherFaceUrl.equals("http://open.example")) {
					member.ownerFaceImage.setTag(anotherFaceUrl);
					Bitmap cachedBitmap = MainTab.getImageLoader(member).loadImage(anotherFaceUrl,
							anotherFaceUrl, new com.lanravo.microlife.GroupFaceImageCallback(this), Boolean.valueOf(false));
					if (cachedBitmap == null) {
						member.ownerFaceImage.setImageResource(R.drawable.default_user_head);
					} else {
						member.ownerFaceImage.setImageBitmap(cachedBitmap);
					}
				}else {
					member.ownerFaceImage.setTag(anotherFaceUrl);
					member.ownerFaceImage.setImageResource(R.drawable.default_user_head);
				}
				String anotherIconUrl = member.bundle.getAlbumMap().get("icon").toString();
				if (anotherIconUrl != null && !"".equals(anotherIconUrl) && !anotherIconUrl.equals("http://open.example")) {
					member.groupIconImage.setTag(anotherIconUrl);
					Bitmap cachedBitmap = MainTab.getImageLoader(member).loadImage(anotherIconUrl,
							anotherIconUrl, new com.lanravo.microlife.GroupIconImageCallback(this), Boolean.valueOf(false));
					if (cachedBitmap == null) {
						member.groupIconImage.setImageResource(R.drawable.group_head);
					} else {
						member.groupIconImage.setImageBitmap(cachedBitmap);
					}
				}else {
					member.groupIconImage.setTag(anotherIconUrl);
					member.groupIconImage.setImageResource(R.drawable.group_head);
				}
				String anotherPosLon = member.bundle.getAlbumMap().get("lon").toString();
				String anotherPosLat = member.bundle.getAlbumMap().get("lat").toString();
				String anotherPlace = member.bundle.getAlbumMap().get("place").toString();
				// Same address rule as the manage layout, but the row opens the place view without
				// the group name, and there is no place chooser.
				if (!"".equals(anotherPosLon) && anotherPosLon.length() > 0 && anotherPosLat.length() > 0
					&& !"".equals(anotherPosLat) && anotherPlace.length() > 0) {
					member.addressText.setText(anotherPlace);
					member.addressRow.setOnClickListener(new com.lanravo.microlife.PlaceShowClickListener(this, anotherPosLon, anotherPosLat));
				}else {
					member.addressText.setText("暂无地址信息");
				}
				break;
		}
	}
}
