package com.lanravo.microlife;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Binds each search-result row; every row is a Map from items, and getView reads its fields by
 * fixed string keys.
 */
public final class SearchTopicListAdapter extends SimpleAdapter {
	
	PullToRefreshListView listView;
	final SearchTopic topic;
	 
	public SearchTopicListAdapter(SearchTopic topic, Activity activity,
			Context context,
			PullToRefreshListView listView,
	        List items,
	        String[] from , int[] to) {
	   // The superclass binds the from/to columns first; getView then overwrites views and wires
	   // up the click listeners.
	   super(context, items, R.layout.subject_list_item, from, to);
	    this.topic = topic;
	    // This replaces the field initializer's empty list, so items is the same list the
	    // superclass binds.
	    this.items = items;
	    this.activity = activity;
	    this.context = context;
	    this.listView = listView;

	}
	
	
	  private List items = new ArrayList();
	  Activity activity;
	  Context context;


	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		    View view = super.getView(position, convertView, parent);


		
		    // Every lookup indexes the same row map; the String and Boolean casts throw if a row
		    // stores another type under that key.
		    CharSequence title = (CharSequence)((Map)items.get(position)).get("title");
		    String nickname = (String)((Map)items.get(position)).get("nickname");
		    String favorites = (String)((Map)items.get(position)).get("favorites");
		    String comments = (String)((Map)items.get(position)).get("comments");
		    String birthday =  (String)((Map)items.get(position)).get("bbbirthday");
		    String dateline = (String)((Map)items.get(position)).get("dateline");
		    String tid =  (String)((Map)items.get(position)).get("tid");
		    String face =  (String)((Map)items.get(position)).get("face");
		    Boolean hasPicture =  (Boolean)((Map)items.get(position)).get("hasPicture");
		    String bbtype =  (String) ((Map)items.get(position)).get("bbtype");
		    String isfav  = (String)((Map)items.get(position)).get("isfav");
		    String bang_tou_xiang_url  = (String)((Map)items.get(position)).get("bang_tou_xiang_url");
		    String uid  = (String)((Map)items.get(position)).get("uid");
		    String fromTab  = (String)((Map)items.get(position)).get("fromTab");
		    String bid  = (String)((Map)items.get(position)).get("bid");
		    String joinstatus  = (String)((Map)items.get(position)).get("joinstatus");
		    Boolean is_tao_bao_product = (Boolean)((Map)items.get(position)).get("is_tao_bao_product");

		    
		    TextView listTitleTextView = (TextView) view.findViewById(R.id.listTitleTextView);
		    TextView listkilogramTextView = (TextView) view.findViewById(R.id.listkilogramTextView);
		    TextView listcentimeTextView = (TextView) view.findViewById(R.id.listcentimeTextView);
		    TextView listJiaJuTextView = (TextView) view.findViewById(R.id.listJiaJuTextView);
		    TextView listDateDayTextView = (TextView) view.findViewById(R.id.listDateDayTextView);
		    ImageView listfavImageView = (ImageView)view.findViewById(R.id.listfavImageView); 
		    TextView listStateTextView = (TextView) view.findViewById(R.id.listStateTextView);
		    ImageView listImageView = (ImageView) view.findViewById(R.id.listImageView);
		    ImageView listDateMonthImageView = (ImageView) view.findViewById(R.id.listDateMonthImageView);
		    
		    view.findViewById(R.id.progresstextview);
		    ProgressBar progressBar  = (ProgressBar)view.findViewById(R.id.progressBar);
		    ImageView taobao_image=(ImageView)view.findViewById(R.id.taobao_image);
	
		    
		    
		    // Only "0" and "1" change the favourite icon; any other value, or none, keeps the icon
		    // the recycled view already showed.
		    if(isfav != null && isfav.length()>0){
		    	if(isfav.equals("0")){
		    		listfavImageView.setImageResource(R.drawable.store);

		    	}else if(isfav.equals("1")){
		    		listfavImageView.setImageResource(R.drawable.store_hot);

		    	}
		    }
		    
