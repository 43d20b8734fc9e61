/*
 * Binds each topic row map to the subject_list_item layout in getView, reading the map's keys
 * directly rather than relying on SimpleAdapter's own binding. The constructor keeps the data list
 * as items and keeps the owning Bang, whose isLoadingMore flag gates avatar loading and whose
 * isAdmin flag decides whether rows get a context menu. For each position getView reuses or
 * inflates the row and pulls every value from the map. It then sets the badges, text and stage
 * label, asks the widget returned by MainTab.getWidgetB for the avatar bitmap, and attaches fresh
 * listeners that carry the row's tid, uid and position.
 */
package com.lanravo.microlife;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.lanravo.widget.EmojiTextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 帮话题列表适配器
 */
public final class BangTopicAdapter extends SimpleAdapter {

	Activity activity;
	Context context;
	private LayoutInflater inflater;
	
	/**
	 * Owning screen; its isLoadingMore and isAdmin flags are read on every getView call.
	 */
	final Bang bang;

	/**
	 * The constructor replaces this with the same list handed to super, so position indexes the
	 * caller's data directly.
	 */
	private List items = new ArrayList();

	public BangTopicAdapter(Bang bang, Activity activity, Context context, List data, String[] from, int[] to) {
		super(context, data, R.layout.subject_list_item, from, to);
		this.bang = bang;
		items = data;
		this.activity = activity;
		this.context = context;
		this.inflater = LayoutInflater.from(context);
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		
		// A non-null convertView is a recycled row and keeps the state of its previous position
		// until the code below overwrites it.
		if (convertView == null) {
			// Inflated with a null parent, so the row is not attached to or measured against the
			// list at this point.
			convertView = inflater.inflate(R.layout.subject_list_item, null);
		}
		
		// Values are cast from the row map without checks. unread and choice must be non-null
		// Integers, hasPicture and is_tao_bao_product non-null Booleans, and bbtype non-null,
		// because they are unboxed or dereferenced below.
		CharSequence title = (CharSequence) ((Map<String, Object>) items.get(position)).get("title");
		String raw_title = (String) ((Map<String, Object>) items.get(position)).get("raw_title");
		String nickname = (String) ((Map<String, Object>) items.get(position)).get("nickname");
		String favorites = (String) ((Map<String, Object>) items.get(position)).get("favorites");
		String comments = (String) ((Map<String, Object>) items.get(position)).get("comments");
		String birthday = (String) ((Map<String, Object>) items.get(position)).get("bbbirthday");
		String dateline = (String) ((Map<String, Object>) items.get(position)).get("dateline");
		final String tid = (String) ((Map<String, Object>) items.get(position)).get("tid");
		final String face = (String) ((Map<String, Object>) items.get(position)).get("face");
		Boolean hasPicture = (Boolean) ((Map<String, Object>) items.get(position)).get("hasPicture");
		String bbtype = (String) ((Map<String, Object>) items.get(position)).get("bbtype");
		String isfav = (String) ((Map<String, Object>) items.get(position)).get("isfav");
		String bang_tou_xiang_url = (String) ((Map<String, Object>) items.get(position)).get("bang_tou_xiang_url");
		final String uid = (String) ((Map<String, Object>) items.get(position)).get("uid"); 
		String fromTab = (String) ((Map<String, Object>) items.get(position)).get("fromTab");
		int unread = (Integer) ((Map<String, Object>) items.get(position)).get("unread");
		int choice = (Integer) ((Map<String, Object>) items.get(position)).get("choice");
		Boolean is_tao_bao_product = (Boolean) ((Map<String, Object>) items.get(position)).get("is_tao_bao_product");
		String is_pre;
        // A missing is_top key makes get return null and toString throw; the catch turns that into
        // an empty string, which hides the top badge.
        try {
			is_pre = ((Map<String, Object>) items.get(position)).get("is_top").toString();
		} catch (Exception e) {
			e.printStackTrace();
			is_pre = "";
		}

		EmojiTextView tvOfTopicTitle = (EmojiTextView) convertView.findViewById(R.id.tvOfTopicTitle);
		TextView tvOfCountOfFavorites = (TextView) convertView.findViewById(R.id.tvOfCountOfFavorites);
		TextView tvOfCountOfComments = (TextView) convertView.findViewById(R.id.tvOfCountOfComments);
		TextView tvOfNickname = (TextView) convertView.findViewById(R.id.tvOfNickname);
		TextView tvOfDateline = (TextView) convertView.findViewById(R.id.tvOfDateline);
		ImageView ivOfIsFav = (ImageView) convertView.findViewById(R.id.ivOfIsFav);
		TextView tvOfBbtype = (TextView) convertView.findViewById(R.id.tvOfBbtype);
		ImageView ivOfFace = (ImageView) convertView.findViewById(R.id.ivOfFace);
		ImageView ivOfUnread = (ImageView) convertView.findViewById(R.id.ivOfUnread);
		ImageView btnByHasPicture = (ImageView) convertView.findViewById(R.id.btnByHasPicture);
		ImageView choiceView = (ImageView) convertView.findViewById(R.id.choiceView);
		ImageView btnByTaobaoBuy = (ImageView) convertView.findViewById(R.id.btnByTaobaoBuy);
		ImageView topicTop = (ImageView) convertView.findViewById(R.id.topicTop);


		// Only the exact string "1" shows the badge; "0", the empty fallback and any other value
		// hide it.
		if(!"0".equals(is_pre)&&"1".equals(is_pre)){
			topicTop.setVisibility(View.VISIBLE);
		}else{
			topicTop.setVisibility(View.GONE);
		}
		
		// Only "0" and "1" set an icon; null, empty or other values leave the image the recycled
		// row already had.
		if (isfav != null && isfav.length() > 0) {
			if (isfav.equals("0")) {
				ivOfIsFav.setImageResource(R.drawable.store);
			} else if (isfav.equals("1")) {
				ivOfIsFav.setImageResource(R.drawable.store_hot);
			}
		}

		// A product row shows the buy button and hides the picture marker; otherwise hasPicture
		// alone decides the marker.
		if (is_tao_bao_product) {
			btnByTaobaoBuy.setVisibility(View.VISIBLE);
			btnByHasPicture.setVisibility(View.GONE);
		} else {
			btnByTaobaoBuy.setVisibility(View.GONE);
			if (hasPicture) {
				btnByHasPicture.setVisibility(View.VISIBLE);
			} else {
				btnByHasPicture.setVisibility(View.GONE);
			}
		}

		// choice is compared as an int, so 1 shows the mark and any other number hides it.
		if(choice==1){
			choiceView.setVisibility(View.VISIBLE);
		}else{
			choiceView.setVisibility(View.GONE);
		}

		tvOfTopicTitle.setText(title);
		tvOfCountOfFavorites.setText(favorites);
		tvOfCountOfComments.setText(comments);
		tvOfNickname.setText(nickname);
		tvOfDateline.setText(dateline);


		// bbtype picks the label and colour. "3" and "2" need a birthday that Long.parseLong can
		// read and format it through AppUtils as baby age or pregnancy time. "1", "4" and "0" use
		// fixed labels, and anything else clears the text. When "3" or "2" has no birthday, the
		// text is cleared but the colour is left as it was.
		if (bbtype.equals("3")) {
			int color = context.getResources().getColor(R.color.fense);
			if (birthday != null && birthday.length() > 0) {
				tvOfBbtype.setTextColor(color);
				tvOfBbtype.setText("宝宝" + AppUtils.formatBabyAge(Long.parseLong(birthday)));
			} else {
				tvOfBbtype.setText("");
			}
		} else if (bbtype.equals("2")) {
			int color = context.getResources().getColor(R.color.lanse);
			if (birthday != null && birthday.length() > 0) {
				tvOfBbtype.setTextColor(color);
				tvOfBbtype.setText("怀孕" + AppUtils.formatPregnancyTime(Long.parseLong(birthday)));
			} else {
				tvOfBbtype.setText("");
			}
		} else if (bbtype.equals("1")) {
			tvOfBbtype.setTextColor(context.getResources().getColor(R.color.luse));
			tvOfBbtype.setText("备孕中");
		} else if (bbtype.equals("4")) {
			tvOfBbtype.setTextColor(context.getResources().getColor(R.color.depthBlack));
			tvOfBbtype.setText("未婚");
		} else if (bbtype.equals("0")) {
			tvOfBbtype.setTextColor(context.getResources().getColor(R.color.depthBlack));
			tvOfBbtype.setText("其他");
		} else {
			tvOfBbtype.setText("");
		}

		// The avatar is requested only when face is non-empty, differs from the fixed placeholder
		// URL, and the owner is not loading more; otherwise the default head is shown.
		if (face != null && face.length() > 0 && !face.equals("http://open.example") && !bang.isLoadingMore) {
			// The key tid + "_bang" is both the view tag and the key passed to isPending and
			// loadBitmap, so the tag matches this row's request.
			ivOfFace.setTag(tid + "_bang");
			// While a request for that key is pending, no second load starts and the default head
			// shows; a null result from loadBitmap also falls back to the default head.
			if (!MainTab.getWidgetB(context.getApplicationContext()).isPending(tid + "_bang")) {
				Bitmap bm = MainTab.getWidgetB(context.getApplicationContext()).loadBitmap(face, tid + "_bang", new PhotoFirstImageCallback(this), false);
				if (bm == null) {
					ivOfFace.setImageResource(R.drawable.default_user_head);
				} else {
					ivOfFace.setImageBitmap(bm);
				}
			} else {
				ivOfFace.setImageResource(R.drawable.default_user_head);
			}
		} else {
			// Here the tag is plain tid without the suffix, so it differs from any loader key
			// built above.
			ivOfFace.setTag(tid);
			ivOfFace.setImageResource(R.drawable.default_user_head);
		}

		// New listeners are attached on every bind so that a recycled row carries this position's
		// uid, tid and position.
		ivOfFace.setOnClickListener(new BangTopicAdapterProfileClickListener(this, uid, fromTab));
		convertView.setOnClickListener(new BangTopicAdapterTopicOpenListener(this, tid, bang_tou_xiang_url, unread, position));

        // The context menu listener is attached only for admins and receives raw_title rather than
        // the display title.
        if (bang.isAdmin) {
          convertView.setOnCreateContextMenuListener(new TopicContextMenuListener(this, raw_title, tid));
         }
        
		return convertView;
	}
	
}
