/*
 * Builds each row of a topic's post list from two lists that share the same index: the per-row
 * maps passed in as items, and topic.topicItems, which supplies like count, auth type and the
 * isTopic flag. getView inflates a fresh row and fills its texts, floor badge, author status, up
 * to three honour icons, level icon, avatar, quoted post and picture. It then wires click and
 * context-menu listeners that carry the row's ids back to the topic activity. Bitmaps come from
 * loadBitmap on MainTab.getWidgetB, which may return an image at once, and each view's tag is set
 * to the key passed to that loader. The row's typeid picks one of several extra link or button
 * styles.
 */
package com.lanravo.microlife;

import android.content.Context;
import android.graphics.Bitmap;
import android.preference.PreferenceManager;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * SimpleAdapter is used for its list handling only; getView is fully overridden, so the from/to
 * binding that SimpleAdapter's own getView performs does not run for these rows.
 */
public final class TopicPostAdapter extends SimpleAdapter {
	
	/**
	 * Activity whose fields (topicItems, fromFloor, isLoading, bangId, hasMore, prefs) getView
	 * reads or writes, and from which the listeners start other screens.
	 */
	final Topic topic;
	
	/** Remember our context so we can use it when constructing views. */
    Context context;
    
    Topic hostTopic;
    
    /**
     * This is the same list given to the superclass; getView indexes it by position and casts each
     * entry to Map, expecting the keys read below.
     */
    List items = new ArrayList();
    
    private LayoutInflater inflater;
    
    /**
     * Any picture, avatar, level, honour or badge URL equal to this string is treated as having no
     * image.
     */
    private String imgUrl = "http://open.forum.example";
    
    /**
     * Kept as a field; every auth_type, known or not, sets it for the row.
     */
    private String vipImgUrl = "";

    public TopicPostAdapter(Topic ob, Topic h,Context c, List i,String[] from, int[] to) {
    	// The superclass gets R.layout.topic_post, the same layout getView inflates for every row.
    	super(c, i, R.layout.topic_post, from, to);
    	
    	topic = ob;
    	
        context = c;

        hostTopic = h;
        
        inflater = LayoutInflater.from(context);
        
        items = i;
    }

