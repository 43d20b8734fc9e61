/*
 * Binds each search-result row, held as a map of strings, flags and counts, into the
 * monitor_page_row3 layout. For each row it picks the badges, a status label with its colour, and
 * an avatar. The avatar comes from the shared image loader, and a late result is routed back by
 * SearchTopicImageCallback through the view tag set here. Avatar and row clicks go to per-row
 * listeners that reach back through this adapter's activity, context and bang fields.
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

public final class SearchTopicAdapter extends SimpleAdapter {
	
	public SearchTopicAdapter(SearchTopicResultInBang bang_in, 
		Activity activity_in, Context context_in, 
		List<? extends Map<String, ?>> items_in, String[] from,int[] layout) {
		super(context_in, items_in, R.layout.monitor_page_row3, from, layout);
		
		bang = bang_in;
		
		// This is the same list the handler passes in from the activity, so rows appended there
		// show up after notifyDataSetChanged without a new adapter.
		items = items_in;

		activity = activity_in;
		
		context = context_in;
		inflater = LayoutInflater.from(context);
	}
	
	Activity activity;
	Context context;
	private List<? extends Map<String, ?>> items = new ArrayList<Map<String, ?>>();
	private LayoutInflater inflater = null;
	final SearchTopicResultInBang bang;

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Recycled rows come back with the previous topic's state, so the visibility branches
		// below set both sides to clear it.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.monitor_page_row3, null);
		}
        

        final CharSequence topictitle = (CharSequence)items.get(position).get("title");
		items.get(position).get("raw_title");
        final String nickname = (String)items.get(position).get("nickname");
        final String favorites = (String)items.get(position).get("favorites");
        final String comments = (String)items.get(position).get("comments");
        final String birthday = (String)items.get(position).get("bbbirthday");
        final String dateline = (String)items.get(position).get("dateline");
        final String tid = (String)items.get(position).get("tid");
        final String face = (String)items.get(position).get("face");
        Boolean hasPicture = (Boolean)items.get(position).get("hasPicture");
        final String type = (String)items.get(position).get("bbtype"); 
        String isfav = (String)items.get(position).get("isfav");
        final String bang_tou_xiang_url = (String)items.get(position).get("bang_tou_xiang_url");
        final String uid = (String)items.get(position).get("uid");
        final String fromTab = (String)items.get(position).get("fromTab");
        
        // Auto-unboxing means "unread" and "choice" must be present as Integer values, or a
        // NullPointerException is thrown here.
        final int unread = (Integer)items.get(position).get("unread");
        
        final int isChoice = (Integer)items.get(position).get("choice");   
        
        Boolean is_tao_bao_product = (Boolean)items.get(position).get("is_tao_bao_product");
        
		EmojiTextView topicTitleView = (EmojiTextView)convertView.findViewById(R.id.title);
		TextView favoritesView = (TextView)convertView.findViewById(R.id.favorites);
		TextView commentsView = (TextView)convertView.findViewById(R.id.comments);
        TextView dislayNameView = (TextView)convertView.findViewById(R.id.displayname);
        TextView datelineView = (TextView)convertView.findViewById(R.id.datelineView);
        ImageView favoriteImageView = (ImageView)convertView.findViewById(R.id.favorite_image);
        TextView bbStatusView = (TextView)convertView.findViewById(R.id.bbstatus);
		ImageView avatarImageView = (ImageView)convertView.findViewById(R.id.face);
		ImageView hasimgview = (ImageView)convertView.findViewById(R.id.hasimg);
		convertView.findViewById(R.id.unread_iv);
		ImageView main_type_iv = (ImageView)convertView.findViewById(R.id.main_type_iv);
		ImageView choice_type_iv = (ImageView)convertView.findViewById(R.id.choice_type_iv);
		
		// A product post shows the type icon and hides the picture icon. Otherwise the picture
		// icon follows hasPicture. Both Boolean keys must be present.
		if (is_tao_bao_product) {
			main_type_iv.setVisibility(View.VISIBLE);
			hasimgview.setVisibility(View.GONE);
		} else {
			main_type_iv.setVisibility(View.GONE);		
			if (hasPicture) {
				//有图片
				hasimgview.setVisibility(View.VISIBLE);
			} else {
				hasimgview.setVisibility(View.GONE);
			}
		}

		if (isChoice == 1) {
			//是精华帖
			choice_type_iv.setVisibility(View.VISIBLE);
		} else {
			choice_type_iv.setVisibility(View.GONE);
		}		
		
        // Only "0" and "1" change the icon; any other value leaves whatever image the recycled row
        // already had.
        if (isfav != null && isfav.length() > 0) {
        	if (isfav.equals("0")) {
        		favoriteImageView.setImageResource(R.drawable.icon4);
        	} else if (isfav.equals("1")) {
        		favoriteImageView.setImageResource(R.drawable.im_collecticon_onclick);
        	}
        }
        
        topicTitleView.setText(topictitle);
        favoritesView.setText(favorites);
        commentsView.setText(comments);
        dislayNameView.setText(nickname);
        datelineView.setText(dateline);
        // bbtype picks the label: "3" and "2" build text from the numeric birthday in the baby or
        // pregnant colour, "1", "4" and "0" use fixed labels, and anything else clears the text.
        // bbtype must not be null.
        if (type.equals("3")) {
        	int color = context.getResources().getColor(R.color.baby);
        	// An empty birthday just clears the text. Long.parseLong throws NumberFormatException
        	// on a non-numeric value.
        	if (birthday != null && birthday.length() > 0) {
        		bbStatusView.setTextColor(color);
        		bbStatusView.setText("宝宝"+AppUtils.e(Long.parseLong(birthday)));
        	} else {
        		bbStatusView.setText("");
        	}
        	
        } else if (type.equals("2"))	{
        	int color = context.getResources().getColor(R.color.pregnant);
        	if (birthday != null && birthday.length() > 0) {
        		bbStatusView.setTextColor(color);
        		bbStatusView.setText("怀孕"+AppUtils.g(Long.parseLong(birthday)));
        	} else {
        		bbStatusView.setText("");
        	}
        } else if (type.equals("1"))	{
        	int color = context.getResources().getColor(R.color.trying);
        	bbStatusView.setTextColor(color);
        	bbStatusView.setText("备孕中");
        } else if (type.equals("4"))	{
        	int color = context.getResources().getColor(R.color.unmarried);
        	bbStatusView.setTextColor(color);
        	bbStatusView.setText("未婚");
        } else if (type.equals("0"))	{
        	int color = context.getResources().getColor(R.color.unmarried);
        	bbStatusView.setTextColor(color);
        	bbStatusView.setText("其他");
        } else {
        	bbStatusView.setText("");
        }
        
        // For example, tid "123" gives "123_bang". The image callback looks for this tag, so a
        // recycled row now showing another topic is not given this image.
        avatarImageView.setTag(tid+"_bang");
        
		// While a load for this tag is pending, only the placeholder is set and the callback fills
		// it later. Otherwise loadImage either returns a bitmap, shown at once, or null, leaving
		// the placeholder until the callback runs.
		if (MainTab.getImageLoader(context.getApplicationContext()).isPending(tid+"_bang") == false) {
			
	        Bitmap bitmap = MainTab.getImageLoader(context.getApplicationContext()).loadImage(face, tid+"_bang", new SearchTopicImageCallback(this), false);
			
	        if (bitmap != null) {
	        	avatarImageView.setImageBitmap(bitmap);  
	        } else {
	        	avatarImageView.setImageResource(R.drawable.unknown_head_image);
	        }
        } else {
        	avatarImageView.setImageResource(R.drawable.unknown_head_image);
        }
        
        // New listeners per bind capture this row's uid, tid and position, so a recycled row opens
        // its current topic.
        avatarImageView.setOnClickListener(new SearchTopicAvatarClickListener(this, uid, fromTab));    
        
        convertView.setOnClickListener(new SearchTopicItemClickListener(this, tid, bang_tou_xiang_url, unread, position));
        
		return convertView;
	}
	
}
