/*
 * Binds each notification row of a list by hand from a Map of notify fields plus its JSON object.
 * A shared header shows the notifying user's name, time and avatar. A switch on dotype then fills
 * the type text and title area and attaches the matching Open*Listener. Images load asynchronously
 * through MainTab's image loader. Each view is tagged with the loader key so that the *Callback
 * classes can find it again in listView once a bitmap arrives. Every row also gets a delete
 * context menu that routes back to firstPage.
 */
package com.lanravo.microlife;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class TextListAdapter extends SimpleAdapter {
	

	/**
	 * Each row is a Map with notify_id, doid, dotype, docontent, cid, dateline, disText and
	 * notify_jsonObject. Depending on the type it also has blog_title, notify_title or uid. The
	 * constructor replaces this empty list with the caller's list.
	 */
	List data = new ArrayList();
	/**
	 * The image callbacks search this list for views by their tag.
	 */
	PullToRefreshListView listView;
	/**
	 * Used as the Intent context by the click listeners; it also receives confirmDelete from the
	 * row menu.
	 */
	GuanZhu_First_Page firstPage;
	Context context;
	private LayoutInflater inflater;

	/**
	 * The layout and from/to arrays go to SimpleAdapter, but the getView below binds every view
	 * itself.
	 */
	public TextListAdapter(GuanZhu_First_Page firstpage, Context context,
			List data, PullToRefreshListView listView, String[] from, int[] to) {
		super(context, data, R.layout.guanzhu_first_page_listview_item, from,
				to);
		this.data = data;
		this.context = context;
		this.firstPage = firstpage;
		this.listView = listView;
		inflater = LayoutInflater.from(context);

	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView;
		// Reuses the recycled row when there is one. Any view below may therefore still hold the
		// previous item's text, image, tag or listener.
		if (view == null) {
			view = inflater.inflate(R.layout.guanzhu_first_page_listview_item,
					parent, false);
		}
		String notifyId = (String) ((Map) data.get(position))
				.get("notify_id");
		String doid = (String) ((Map) data.get(position)).get("doid");
		// dotype and cid must be Integer values in the map; a missing one throws
		// NullPointerException on unboxing.
		int doType = (Integer) ((Map) data.get(position)).get("dotype");
		String content = (String) ((Map) data.get(position)).get("docontent");
		int cid = (Integer) ((Map) data.get(position)).get("cid");
		String dateline = (String) ((Map) data.get(position)).get("dateline");
		String disText = (String) ((Map) data.get(position)).get("disText");
		JSONObject notify_jsonObject = (JSONObject) ((Map) data.get(position))
				.get("notify_jsonObject");
		TextView usernameView = (TextView) view
				.findViewById(R.id.guan_zhu_username);
		TextView dateView = (TextView) view.findViewById(R.id.guan_zhu_date);
		ImageView avatarView = (ImageView) view.findViewById(R.id.guan_zhu_avatar);
		TextView typeView = (TextView) view.findViewById(R.id.guan_zhu_type);
		ImageView iv_bang_pic = (ImageView) view.findViewById(R.id.iv_bang_pic);
		ImageView iv_guanzhu_user_pic = (ImageView) view.findViewById(R.id.iv_guanzhu_user_pic);
		ProgressBar iv_guan_zhu_user_progress = (ProgressBar) view.findViewById(R.id.guan_zhu_user_progress);
		TextView tv_guanzhu_username = (TextView) view.findViewById(R.id.tv_guanzhu_username);
		RelativeLayout rl_guanzhu_bang = (RelativeLayout) view.findViewById(R.id.rl_guanzhu_bang);
		RelativeLayout rl_guanzhu_user = (RelativeLayout) view.findViewById(R.id.rl_guanzhu_user);
		ProgressBar wknoprogress = (ProgressBar) view.findViewById(R.id.wknoprogress);
		// Optional sections start hidden on every bind because rows are recycled. Only the case
		// for the row's type shows them again.
		rl_guanzhu_user.setVisibility(View.GONE);
		rl_guanzhu_bang.setVisibility(View.GONE);
		iv_bang_pic.setVisibility(View.GONE);
		final String tid; 
		final String bid; 
		String uid;
		String nickname;
		String face;
		JSONObject userinfo;
		CharSequence title; 
		
		// Type 17 rows carry their user in "fuser" and all other types in "userinfo". Both
		// branches bind the name, time and avatar the same way but use different callbacks and
		// click listeners.
		if(doType!=17){
			try {
				userinfo = notify_jsonObject.getJSONObject("userinfo");
				nickname = userinfo.getString("nickname");
				face = userinfo.getString("face");
				uid = userinfo.getString("uid");
				usernameView.setText(nickname);
				// dateline must be a decimal number string. Long.parseLong throws
				// NumberFormatException otherwise, which the JSONException catch does not cover.
				dateView.setText(AppUtils.formatTime(Long.parseLong(dateline)));
				// The tag equals the loader key, e.g. face "f" and doid "42" give
				// "f42_notification". UserAvatarCallback uses it to find this view, and doid keeps
				// two rows with the same face apart.
				avatarView.setTag(face+doid+"_notification");
				// An empty face, or one equal to the fixed host string, gets the default face
				// without a load.
				if (face != null&&face.length()>0&&face.equals("http://open.host.example")!=true) {
					// A key the loader reports as failed shows the default face instead of loading
					// again.
					if (MainTab.getImageLoader(context.getApplicationContext()).isFailed(face + doid+"_notification")) {
						avatarView.setImageResource(R.drawable.default_image_face);
					} else {
						// A non-null return is shown at once. On null the default face stays until
						// the callback updates the view found by the tag.
						Bitmap bmp = MainTab
								.getImageLoader(context.getApplicationContext())
								.loadBitmap(face,
										face + doid+"_notification",
										new UserAvatarCallback(this), false);
						if (bmp != null) {
							avatarView.setImageBitmap(bmp);
						} else {
							avatarView
									.setImageResource(R.drawable.default_image_face);
						}
					}
				} else {
					avatarView
							.setImageResource(R.drawable.default_image_face);
				}
			
				avatarView.setOnClickListener(new OpenProfileListener(this,
						uid));
			} catch (JSONException e) {
				e.printStackTrace();
			}  
		}else{
			try {
				userinfo = notify_jsonObject.getJSONObject("fuser");
				uid = userinfo.getString("uid");
				face = userinfo.getString("face");
				nickname = userinfo.getString("nickname");
				
				usernameView.setText(nickname);
				dateView.setText(AppUtils.formatTime(Long.parseLong(dateline)));
				// Same tag scheme as above, so FuserAvatarCallback finds this view by the same
				// key.
				avatarView.setTag(face+doid+"_notification");
				if (face != null&&face.length()>0&&face.equals("http://open.host.example")!=true) {
					if (MainTab.getImageLoader(context.getApplicationContext()).isFailed(face + doid+"_notification")) {
						avatarView.setImageResource(R.drawable.default_image_face);
					} else {
						Bitmap bmp = MainTab
								.getImageLoader(context.getApplicationContext())
								.loadBitmap(face,
										face + doid+"_notification",
										new FuserAvatarCallback(this), false);
						if (bmp != null) {
							avatarView.setImageBitmap(bmp);
						} else {
							avatarView
									.setImageResource(R.drawable.default_image_face);
						}
					}
				} else {
					avatarView
							.setImageResource(R.drawable.default_image_face);
				}
				avatarView.setOnClickListener(new OpenProfileByUidListener(
						this, uid));
				
			} catch (JSONException e) {
				e.printStackTrace();
			}  
		}
		// Each case fills the type text and title area and sets the row click; a type not listed
		// binds only the shared header.
		switch (doType) {
		// 加入了某个帮
		case 6:
			try {
				// The bang section is shown only for join notifications.
				rl_guanzhu_bang.setVisibility(View.VISIBLE);
				typeView.setText("加入了");
				JSONObject bang = notify_jsonObject.getJSONObject("bang");
				bid = bang.getString("bid");
				String bpic = bang.getString("bpic");
				String bangname = bang.getString("bangname");
				iv_bang_pic.setVisibility(View.VISIBLE);
				tv_guanzhu_username.setText(bangname);
				// Tag bpic + doid is also the loader key, so BangPicCallback can find this image.
				iv_bang_pic.setTag(bpic+doid);

				if(bpic!=null&&bpic.length()>0&&bpic.equals("http://open.host.example")!=true){
					// The spinner shows while loading. It is hidden here when a bitmap comes back
					// at once, and otherwise by BangPicCallback.
					wknoprogress.setVisibility(View.VISIBLE);
					Bitmap bmp = MainTab.getImageLoader(context.getApplicationContext()).loadBitmap(bpic, bpic+doid, new BangPicCallback(this,wknoprogress), false);
					if(bmp == null){
						iv_bang_pic.setImageResource(R.drawable.bang_pic_default);
					}else{
						iv_bang_pic.setImageBitmap(bmp);
						wknoprogress.setVisibility(View.GONE);
					}
				}else{
					iv_bang_pic.setImageResource(R.drawable.bang_pic_default);
					wknoprogress.setVisibility(View.GONE);
				}
				view.setOnClickListener(new OpenBangListener(this,bid));
			} catch (JSONException e) {
				e.printStackTrace();
			}
			break;
		case 10:// 话题通知
			try {
				typeView.setText(content);
				 // The title comes from the row map, not from the JSON.
				 title = (CharSequence) ((Map) data.get(position))
						.get("blog_title");
				JSONObject blog = notify_jsonObject.getJSONObject("blog");
				// The cast needs "id" to be a JSON string; a number would throw
				// ClassCastException, which is not caught here.
				tid = (String) blog.get("id");
				tv_guanzhu_username.setText(title);
				view.setOnClickListener(new OpenTopicListener(this,
						tid));
			} catch (JSONException e) {
				e.printStackTrace();
			}
			break;
		case 13:// 话题通知，带楼层
			typeView.setText(content);
			try {
				title  = (CharSequence) ((Map) data.get(position)).get("blog_title");
				JSONObject blog = notify_jsonObject.getJSONObject("blog");
				tid = (String) blog.get("id");
				// "floor" must be an integer in the JSON for this cast to succeed.
				int floor = (Integer) blog.get("floor");
				tv_guanzhu_username.setText(title);
				view.setOnClickListener(new OpenReplyFloorListener(this,
						floor, tid));
			} catch (JSONException e) {
				e.printStackTrace();
			}
			break;

		case 14:// 加话题标记
			typeView.setText("设置了话题标记");
			try {
				title = (CharSequence) ((Map) data.get(position))
						.get("blog_title");
				JSONObject blog = notify_jsonObject.getJSONObject("blog");
				tid = (String) blog.get("id");
				int floor = (Integer) blog.get("floor");
				tv_guanzhu_username.setText(title);
				view.setOnClickListener(new OpenFloorTopicListener(this, floor,
						tid));
			} catch (JSONException e) {
				e.printStackTrace();
			}
			break;
		case 15:// 话题通知，按 tid 打开
			typeView.setText(disText);
			try {
				title = (CharSequence) ((Map) data.get(position))
						.get("blog_title");
				JSONObject blog = notify_jsonObject.getJSONObject("blog");
				// Type 15 reads the id from "tid", where types 10, 13 and 14 read "id".
				tid = (String) blog.get("tid");
				tv_guanzhu_username.setText(title);
				view.setOnClickListener(new OpenTopicByIdListener(this,
						tid));
			} catch (JSONException e) {
				e.printStackTrace();
			}
			break;

		case 2:// 话题通知，楼层可缺省
			typeView.setText(disText);
			try {
				JSONObject topic = notify_jsonObject.getJSONObject("topic");
				tid = topic.getString("tid");
				// Type 2 takes its title from notify_title rather than blog_title.
				title = (CharSequence) ((Map) data.get(position))
						.get("notify_title");
				// getInt is called only when the key exists, so a topic without a floor opens at
				// floor 0 instead of throwing.
				int floor = topic.has("floor") ? topic.getInt("floor") : 0;
				tv_guanzhu_username.setText(title);
				view.setOnClickListener(new OpenTopicWithFloorListener(this,
						floor, tid));
			} catch (JSONException e) {
				e.printStackTrace();
			}
			break;
		case 11:// 照片评论消息
			typeView.setText("评论了你的照片");
			try {
				JSONObject photo = notify_jsonObject.getJSONObject("photo");
				String pid = photo.getString("pid");
				JSONObject userinfo2 = notify_jsonObject.getJSONObject("userinfo");
				// The comment text comes from userinfo.content and is shown in the title area.
				String contentString = userinfo2.getString("content");
				tv_guanzhu_username.setText(contentString);
				View.OnClickListener onClickListener = new OpenPhotoListener(this,
						pid);
				view.setOnClickListener(onClickListener);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			break;
		case 5:// 关注了用户
			rl_guanzhu_user.setVisibility(View.VISIBLE);
			typeView.setText("关注了");
			try {
				JSONObject idoinfo = notify_jsonObject.getJSONObject("idoinfo");
				// uid now holds the followed user's id, which the row click opens, not the
				// notifier's id.
				uid = idoinfo.getString("uid");
				String nickname3 = idoinfo.getString("nickname");
				tv_guanzhu_username.setText(nickname3);
				String face3 = idoinfo.getString("face");
				String bbtype = idoinfo.getString("bbtype");
				String bbbirthday = idoinfo.getString("bbbirthday");
				// Tag face3 + doid matches the loader key so IdoAvatarCallback can find this
				// image.
				iv_guanzhu_user_pic.setTag(face3+doid);
				if(face3!=null&&face3.length()>0&&face3.equals("http://open.host.example")!=true){
					// The spinner shows while loading. It is hidden here on an immediate bitmap,
					// and otherwise by IdoAvatarCallback.
					iv_guan_zhu_user_progress.setVisibility(View.VISIBLE);
					Bitmap bmp = MainTab.getImageLoader(context.getApplicationContext()).loadBitmap(face3, face3+doid, new IdoAvatarCallback(this,iv_guan_zhu_user_progress), false);
					
					if(bmp == null){
						iv_guanzhu_user_pic.setImageResource(R.drawable.default_image_face);
					}else{
						iv_guanzhu_user_pic.setImageBitmap(bmp);
						iv_guan_zhu_user_progress.setVisibility(View.GONE);
					}
				}else{
					iv_guanzhu_user_pic.setImageResource(R.drawable.default_image_face);
					iv_guan_zhu_user_progress.setVisibility(View.GONE);
				}
				view.setOnClickListener(new OpenFollowListListener(this,uid));
			} catch (JSONException e) {
				e.printStackTrace();
			}
			break;
			// 微日记
		case 17: 
			// Text longer than 7 characters is cut to 7 plus "…", so 10 characters become 8.
			// disText must not be null here.
			if (disText.length() > 7) {
				disText  = disText.substring(0, 7)+"…";    
				typeView.setText(disText);    
			}else{
				typeView.setText(disText);    
			}
			tv_guanzhu_username.setText(content);    
			// The diary owner's uid comes from the row map, not from fuser.
			final String tempUid = (String) ((Map) data.get(position)).get("uid");  
		    view.setOnClickListener(new OpenDiaryListener(this, tempUid));
			break;
		}


		// Every row gets a context menu whose delete item passes this position and notify_id to
		// firstPage.
		view.setOnCreateContextMenuListener(new DeleteMenuCreator(this,position,notifyId));
	
		return view;

	}

}
