/*
 * SimpleAdapter for the conversation list on GuanZhu_First_Page. Each row is a Map whose type is
 * smsg, pmsg or gmsg, with fields such as unread, dateline, content, face and title. getView
 * inflates a fresh row on every call, binds it by type and wires click listeners for opening,
 * deleting and profile views. Avatars and badge icons come from MainTab's image loader, and the
 * async callbacks find the row's ImageView in listView by the url tag set here. Each row also gets
 * a SwipeTouchListener, which shares the touch and menu fields below with FeedItemClickListener.
 */
package com.lanravo.microlife;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class ContentAdapter extends SimpleAdapter {

      // X positions of the last touch down, up and move on a row
      float touchDownX;
      float touchUpX;
      float touchMoveX;

        /**
         * Set true when a swipe or a click toggles a menu and reset on every touch down;
         * SwipeTouchListener returns it on ACTION_UP, so a toggling gesture consumes the release.
         */
        boolean menuOpen=false;
        // Content layouts and menu layouts of rows whose swipe menu was opened
        List shownLayouts = new ArrayList();
        List hiddenLayouts = new ArrayList();
        Context context;
        private LayoutInflater inflater;
        
        /**
         * Overwritten with the uid or gid of each pmsg or gmsg row as it is bound, so it holds the
         * id of the row bound most recently; DeleteItemClickListener reads it.
         */
        String selectedUid="";
        /**
         * Badge icon url chosen for the pmsg row being bound; an empty string means no badge.
         */
        private String currentIconUrl = "";
        
        /**
         * The image callbacks search this list by tag to find the row that asked for a bitmap.
         */
        PullToRefreshListView listView;
        /**
         * Cleared once a swipe or click toggles a menu, so further MOVE events in the same gesture
         * do nothing; set again on ACTION_DOWN.
         */
        boolean swipeEnabled = true;
        
        /**
         * Used as the Intent context for launched activities and as the target of deleteSession.
         */
        GuanZhu_First_Page firstPage;
        
         /**
          * Row maps that getView reads and the delete listeners shorten before calling
          * notifyDataSetChanged.
          */
         List dataList = new ArrayList();
        
        public ContentAdapter(GuanZhu_First_Page callback, Context context2,
        		PullToRefreshListView listView, List data, String[] from, int[] to) {
          // Every row uses R.layout.child.
          super(context2, data, R.layout.child, from, to);
          this.dataList=data;
          this.context = context2;
          this.firstPage=callback;
          this.listView = listView;
          // Cache the LayoutInflater to avoid asking for a new one each time.
          inflater = LayoutInflater.from(context2);
          }
        
      @Override
      public View getView(final int position, View convertView, ViewGroup parent) {

        // convertView is ignored: each call inflates a new row, so no visibility or listener state
        // carries over from a recycled row.
        View view =inflater.inflate(R.layout.child, parent, false);

        try{
        // For positions at or past the end of dataList, the row is returned inflated but unbound.
        if (position < this.dataList.size()) {
        	final String adtype= (String)((Map)this.dataList.get(position)).get("type");
            // unread must be an Integer in the map; a missing value fails on unboxing, and the
            // catch below logs it and returns the row unbound.
            final int unreadcount=(Integer)((Map)this.dataList.get(position)).get("unread");
        	final String sunread="unread"+unreadcount;
        	final String stime= (String)((Map) this.dataList.get(position)).get("dateline");
            ImageView icon = (ImageView) view.findViewById(R.id.icon);
            TextView content = (TextView) view.findViewById(R.id.content);
            TextView itemname = (TextView) view.findViewById(R.id.itemname);
            TextView time = (TextView) view.findViewById(R.id.time);
            TextView unread = (TextView) view.findViewById(R.id.unread);
            
            TextView groupmembers = (TextView) view.findViewById(R.id.groupmembers);
            
            LinearLayout contentLayout=(LinearLayout)view.findViewById(R.id.contentlayout);
            LinearLayout buttonLayout=(LinearLayout)view.findViewById(R.id.buttonlayout);
            
            Button  mDelete=(Button)view.findViewById(R.id.delete); 
            //系统消息
            if("smsg".equals(adtype)){
            // System messages show a fixed icon and a blank name; delete and row click use
            // DeleteItemClickListener and SysMsgClickListener.
            icon.setImageResource(R.drawable.ico_xitongxiaoxi);
            itemname.setText("");
            mDelete.setOnClickListener(new DeleteItemClickListener(this, position));
            view.setOnClickListener(new SysMsgClickListener(this, position));
            }else if("pmsg".equals(adtype)){
            	// For private-message rows the uid becomes selectedUid, and tapping the avatar
            	// opens that user's profile.
            	String uid = (String)((Map) this.dataList.get(position)).get("uid");
            	selectedUid=uid;
            	String authtype= (String)((Map) this.dataList.get(position)).get("authtype");
                ((Map) this.dataList.get(position)).get("bbgender");
               	String faceurl= (String)((Map) this.dataList.get(position)).get("face");
               	String nickname= (String)((Map) this.dataList.get(position)).get("nickname");
            	icon.setOnClickListener(new UserProfileClickListener(this, uid));
            	itemname.setText(nickname);
            	 ImageView level = (ImageView) view.findViewById(R.id.likegrade);
                // authtype "1" to "8" picks badge icon v1 to v8 and shows the likegrade view, e.g.
                // "3" loads the v3 icon; "0" or any other value hides it.
                if ("0".equals(authtype)) {
    			currentIconUrl = "";
    			level.setVisibility(View.GONE);
                } else if ("1".equals(authtype)) {
    				currentIconUrl = "http://img.example/images/comm/v1.png";
    			level.setVisibility(View.VISIBLE);
                 } else if ("2".equals(authtype)) {
					currentIconUrl = "http://img.example/images/comm/v2.png";
					level.setVisibility(View.VISIBLE);
                      } else if ("3".equals(authtype)) {
					currentIconUrl = "http://img.example/images/comm/v3.png";
					level.setVisibility(View.VISIBLE);
                   } else if ("4".equals(authtype)) {
					currentIconUrl = "http://img.example/images/comm/v4.png";
					level.setVisibility(View.VISIBLE);
                     } else if ("5".equals(authtype)) {
					currentIconUrl = "http://img.example/images/comm/v5.png";
					level.setVisibility(View.VISIBLE);
                        } else if ("6".equals(authtype)) {
					currentIconUrl = "http://img.example/images/comm/v6.png";
					level.setVisibility(View.VISIBLE);
                         } else if ("7".equals(authtype)) {
					currentIconUrl = "http://img.example/images/comm/v7.png";
					level.setVisibility(View.VISIBLE);
                           } else if ("8".equals(authtype)) {
					currentIconUrl = "http://img.example/images/comm/v8.png";
					level.setVisibility(View.VISIBLE);
                            } else {
					currentIconUrl = "";
					level.setVisibility(View.GONE);
                            }
                     // Only a non-empty badge url other than the excluded placeholder address is
                     // loaded; the tag lets TaggedImageLoadCallback find this view later.
                     if (currentIconUrl != null && !"".equals(currentIconUrl)
                                && currentIconUrl.length() > 0
                                && !(currentIconUrl.equals("http://open.example"))) {
    				level.setTag(currentIconUrl);
    				// A non-null return is shown at once; with null, the view waits for
    				// TaggedImageLoadCallback.
    				Bitmap b = MainTab.getImageLoader(
    						context.getApplicationContext())
    						.loadImage(currentIconUrl, currentIconUrl,
    								new TaggedImageLoadCallback(this), false);
    				if (b != null) {
    						level.setImageBitmap(b);
    				}
    			 }
	               // The avatar url gets the same check. A null load result shows default_image
	               // until ImageLoadCallbackWithPlaceholder replaces it, and an unusable url
	               // leaves default_image.
	               if (faceurl != null
	                                && faceurl.length() > 0
	                                && !(faceurl
	                                		.equals("http://open.example"))) {
	    				icon.setTag(faceurl);
	    				Bitmap b = MainTab.getImageLoader(
	    						context.getApplicationContext()).loadImage(
	    						faceurl, faceurl, new ImageLoadCallbackWithPlaceholder(this), false);
	    				if (b == null) {
	    					icon.setImageResource(R.drawable.default_image);
	    				} else {
	    					icon.setImageBitmap(b);
	    
	    				}
	    		   } else {
		    				icon.setTag(faceurl);
		    				icon.setImageResource(R.drawable.default_image);
		    		   }
           
            // Delete removes the session for this uid and the row at this position.
            mDelete.setOnClickListener(new RemoveFriendClickListener(this, uid, position));
           //加密短信
            view.setOnClickListener(new SecretSmsClickListener(this, uid, unreadcount, nickname, position));
            }else if("gmsg".equals(adtype)){
            	
            	// Group rows use gid as their id, and it also becomes selectedUid.
            	String bbsid = (String)((Map) this.dataList.get(position)).get("gid");
            	selectedUid=bbsid;
              	((Map) this.dataList.get(position)).get("uid");
               	String faceurl= (String)((Map) this.dataList.get(position)).get("face");
               	String chattitle= (String)((Map) this.dataList.get(position)).get("title");
               	
               	String members= (String)((Map) this.dataList.get(position)).get("members");
            	
            	itemname.setText(chattitle);
            	// A non-empty member count is shown in parentheses, e.g. "12" becomes (12).
            	if (	!"".equals(members)) {
                	groupmembers.setVisibility(View.VISIBLE);
                	groupmembers.setText("("+members+")");
				}
    	           	// Group avatars fall back to ic_launcher rather than default_image, both here
    	           	// and in GroupAvatarLoadCallback.
    	           	if (faceurl != null
                               && faceurl.length() > 0
                               && !(faceurl
                            		.equals("http://open.example"))) {
	    				icon.setTag(faceurl);
	    				
	    				Bitmap b = MainTab.getImageLoader(
	    						context
	    								.getApplicationContext()).loadImage(
	    						faceurl, faceurl,
	    						new GroupAvatarLoadCallback(this), false);
	    				if (b == null) {
	    					icon.setImageResource(R.drawable.ic_launcher);
	    				} else {
	    					icon.setImageBitmap(b);
	    
	    				}
	    		   } else {
		    				icon.setTag(faceurl);
		    				icon.setImageResource(R.drawable.ic_launcher);
		    	}
               // Tapping the group avatar opens the chat directly, while a row click goes through
               // FeedItemClickListener, which first closes an open menu.
               icon.setOnClickListener(new GroupChatClickListener(this, bbsid, chattitle, position));
            	
            	mDelete.setOnClickListener(new RemoveItemClickListener(this, bbsid, position));
        	//点击群聊跳转到群聊界面	
                 view.setOnClickListener(new FeedItemClickListener(this, buttonLayout, contentLayout, bbsid, chattitle, position));
            	}
            
            content.setText((CharSequence)((Map) this.dataList.get(position)).get("content"));
            
            
            
            // dateline is a numeric string; zero or less hides the time, though its text is still
            // set. A non-numeric value throws NumberFormatException, which the catch below
            // handles.
            if(stime!=null&&stime.length()>0){
            	if (Long.parseLong(stime)<=0) {
            		time.setVisibility(View.GONE);
				}else {
					time.setVisibility(View.VISIBLE);
				}
    			time.setText(AppUtils.formatTime(Long.parseLong(stime)));
            }else {
            	time.setVisibility(View.GONE);
            }
            // Counts above 99 show as 99, e.g. 150 shows "99"; zero or less hides the badge.
            if(unreadcount>0){
            	unread.setVisibility(View.VISIBLE);
            	if(unreadcount>99){
                   	 unread.setText("99");
                    }else{
                   	 unread.setText(unreadcount+"");
                    }
        	}else {
				unread.setVisibility(View.GONE);
				}
               // The swipe listener returns false on DOWN, so the row's click listener still gets
               // taps unless the gesture toggled the menu.
               view.setOnTouchListener(new SwipeTouchListener(this, buttonLayout, contentLayout));
        }
        }
        catch ( Exception e ) {
        	// Any failure while binding, such as a missing field, a bad cast or a bad number, is
        	// logged, and the partly bound row is still returned.
        	e.printStackTrace();
		}
        return view;
      }
}