        //如果是淘宝商品
        if(is_tao_bao_product){
            taobao_image.setVisibility(View.VISIBLE);
            listDateMonthImageView.setVisibility(View.GONE);
        }else{
            taobao_image.setVisibility(View.GONE);
            if(hasPicture){
    		    listDateMonthImageView.setVisibility(View.VISIBLE);
            }else{
    		    listDateMonthImageView.setVisibility(View.GONE);
            }
        }
		    

		    
		    listTitleTextView.setText(title);
		    listkilogramTextView.setText(favorites);
		    listcentimeTextView.setText(comments);
		    listJiaJuTextView.setText(nickname);
		    listDateDayTextView.setText(dateline);

		    // bbtype must be non-null or this throws; unknown codes clear the state text but keep
		    // the previous text colour.
		    if(bbtype.equals("3")){
		    	int color = context.getResources().getColor(R.color.fense);
		    	// An empty birthday clears the text, while a non-numeric one makes parseLong
		    	// throw.
		    	if(birthday != null && birthday.length()>0){
			        listStateTextView.setTextColor(color);
			        listStateTextView.setText("宝宝"+AppUtils.formatBabyAge(Long.parseLong(birthday)));

		    	}else{
			        listStateTextView.setText("");
		    	}
		    	
		    	
		    }else if(bbtype.equals("2")){
		    	int color = context.getResources().getColor(R.color.lanse);
		    	if(birthday != null && birthday.length()>0){
			        listStateTextView.setTextColor(color);
			        listStateTextView.setText("怀孕"+AppUtils.formatPregnancyAge(Long.parseLong(birthday)));

		    	}else{
			        listStateTextView.setText("");
		    	}
		    	
		    	
		    }else if(bbtype.equals("1")){
		    	listStateTextView.setTextColor(context.getResources().getColor(R.color.luse));
		    	listStateTextView.setText("备孕中");
		    	
		    	
		    }else if(bbtype.equals("4")){
		    	int color = context.getResources().getColor(R.color.depthBlack);
		    	listStateTextView.setTextColor(color);
		    	listStateTextView.setText("未婚");

		    	
		    }else if(bbtype.equals("0")){
		    	int color = context.getResources().getColor(R.color.depthBlack);
		    	listStateTextView.setTextColor(color);
		    	
		    	listStateTextView.setText("其他");

		    }else{
		    	listStateTextView.setText("");
		    }
		    

		    // The tag must equal the URL passed as viewTag to loadImage, because the callback
		    // finds this ImageView by that tag.
		    listImageView.setTag(face);

			// The bare host string counts as no avatar, so the row shows the default image and
			// loads nothing.
			if(face != null && face.length()>0 && !face.equals("http://open.lmbang.com")){
					progressBar.setVisibility(View.VISIBLE);
					Bitmap bitmap = MainTab.getImageLoader(context.getApplicationContext()).loadImage(face,face, new AdapterImageCallback(this, progressBar), false);
					// A null return means the image is still loading; the callback sets the final
					// image and hides the spinner later.
					if(bitmap == null){
						listImageView.setImageResource(R.drawable.default_user_head);
					}else{
				    	listImageView.setImageBitmap(bitmap);
						progressBar.setVisibility(View.GONE);
					}
					
			}else{
		    	listImageView.setImageResource(R.drawable.default_user_head);
				progressBar.setVisibility(View.GONE);
			}
		    
			// New listeners are made on every bind so that a recycled view never keeps the uid or
			// tid of its previous row.
			listImageView.setOnClickListener(new AvatarClickListener2(this,
					uid,
					fromTab
					));
		
		view.setOnClickListener(new TopicClickListener3(this,
				tid,
				bid,
				joinstatus,
				bang_tou_xiang_url
				));
		
		
		
		return view;
	  }





}
