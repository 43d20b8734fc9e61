/*
 * Builds each row of a user list with follow, fan and favourite counts. For each position it reads
 * one map from the data list and fills the nickname, counts and signature. It picks a status label
 * from bbtype and starts image loads for the avatar and an auth badge. Images come from the shared
 * loader reached through MainTab. ProgressImageCallback and TagImageCallback later search listView
 * for a view by tag, so each image view is tagged before its load starts. A click on a row opens a
 * profile screen. Long clicks call back into the owning Guang_zhu_hao_you.
 */
package com.lanravo.microlife;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

///创建 个人的SimpleAdapter 属性
public final class GuanZhuHaoYouListAdapter extends SimpleAdapter{

	/**
	 * Holds the same list reference the constructor receives. getView reads the row maps from it
	 * by position.
	 */
	private List items = new ArrayList();
	private android.view.LayoutInflater inflater;
	/**
	 * The image callbacks search this view with findViewWithTag to place bitmaps that arrive after
	 * getView has returned.
	 */
	PullToRefreshListView listView;
	Context context;
	/**
	 * Supplies some label colours, the shared authIconUrl and the isMyFollow flag. It also shows
	 * the remark dialog opened by a long click.
	 */
	final Guang_zhu_hao_you owner;
	
	public GuanZhuHaoYouListAdapter(Guang_zhu_hao_you owner, Context context, List data, PullToRefreshListView listview,String[] from,int[] to) {
		super(context, data, R.layout.list_item_user, from, to);
		this.owner = owner;
		items = data;
		this.context = context;
		this.listView = listview;
		inflater = android.view.LayoutInflater.from(context);
	}
	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView;
		if (view == null) {
			view = inflater.inflate(R.layout.list_item_user, parent, false);
		}
		RelativeLayout rl = (RelativeLayout) view.findViewById(R.id.member_rl);
		// Gives each row full width and an 85dp height, converted to pixels for the device's
		// density by AppUtils.dipToPx.
		AbsListView.LayoutParams param = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AppUtils.dipToPx(context, 85.0F));
		rl.setLayoutParams(param);
		TextView tvNickName = (TextView) view.findViewById(R.id.tvNickName);
		TextView tvNumOfFocus = (TextView) view.findViewById(R.id.tvNumOfFocus);
		TextView tvNumOfStar = (TextView) view.findViewById(R.id.tvNumOfStar);
		TextView tvNumOfFans = (TextView) view.findViewById(R.id.tvNumOfFans);
		TextView tvNumOfFav = (TextView) view.findViewById(R.id.tvNumOfFav);
		TextView tvSignature = (TextView) view.findViewById(R.id.tvSignature);
		TextView tvBirthday = (TextView) view.findViewById(R.id.tvBirthday);
		ImageView ivPhoto =(ImageView) view.findViewById(R.id.ivPhoto);
		ProgressBar progress = (ProgressBar) view.findViewById(R.id.photo_progress);
		// Each value is read from the row's map by key. The casts expect Strings, or a
		// CharSequence for signature, and any other type throws ClassCastException.
		final String NickName = (String) ((Map) items.get(position)).get("nickname");
		@SuppressWarnings("unused")
		final String rawNickName = (String) ((Map) items.get(position)).get("raw_nickname");
		final String uid = (String) ((Map) items.get(position)).get("uid");
		final String bNumOfStar = (String) ((Map) items.get(position)).get("bangs");
		final String fNumOfFav = (String) ((Map) items.get(position)).get("favorites");
		final String fNumOfFocus = (String) ((Map) items.get(position)).get("idolnum");
		final String fNumOfFans = (String) ((Map) items.get(position)).get("fansnum");
		final String photourl= (String) ((Map) items.get(position)).get("face");
		final String type= (String) ((Map) items.get(position)).get("bbtype");
		final String bbbirthday=(String) ((Map) items.get(position)).get("bbbirthday");
		final CharSequence sSignature = (CharSequence) ((Map) items.get(position)).get("signature");
		final String fromTab = (String)((Map) items.get(position)).get("fromTab");
		final String renzheng = (String)((Map) items.get(position)).get("authtype");
		@SuppressWarnings("unused")
		final String sex=(String) ((Map) items.get(position)).get("bbgender");
		tvNickName.setText(NickName);
		tvNumOfFocus.setText(fNumOfFocus);
		tvNumOfStar.setText(bNumOfStar);
		tvNumOfFans.setText(fNumOfFans);
		tvNumOfFav.setText(fNumOfFav);
		tvSignature.setText(sSignature);
		// bbtype chooses the label: 3 shows the baby's age, 2 the pregnancy time, 1 preparing for
		// pregnancy, 4 unmarried and 0 other. Any other value gives empty text. bbtype must be
		// present, because equals is called on it.
		if(type.equals("3")){
			int baoduanbirthdaycolor = context.getResources().getColor(R.color.user_baby_birthday);
			if (bbbirthday != null  &&  bbbirthday.length() > 0 ) {
				tvBirthday.setTextColor(baoduanbirthdaycolor);  
				// bbbirthday must be numeric, or Long.parseLong throws NumberFormatException.
				// AppUtils formats the number and the text is prefixed with 宝宝 (baby).
				String sTime = AppUtils.formatBabyAge(Long.parseLong(bbbirthday));
				tvBirthday.setText("宝宝"+sTime);
			}else{
				tvBirthday.setText("");
			}
		}else if(type.equals("2")){
			int baoduanbirthdaycolor = context.getResources().getColor(R.color.user_gravida_birthday);
			if (bbbirthday != null  &&  bbbirthday.length() > 0 ) {
				tvBirthday.setTextColor(baoduanbirthdaycolor);
				// The same value is formatted as a pregnancy time and prefixed with 怀孕 (pregnant).
				String sTime = AppUtils.formatPregnancyTime(Long.parseLong(bbbirthday));
				tvBirthday.setText("怀孕"+sTime);
			}else{
				tvBirthday.setText("");
			}
		}else if(type.equals("1")){
			tvBirthday.setTextColor(context.getResources().getColor(R.color.user_waitpals));
			tvBirthday.setText("备孕中");
		}else if(type.equals("4")){
			tvBirthday.setTextColor(owner.getResources().getColor(R.color.user_unmarried));
			tvBirthday.setText("未婚");
		}else if(type.equals("0")){
			tvBirthday.setTextColor(owner.getResources().getColor(R.color.user_unmarried));
			tvBirthday.setText("其他");
		}else{
			tvBirthday.setText("");
		}

		// A missing or empty avatar URL, or the bare placeholder host, gets the default picture
		// and no spinner, and no load is started.
		if (photourl == null  ||  photourl.length() <= 0 || photourl.equals("http://open.app.example")) {
			ivPhoto.setTag(uid);
			ivPhoto.setImageResource(R.drawable.comm_default_pic);
			progress.setVisibility(View.GONE);
		}else{
		// The view is tagged with the row's uid before the load starts, so a row recycled for
		// another user carries the new uid.
		ivPhoto.setTag(uid);
		progress.setVisibility(View.VISIBLE);
		
		// A non-null return is shown at once and the spinner hidden. On null the default picture
		// stays until ProgressImageCallback sets the bitmap or the default.
		Bitmap downloadBitmap = MainTab.ensureImageLoader(context.getApplicationContext()).loadBitmap(photourl, uid, new ProgressImageCallback(this, progress),false);
		if (downloadBitmap != null) {
			ivPhoto.setImageBitmap(downloadBitmap);
			progress.setVisibility(View.GONE);
		}else{
			ivPhoto.setImageResource(R.drawable.comm_default_pic);
    	}
		
		}
		ImageView authtypelist = (ImageView)view.findViewById(R.id.authtypelist);
		
		// authIconUrl lives on the owner, not the row; when authtype matches none of "0" to "8",
		// it is cleared and the icon hidden, as for "0".
		if("0".equals(renzheng)){
			owner.authIconUrl = "";
			authtypelist.setVisibility(View.GONE);
		}else if("1".equals(renzheng)){
			owner.authIconUrl = "http://img.cdn.example/images/comm/v1.png";
			authtypelist.setVisibility(View.VISIBLE);
		}else if("2".equals(renzheng)){
			owner.authIconUrl = "http://img.cdn.example/images/comm/v2.png";
			authtypelist.setVisibility(View.VISIBLE);
		}else if("3".equals(renzheng)){
			owner.authIconUrl = "http://img.cdn.example/images/comm/v3.png";
			authtypelist.setVisibility(View.VISIBLE);
		}else if("4".equals(renzheng)){
			owner.authIconUrl = "http://img.cdn.example/images/comm/v4.png";
			authtypelist.setVisibility(View.VISIBLE);
		}else if("5".equals(renzheng)){
			owner.authIconUrl = "http://img.cdn.example/images/comm/v5.png";
			authtypelist.setVisibility(View.VISIBLE);
		}else if("6".equals(renzheng)){
			owner.authIconUrl = "http://img.cdn.example/images/comm/v6.png";
			authtypelist.setVisibility(View.VISIBLE);
		}else if("7".equals(renzheng)){
			owner.authIconUrl = "http://img.cdn.example/images/comm/v7.png";
			authtypelist.setVisibility(View.VISIBLE);
		}else if("8".equals(renzheng)){
			owner.authIconUrl = "http://img.cdn.example/images/comm/v8.png";
			authtypelist.setVisibility(View.VISIBLE);
		}else{
			owner.authIconUrl = "";
			authtypelist.setVisibility(View.GONE);
		}
		// Only a non-empty badge URL that is not the placeholder host is loaded. The badge view is
		// tagged with that URL, and the URL is also the loader key.
		if(owner.authIconUrl==null || "".equals(owner.authIconUrl) || owner.authIconUrl.length() <= 0 || owner.authIconUrl.equals("http://open.app.example") ){
		}else{
			authtypelist.setTag(owner.authIconUrl);		
			Bitmap downloadBitmap = MainTab.getImageLoader(context.getApplicationContext()).loadBitmap( owner.authIconUrl,  owner.authIconUrl, new TagImageCallback(this ),false);
			if ( downloadBitmap != null) {
				authtypelist.setImageBitmap(downloadBitmap);
			}
		}
		
		// The click listener is attached again on every call, so a recycled row opens the profile
		// of its current uid and fromTab.
		view.setOnClickListener( new UserItemClickListener(this,uid,fromTab));
		// The long-click listener, which passes uid and position to the owner's remark dialog, is
		// attached only when owner.isMyFollow is true.
		if(owner.isMyFollow){
			view.setOnLongClickListener(new UserItemLongClickListener(this,uid,position));
		}
		return view;
	}
}