    /**
     * Make a view to hold each row.
     *
     * @see android.widget.ListAdapter#getView(int, android.view.View,
     *      android.view.ViewGroup)
     */
    @Override
    public final View getView(final int position, View convertView, ViewGroup parent) {

        // A new row is inflated on every call and convertView is ignored, so every view starts
        // from the layout's defaults; this is why several branches below only show views and never
        // reset them.
        final View itemView = inflater.inflate(R.layout.topic_post, null);
        
        final TextView groupBuyingText = (TextView)itemView.findViewById(R.id.group_buying_tv);

        final TextView groupBuyingTextSmall = (TextView)itemView.findViewById(R.id.group_buying2_tv);

        final TextView contentText = (TextView)itemView.findViewById(R.id.content_text);

        final TextView nicknameText = (TextView)itemView.findViewById(R.id.nickname);

        final TextView datelineText = (TextView)itemView.findViewById(R.id.dateline);

        final TextView sexStatusText = (TextView)itemView.findViewById(R.id.sex_status);

        final ImageView imageView = (ImageView)itemView.findViewById(R.id.image);
        
        final LinearLayout imageViewLayout = (LinearLayout)itemView.findViewById(R.id.image_view_parent);

        final Button button = (Button)itemView.findViewById(R.id.reply_button);

        final TextView floorButton = (TextView)itemView.findViewById(R.id.floor_button);

        final ImageView imageBaby = (ImageView)itemView.findViewById(R.id.image_baby);

        final ImageView photoView = (ImageView)itemView.findViewById(R.id.photo);
        
        final LinearLayout linearQuote = (LinearLayout)itemView.findViewById(R.id.linear_quote);

        final TextView contentQuote = (TextView)itemView.findViewById(R.id.content_quote);

        final TextView nicknameQuote = (TextView)itemView.findViewById(R.id.nickname_quote);

        final TextView datelineQuote = (TextView)itemView.findViewById(R.id.dateline_quote);
        
        final Button floorButtonQuote = (Button)itemView.findViewById(R.id.floor_button_quote);

        final TextView likecount = (TextView)itemView.findViewById(R.id.likecount_text);

        final ProgressBar progressBar = (ProgressBar)itemView.findViewById(R.id.progressbar);
        
        final LinearLayout linearFloor = (LinearLayout)itemView.findViewById(R.id.linear_floor);

        final TextView tvTaobao = (TextView)itemView.findViewById(R.id.tv_taobao);
        
        final TextView textMedium = (TextView)itemView.findViewById(R.id.textmedium);
        
        final TextView textSmall = (TextView)itemView.findViewById(R.id.textsmall);
        
        final LinearLayout linearButton = (LinearLayout)itemView.findViewById(R.id.linearbutton);
        
        final TextView textButton = (TextView)itemView.findViewById(R.id.textbutton);

        // Every per-row value comes from the item map at position. Unboxing width, height, lou and
        // is_has_typeid needs those keys to be present with non-null values.
        String dateline = (String)((Map)items.get(position)).get("dateline");
        
        String nicknameStr = (String)((Map)items.get(position)).get("nickname");
        
        String faceUrl = (String)((Map)items.get(position)).get("face");

        String picurl = (String)((Map)items.get(position)).get("picture");
        
        String bbtype = (String)((Map)items.get(position)).get("bbtype");
        
        String bbbirthday = (String)((Map)items.get(position)).get("bbbirthday");
        
        CharSequence content = (CharSequence)((Map)items.get(position)).get("content");
        
        String tid = (String)((Map)items.get(position)).get("tid");
        
        String uid = (String)((Map)items.get(position)).get("id");
        
        final JSONObject quote = (JSONObject)((Map)items.get(position)).get("quote");
        
        final String uidStr = (String)((Map)items.get(position)).get("uid");
        
        int width = (Integer)((Map)items.get(position)).get("width");
        
        int height = (Integer)((Map)items.get(position)).get("height");
        
        String imgWidth = "-----------width" + width;
        
        String imgHeight = "-----------height" + height;
        
        String bangFaceUrl = (String)((Map)items.get(position)).get("bang_tou_xiang_url");
        
        // isTopic, authtype and likenum are read from topic.topicItems instead of items, so both
        // lists must hold the same row at each index.
        Boolean isTopic = (Boolean)((HashMap)topic.topicItems.get(position)).get("isTopic");
        
        int floor = (Integer)((Map)items.get(position)).get("lou");
        
        String shareCotent = (String)((Map)items.get(position)).get("raw_content");
        
        ((Map)items.get(position)).get("content_spanned");
        
        CharSequence contentQuoteSpannable = (CharSequence)((Map)items.get(position)).get("quote_content");
        
        final Boolean is_has_typeid = (Boolean)((Map)items.get(position)).get("is_has_typeid");
        
        String auth_type = (String)((HashMap)topic.topicItems.get(position)).get("authtype");
        
        ((HashMap)topic.topicItems.get(position)).get("bbgender");
        
        // One holder is reused by the honour, level and avatar loads below, and each load
        // overwrites it.
        Bitmap bitmap;
		
		// Extra link or button behaviour applies only when the row carries a typeid; when
		// is_has_typeid is false, none of the views in the switch are touched.
		if (is_has_typeid) {
			
			int typeid = (Integer)((Map)items.get(position)).get("typeid");
			
			// The baby image is shown for typeid 9 before the switch runs, so it stays visible
			// even if case 9 later fails to read attr_array.
			if (typeid == 9) {
				
				imageBaby.setVisibility(View.VISIBLE);
				
			}
			
			// attr_array holds the title at index 0 and a target (URL, tid or group id) at index
			// 1; case 4 also needs a block id at index 2.
			JSONArray attr_array = (JSONArray)((Map)items.get(position)).get("attr_array");
			
			// 附加属性缺失或格式不对时忽略
			switch (typeid) {
				// Types 0 and 1 only hide the button bar; a type with no case, such as 10, leaves
				// every view as inflated.
				case 0: {
					
					try {
						linearButton.setVisibility(View.GONE);
					} catch (Exception e) {
					}
					
				}
				break;
				case 1: {
					
					try {
						linearButton.setVisibility(View.GONE);
					} catch (Exception e) {
					}
					
				} break;
				// Both entries are read before any view changes, so a null or short array throws
				// inside the try and leaves the button bar as inflated.
				case 2: {
					
					try {
						String linkTitle = attr_array.getString(0);
						
						String linkUrl = attr_array.getString(1);
						
						linearButton.setVisibility(View.VISIBLE);
						
						textButton.setText(Html.fromHtml("<u>" + linkTitle + "</u>"));
						
						// Clicking opens linkUrl through UrlClickListener, which starts an
						// ACTION_VIEW intent.
						linearButton.setOnClickListener(new UrlClickListener(this, linkUrl));
						
					} catch (Exception e) {
					}
				
				} break;
				
				case 3: {
					
					try {
						String linkTitle = attr_array.getString(0);
						String linkUrl = attr_array.getString(1);
						
						boolean hasImage = false;	// 判断发帖时有木有传图片
						// A picture counts as present only if picurl is non-null, non-empty and
						// not the imgUrl value.
						if (picurl != null && picurl.length() > 0 && !picurl.equals(imgUrl)) {
							hasImage = true;
						}
						
						if (hasImage) {
							
							// With a picture, the stored width picks the label: width 300 is below
							// 352 and uses textSmall, while 352 or more uses textMedium. Each
							// branch has its own listener class.
							if (width < 352) {
								textSmall.setVisibility(View.VISIBLE);
								textSmall.setText(linkTitle);
								textSmall.setOnClickListener(new LinkClickListener(this, linkUrl));
							} else {
								textMedium.setVisibility(View.VISIBLE);
								textMedium.setText(linkTitle);
								textMedium.setOnClickListener(new OpenUrlClickListener(this, linkUrl));
							}
							
						} else {
							// Without a picture, textMedium is used whatever the width.
							textMedium.setVisibility(View.VISIBLE);
							textMedium.setText(linkTitle);
							textMedium.setOnClickListener(new ViewUrlClickListener(this, linkUrl));
						}
						
					} catch (Exception e) {
					}
				
				}
				break;
				case 4: {
					
					try {
						// Case 4 needs three entries, title, target tid and block id; the title is
						// underlined by wrapping it in <u> before Html.fromHtml.
						String linkTitle = attr_array.getString(0);
						String linkTid = attr_array.getString(1);
						String blockId = attr_array.getString(2);
						
						linearButton.setVisibility(View.VISIBLE);
						textButton.setText(Html.fromHtml("<u>" + linkTitle + "</u>"));
						linearButton.setOnClickListener(new TopicLinkClickListener(this, linkTid, blockId));
					} catch (Exception e) {
					}
				
				}
				break;
				case 5: {
					
					try {
						// Preferences are assigned to topic before any attr_array read, so this
						// assignment happens even if the reads below throw.
						topic.prefs = PreferenceManager.getDefaultSharedPreferences(topic);
						
						// Index 1 is read before any label is shown, so a missing entry aborts the
						// case with every group-buying label still as inflated.
						String tingId = attr_array.getString(1);
						boolean hasImage = false;	// 团购部份
						if (picurl != null && picurl.length() > 0 && !picurl.equals(imgUrl)) {
							hasImage = true;
						}
						// This uses the same picture and width rules as case 3, but the three
						// branches pass tid, bangFaceUrl and the index-1 value to three different
						// group-buying listeners.
						if (hasImage) {
							if (width < 352) {
								groupBuyingTextSmall.setVisibility(View.VISIBLE);
								groupBuyingTextSmall.setText(attr_array.getString(0));
								groupBuyingTextSmall.setOnClickListener(new GroupBuyingNewsClickListener(this, tid, bangFaceUrl, tingId));
							} else {
								groupBuyingText.setVisibility(View.VISIBLE);
								groupBuyingText.setText(attr_array.getString(0));
								groupBuyingText.setOnClickListener(new GroupBuyingConfirmClickListener(this, tid, bangFaceUrl, tingId));
							}
							
						} else {
							
							groupBuyingText.setVisibility(View.VISIBLE);
							groupBuyingText.setText(attr_array.getString(0));
							groupBuyingText.setOnClickListener(new GroupBuyingJoinClickListener(this, tid, bangFaceUrl, tingId));
						}
						
					} catch (Exception e) {
					}
					
				}
				break;
				// Same layout as case 2, but the click goes to WebLinkClickListener instead of
				// UrlClickListener.
				case 6: {
					
					try {
						String linkTitle = attr_array.getString(0);
						
						String linkUrl = attr_array.getString(1);
						
						linearButton.setVisibility(View.VISIBLE);
						
						textButton.setText(Html.fromHtml("<u>" + linkTitle + "</u>"));
						linearButton.setOnClickListener(new WebLinkClickListener(this, linkUrl));
					} catch (Exception e) {
					}
					
				}
				break;
				case 7: {
					
					try {
						String linkTitle = attr_array.getString(0);
						
						String linkUrl = attr_array.getString(1);
						
						linearButton.setVisibility(View.VISIBLE);
						
						// Unlike cases 2, 4 and 6, the title is set as plain text without
						// underline markup.
						textButton.setText(linkTitle);
						// linkUrl here is handed to the group chat screen as its "gid" extra.
						linearButton.setOnClickListener(new TopicPostAdapterGroupChatClickListener(this, linkUrl));
					} catch (Exception e) {
					}
					
				}
				break;

				case 8: {
					
					try {
						String linkTitle = attr_array.getString(0);
						
						String linkUrl = attr_array.getString(1);
						
						boolean hasImage = false;	// 判断发帖时有木有传图片
						if (picurl != null && picurl.length() > 0 && !picurl.equals(imgUrl)) {
							hasImage = true;
						}
						
						if (hasImage) {
							
							if (width < 352) {
								textSmall.setVisibility(View.VISIBLE);
								// Case 8 repeats case 3's label choice, and also puts the
								// btn_join_bang_02 background on whichever label is shown.
								textSmall.setBackgroundResource(R.drawable.btn_join_bang_02);
								textSmall.setText(linkTitle);
								textSmall.setOnClickListener(new TopicMemberClickListener(this, linkUrl));
							} else {
								textMedium.setVisibility(View.VISIBLE);
								textMedium.setBackgroundResource(R.drawable.btn_join_bang_02);
								textMedium.setText(linkTitle);
								textMedium.setOnClickListener(new TopicPostAdapterWideImageMemberClickListener(this, linkUrl));
							}
							
						} else {
							textMedium.setVisibility(View.VISIBLE);
							textMedium.setBackgroundResource(R.drawable.btn_join_bang_02);
							textMedium.setText(linkTitle);
							textMedium.setOnClickListener(new TopicPostAdapterNoImageMemberClickListener(this, linkUrl));
						}

					} catch (Exception e) {
					}
					
				}
				break;
				
				case 9: {
					
					try {
						String linkTitle = attr_array.getString(0);
						
						attr_array.getString(1);
						
						imageBaby.setVisibility(View.VISIBLE);
						
						// Clicking the baby image passes the title at index 0 to
						// TopicRefreshClickListener.
						imageBaby.setOnClickListener(new TopicRefreshClickListener(this, linkTitle));
						
					} catch (Exception e) {
					}

				}
				break;
				
			}
			
		}
		
		// The price label is shown with a ¥ prefix only when is_tao_bao_product is true, and is
		// hidden otherwise. Its listener gets the product URL and id plus the row's tid, id and
		// floor.
		if ((Boolean)((Map)items.get(position)).get("is_tao_bao_product")) {
			
            String product_price = (String)((Map)items.get(position)).get("product_price");
            
            String product_id = (String)((Map)items.get(position)).get("product_id");
            
            String taobaoUrl = (String)((Map)items.get(position)).get("taobao_url");
            
            tvTaobao.setVisibility(View.VISIBLE);
            tvTaobao.setText("¥" + product_price );
            tvTaobao.setOnClickListener(new GoodsLinkClickListener(this, taobaoUrl, product_id, tid, uid, floor));
		} else {
			tvTaobao.setVisibility(View.GONE);
		}
        
        String lvicon = (String)((Map)items.get(position)).get("lvicon");
        
        String lv = (String)((Map)items.get(position)).get("lv");
        
        String daren = (String)((Map)items.get(position)).get("daren");
        
        // daren holds entries separated by "||"; only the first three are used, one per icon slot.
        String[] darens = daren.split("\\|\\|");
        
        
        int likeNum = (Integer)((HashMap)topic.topicItems.get(position)).get("likenum");
        likecount.setText(likeNum + "");
        
        // 标出 fromFloor 对应的那一楼
        if (topic.fromFloor > 0) {
        	if (topic.fromFloor <= 25) {
        		String strFromFloor = topic.fromFloor%25 == 0 ? "25" : (topic.fromFloor%25 + "");
        		if (Integer.parseInt(strFromFloor) == position) {
        			linearFloor.setBackgroundResource(R.drawable.bg_topic_section);
        		} else {
        			linearFloor.setBackgroundResource(R.drawable.bg_topic_post);
        		}
        	} else {
        		String strFromFloor = topic.fromFloor%25 == 0 ? "25" : (topic.fromFloor%25 + "");
        		if (Integer.parseInt(strFromFloor) - 1 == position) {
        			linearFloor.setBackgroundResource(R.drawable.bg_topic_section);
        		} else {
        			linearFloor.setBackgroundResource(R.drawable.bg_topic_post);
        		}
        	}
        	
        } else {
        	linearFloor.setBackgroundResource(R.drawable.bg_topic_post);
        }
        
        // For "3" and "2", bbbirthday is parsed as a long and shown as baby age or pregnancy text,
        // and the colour is set only when a birthday is present. An empty birthday, or a code
        // outside 0 to 4, clears the text.
        if (bbtype.equals("3")) {	// 已出生宝宝
        	int color = context.getResources().getColor(R.color.bb_lightor);
        	
    			if (bbbirthday != null && bbbirthday.length() > 0) {
    				sexStatusText.setTextColor(color);
    				sexStatusText.setText("宝宝" + AppUtils.getBabyAgeText(Long.parseLong(bbbirthday)));
    			} else {
    				sexStatusText.setText("");
    			}
        	
        } else if (bbtype.equals("2")) {	// 孕期宝宝
        	int color = context.getResources().getColor(R.color.wallet_color_orange);
        	
    			if (bbbirthday != null && bbbirthday.length() > 0) {
    				sexStatusText.setTextColor(color);
    				sexStatusText.setText("怀孕" + AppUtils.getPregnancyText(Long.parseLong(bbbirthday)));
    			} else {
    				sexStatusText.setText("");
    			}
        	
        } else if (bbtype.equals("1")) {	// 备孕中
        	sexStatusText.setTextColor(context.getResources().getColor(R.color.bb_bg));
        	sexStatusText.setText("备孕中");
        } else if (bbtype.equals("4")) {
        	sexStatusText.setTextColor(context.getResources().getColor(R.color.text_gray));
        	sexStatusText.setText("未婚");
        } else if (bbtype.equals("0")) {
        	sexStatusText.setTextColor(context.getResources().getColor(R.color.text_gray));
        	sexStatusText.setText("其他");
        } else {
        	sexStatusText.setText("");
        }

        ImageView icon1 = (ImageView)itemView.findViewById(R.id.linear_daren1);
        ImageView icon2= (ImageView)itemView.findViewById(R.id.linear_daren2);
        ImageView icon3 = (ImageView)itemView.findViewById(R.id.linear_daren3);
        
        // All three icons start hidden, so slots beyond the number of daren entries stay hidden.
        icon1.setVisibility(View.GONE);
        icon2.setVisibility(View.GONE);
        icon3.setVisibility(View.GONE);
        
        ImageView[] icons = {icon1, icon2, icon3};
        
        TextView lvTextBottom = (TextView)itemView.findViewById(R.id.lv_text);
		
			int size = darens.length > 3 ? 3 : darens.length;
			for (int r = 0; r < size; r++) {
				// Each entry is split on "&" and needs a third field. The icon address is
				// everything after "icon=" in that field, e.g. "?icon=a.png" yields "a.png". A
				// field that starts with "icon=" gives index 0, fails the pos > 0 test and leaves
				// the icon hidden.
				String[] strTmp = darens[r].split("&");
				if (strTmp.length > 2 && strTmp[2] != null && strTmp[2].length() > 0){
					int pos = strTmp[2].indexOf("icon=");
					if (pos > 0) {
						String daren_url = strTmp[2].substring(pos + 5, strTmp[2].length());
						icons[r].setVisibility(View.VISIBLE);
						if (daren_url != null && daren_url.length() > 0 && !daren_url.equals(imgUrl)) {
				        	// The tag is the same key passed to loadBitmap, uidStr plus the icon
				        	// URL; a non-null return is set on the icon at once.
				        	icons[r].setTag(uidStr + daren_url);
				        	
				        	bitmap = MainTab.getWidgetB(context.getApplicationContext()).loadBitmap(daren_url, uidStr + daren_url, new ImageBindCallback(this), false);
				        	
				        	if (bitmap != null) {
								icons[r].setImageBitmap(bitmap);
							}
						}
					} else {
						
						icons[r].setTag(uidStr);
					}
				} else {
					icons[r].setVisibility(View.GONE);
				}
				
			}
			
		// The level text is "LV." followed by the raw lv string, so a null lv shows "LV.null".
		lvTextBottom.setText("LV." + lv);
		
		
        ImageView imageView1 = (ImageView)itemView.findViewById(R.id.imageview);
        
        if (lvicon != null && lvicon.length() > 0 && !lvicon.equals(imgUrl)) {
        	// The level icon uses the key uidStr + "_lv", which differs from the honour icons'
        	// keys and from the plain uidStr tag.
        	imageView1.setTag(uidStr + "_lv");
        	
        	bitmap = MainTab.getWidgetB(context.getApplicationContext()).loadBitmap(lvicon, uidStr + "_lv", new TopicPostAdapterLevelIconBindCallback(this), false);
        	
        	if (bitmap != null) {
				imageView1.setImageBitmap(bitmap);
			}
		} else {
			
			imageView1.setTag(uidStr);
			
		}
			
		// All three quote fields are read before the quote box is made visible. A quote missing
		// nickname, dateline or floor only logs the JSONException, and the visibility call is
		// never reached.
		if (quote != null) {
			try {
				String title1 = quote.getString("nickname");
				
				String dateline1 = quote.getString("dateline");
				
				int floor1 = quote.getInt("floor");
				
				linearQuote.setVisibility(View.VISIBLE);
				
				contentQuote.setText(contentQuoteSpannable);
				
				nicknameQuote.setText(title1);
				
				floorButtonQuote.setText(floor1 + "");
				
				if (dateline1 != null && dateline1.length() > 0) {
					datelineQuote.setText(AppUtils.formatTime(Long.parseLong(dateline1)));
				} else {
					datelineQuote.setText("");
				}
		        // Badges by floor: 0 uses bg_lz, 1 to 10 bg_floor01, 11 to 99 bg_floor02, and
		        // anything else, including 100 and negative values, bg_floor03.
		        if (floor1 == 0) {	// 楼主
		        	floorButtonQuote.setBackgroundResource(R.drawable.bg_lz);
		        } else if (floor1 > 0 && floor1 <= 10) {
		        	floorButtonQuote.setBackgroundResource(R.drawable.bg_floor01);
		        } else if (11 <= floor1 && floor1 <= 99) {
		        	floorButtonQuote.setBackgroundResource(R.drawable.bg_floor02);
		        } else {
		        	floorButtonQuote.setBackgroundResource(R.drawable.bg_floor03);
		        }
				
			} catch (JSONException e) {
				e.printStackTrace();
			}
		} else {
			linearQuote.setVisibility(View.GONE);
		}
		
		
		photoView.setTag(uid);
        // The avatar is requested only when faceUrl is usable and topic.isLoading is false.
        // Because of the && short-circuit, no load starts while the topic is loading, and a null
        // result falls back to touxiang_bang.
        if (faceUrl != null && faceUrl.length() > 0 && !faceUrl.equals(imgUrl) && !topic.isLoading
        		&& (bitmap = MainTab.getWidgetB(context.getApplicationContext()).loadBitmap(faceUrl, uid, new TopicPostAdapterAvatarBindCallback(this), false)) != null) {
        	photoView.setImageBitmap(bitmap);
        } else {
			photoView.setImageResource(R.drawable.touxiang_bang);
    	}
        
        photoView.setOnClickListener(new TopicPostAdapterUserProfileClickListener(this, uidStr));
        
		RelativeLayout relativeLayout = (RelativeLayout)itemView.findViewById(R.id.rl_topic_image);

		
		// The picture view's tag is picurl plus topic.bangId, which is the key passed to
		// loadBitmap; the progress bar's tag adds "_pb" to it.
		imageView.setTag(picurl + topic.bangId);
		
		// The wrapper is hidden first and shown again only in the picture branch.
		imageViewLayout.setVisibility(View.GONE);
		
		progressBar.setTag(picurl + topic.bangId + "_pb");
		
        if(picurl != null && picurl.length() > 0 && !picurl.equals(imgUrl)) {
        	
        	progressBar.setVisibility(View.VISIBLE);
        	
    		ViewGroup.LayoutParams params = imageView.getLayoutParams();
    		// A zero width or height falls back to 200 pixels, e.g. 0×150 becomes 200×150.
    		params.width = width == 0 ? 200 : width;
    		params.height = height == 0 ? 200 : height;
    		
    		imageView.setLayoutParams(params);
        	
        	relativeLayout.setVisibility(View.VISIBLE);
        	
        	Bitmap bitmap1;
        	// A load starts only if no download for this key is already running and the topic is
        	// not loading. Otherwise the image is cleared and the progress bar stays visible. This
        	// is the only load in the method whose last argument is true.
        	if (!MainTab.getWidgetB(context.getApplicationContext()).isDownloading(picurl + topic.bangId) && !topic.isLoading
        			&& (bitmap1 = MainTab.getWidgetB(context.getApplicationContext()).loadBitmap(picurl, picurl + topic.bangId, new TopicPostAdapterPictureBindCallback(this), true)) != null) {
        			imageView.setImageBitmap(bitmap1);
        			progressBar.setVisibility(View.GONE);
			} else {
				imageView.setImageDrawable(null);
			}
        	
        	imageView.setOnClickListener(new ImageViewClickListener(this, is_has_typeid, position, picurl));
        	imageViewLayout.setVisibility(View.VISIBLE);
        	// The wrapper's listener receives the wrapper itself together with isTopic and the
        	// row's ids, so it can act on the post from the picture.
        	imageViewLayout.setOnClickListener(new ShowPopupClickListener(this, imageViewLayout, isTopic, tid, floor, position, uid));
        } else {
        	relativeLayout.setVisibility(View.GONE);
        	
        	progressBar.setVisibility(View.GONE);
        }
        
        contentText.setText(content);

        nicknameText.setText(nicknameStr);
        
        datelineText.setText(dateline);
        
        
        button.setOnClickListener(new TopicPostAdapterReplyClickListener(this, bangFaceUrl, isTopic, tid, uid, floor));
        
        // This uses the same floor ranges as the quote badge, but floor 0 shows no number.
        if (floor == 0) {	// 楼主
        	floorButton.setBackgroundResource(R.drawable.bg_lz);
        	floorButton.setText("");
        } else if (floor > 0 && floor <= 10) {
        	floorButton.setBackgroundResource(R.drawable.bg_floor01);
        	floorButton.setText("" + floor);
        } else if (11 <= floor && floor <= 99) {
        	floorButton.setBackgroundResource(R.drawable.bg_floor02);
        	floorButton.setText("" + floor);
        } else {
        	floorButton.setBackgroundResource(R.drawable.bg_floor03);
        	floorButton.setText("" + floor);
        }
        
		PreferenceManager.getDefaultSharedPreferences(topic);
		
		// Only an admin (gid "5", as Bang reads it) sets topic.hasMore here, on every row that is drawn.
		if(Login.getGid(topic.getApplicationContext()).equals("5")) {
        	// This method never sets hasMore back to false.
        	topic.hasMore = true;
        }

        // The context-menu listener gets the row's floor, ids, picture and its size, and both the
        // displayed content and the raw content used for sharing.
        linearFloor.setOnCreateContextMenuListener(new TopicPostAdapterContextMenuListener(this, floor, uidStr, position, tid, uid, picurl, bangFaceUrl, width, height, content, shareCotent));
        
        ImageView vipIcon = (ImageView)itemView.findViewById(R.id.authentication_iv);
        
        // Codes "1" to "8" each pick a badge image; "0" and any other value hide it.
        if ("0".equals(auth_type)) {
        	vipImgUrl = "";
        	vipIcon.setVisibility(View.GONE);
        } else if ("1".equals(auth_type)) {
        	vipImgUrl = "http://img.forum.example/images/comm/v1.png";
        	vipIcon.setVisibility(View.VISIBLE);
        } else if ("2".equals(auth_type)) {
        	vipImgUrl = "http://img.forum.example/images/comm/v2.png";
        	vipIcon.setVisibility(View.VISIBLE);
        } else if ("3".equals(auth_type)) {
        	vipImgUrl = "http://img.forum.example/images/comm/v3.png";
        	vipIcon.setVisibility(View.VISIBLE);
        } else if ("4".equals(auth_type)) {
        	vipImgUrl = "http://img.forum.example/images/comm/v4.png";
        	vipIcon.setVisibility(View.VISIBLE);
        } else if ("5".equals(auth_type)) {
        	vipImgUrl = "http://img.forum.example/images/comm/v5.png";
        	vipIcon.setVisibility(View.VISIBLE);
        } else if ("6".equals(auth_type)) {
        	vipImgUrl = "http://img.forum.example/images/comm/v6.png";
        	vipIcon.setVisibility(View.VISIBLE);
        } else if ("7".equals(auth_type)) {
        	vipImgUrl = "http://img.forum.example/images/comm/v7.png";
        	vipIcon.setVisibility(View.VISIBLE);
        } else if ("8".equals(auth_type)) {
        	vipImgUrl = "http://img.forum.example/images/comm/v8.png";
        	vipIcon.setVisibility(View.VISIBLE);
        } else {
        	vipImgUrl = "";
        	vipIcon.setVisibility(View.GONE);
        }
        
        // The badge is loaded with its URL as both address and key, and the tag matches that key;
        // for "0" or an unknown code vipImgUrl is empty and nothing loads.
        if (vipImgUrl != null && !"".equals(vipImgUrl) && vipImgUrl.length() > 0 && !vipImgUrl.equals(imgUrl)) {
        	vipIcon.setTag(vipImgUrl);
        	Bitmap vipBitmap = MainTab.getWidgetB(context.getApplicationContext()).loadBitmap(vipImgUrl, vipImgUrl, new TopicPostAdapterTagImageCallback(this), false);
        	if (vipBitmap != null) {
        		vipIcon.setImageBitmap(vipBitmap);
        	}
        }
		
        return itemView;
    } 

}
