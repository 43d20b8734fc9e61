/*
 * Builds the rows of a diary timeline from a list of Album items, one row per diary, with the
 * layout chosen by the picture count parsed from getOwner(). Zero pictures show either a
 * cover-style header or a text-only middle block, one picture a single large thumbnail, two a
 * split header and footer, and three or more a header plus two small thumbnails. Diary text from
 * getPath() goes through TextFormatter and Html.fromHtml with the supplied image getter. Pictures
 * come from the loader shared through MainTab, each view tagged with its URL and given its own
 * callback, and while MicroDiaryActivity.sAutoRefresh is set no picture is loaded.
 */
package com.lanravo.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.text.Html;
import android.text.Spanned;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanravo.microlife.AppUtils;
import com.lanravo.microlife.MainTab;
import com.lanravo.microlife.MicroDiaryActivity;
import com.lanravo.microlife.R;
import com.lanravo.model.Album;
import com.lanravo.model.VideoRecord;
import com.lanravo.widget.EmojiTextView;
import com.lanravo.widget.ImageLoadCallback;
import com.lanravo.widget.ImageLoader;
import com.lanravo.widget.TextFormatter;
import com.lanravo.widget.UnderlineTextView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public final class TimelineAdapter extends BaseAdapter {

	/**
	 * Items are cast to Album in getView; getItem returns the raw element at the position.
	 */
	private  List timelines;
	Context context;
	private int screenHeight;
	private int screenWidth;
	/**
	 * Passed to Html.fromHtml so inline image tags in diary text are resolved by the caller's
	 * getter.
	 */
	private Html.ImageGetter imageGetter;

	public TimelineAdapter(Context context, List timelines, int width,
			int height,Html.ImageGetter imageGetter) {
		this.context = context;
		this.timelines = timelines;
		this.screenWidth = width;
		this.screenHeight = height;
		this.imageGetter = imageGetter;
	}

	public final int getCount() {
		Log.v("tag",(new StringBuilder(String.valueOf(timelines.size()))
				.append("timelines.size").toString()));
		return timelines.size();
	}

	public final Object getItem(int position) {
		return timelines.get(position);
	}

	public final long getItemId(int position) {
		return position;
	}

	public final View getView(int position, View convertView,
			ViewGroup parent) {
		// Every call inflates a new layout and holder instead of reusing convertView, so each
		// row's tags and callbacks refer only to that row's views.
		Album fullFrontCover = (Album) this.timelines.get(position);
		// 获取当前提供mView的layout文件
		View layoutView = View.inflate(this.context,
				R.layout.lay_timeline_item, null);
         // 获取自定义类对象
		DiaryViewHolder itemView = new DiaryViewHolder();
       //初始化组件
		itemView.headerBackground = (ImageView) layoutView
				.findViewById(R.id.lay_timeline_item_header_background);
		itemView.thumbOne = (ImageView) layoutView
				.findViewById(R.id.lay_timeline_item_thumb_one);
		itemView.thumbTwo = (ImageView) layoutView
				.findViewById(R.id.lay_timeline_item_thumb_two);
		itemView.footerBackground = (ImageView) layoutView
				.findViewById(R.id.lay_timeline_item_footer_background);
		itemView.thumbnail = (ImageView) layoutView
				.findViewById(R.id.lay_timeline_item_thumbnail);
		itemView.footerLayout = (RelativeLayout) layoutView
				.findViewById(R.id.timeline_item_footer);
		itemView.titleText = (TextView) layoutView
				.findViewById(R.id.lay_timeline_item_title_text);
		itemView.dateText = (TextView) layoutView
				.findViewById(R.id.lay_timeline_date_text);
		itemView.countText = (TextView) layoutView
				.findViewById(R.id.lay_timeline_item_count_text);
		itemView.contentText = (EmojiTextView) layoutView
				.findViewById(R.id.lay_timeline_content_text);
		itemView.underlineText=(UnderlineTextView) layoutView
				.findViewById(R.id.lay_timeline_item_underline_text);
		itemView.headerLayout = (RelativeLayout) layoutView
				.findViewById(R.id.diary_img_paren);
		itemView.middleLayout = (RelativeLayout) layoutView
				.findViewById(R.id.timeline_item_middle_layout);
		itemView.subtitleText = (TextView) layoutView
				.findViewById(R.id.timeline_item_count_text);
		layoutView.setTag(itemView);
		// getOwner() must hold an integer picture count: "5" selects the three-or-more layout and
		// a non-numeric value throws. A negative count matches no branch and leaves the layout's
		// default visibilities.
		int num = Integer.parseInt(fullFrontCover.getOwner());
		    Log.v("tag", (new StringBuilder(String.valueOf(num))
				.append("num")).toString());
		    // the timestamp is in seconds
		    Date d = new Date(Long.parseLong(fullFrontCover.getName())*1000);
		    // Date takes milliseconds, hence the factor of 1000, so a value of 60 becomes 60000;
		    // the pattern prints a four-digit year, month and day joined by dots, in the default
		    // time zone.
		    SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd");
		    String dateText = sdf.format(d);
		// No pictures: every picture view is hidden, and the cover URL then decides between the
		// header-and-footer look and the text-only middle block.
		if(num == 0){
			itemView.headerBackground.setVisibility(View.GONE);
			itemView.thumbOne.setVisibility(View.GONE);
			itemView.thumbTwo.setVisibility(View.GONE);
			itemView.footerBackground.setVisibility(View.GONE);
			itemView.thumbnail.setVisibility(View.GONE);
			itemView.dateText.setVisibility(View.GONE);
			// With a cover URL the header and footer show, the date becomes the title and any
			// diary text goes to contentText; subtitleText is given "12" but stays hidden.
			if(fullFrontCover.getCoverUrl()!=null&&!fullFrontCover.getCoverUrl().equals("")){
				itemView.headerLayout.setVisibility(View.VISIBLE);
				itemView.footerLayout.setVisibility(View.VISIBLE);
				itemView.subtitleText.setVisibility(View.GONE);
				itemView.middleLayout.setVisibility(View.GONE);
				itemView.subtitleText.setText("12");
				itemView.titleText.setText(dateText);
				if(fullFrontCover.getPath()!=null&&!fullFrontCover.getPath().equals("")){
	        		itemView.contentText.setVisibility(View.VISIBLE);
	        		
	        		Spanned spanned = Html.fromHtml(TextFormatter.format(fullFrontCover.getPath()),imageGetter, null);
	        		itemView.contentText.setText(spanned);
	        		
			}else
        		itemView.contentText.setVisibility(View.GONE);
			}else if(fullFrontCover.getPath()!=null&&!fullFrontCover.getPath().equals("")){
				itemView.footerLayout.setVisibility(View.GONE);
				itemView.subtitleText.setVisibility(View.GONE);
				itemView.headerLayout.setVisibility(View.GONE);
				itemView.middleLayout.setVisibility(View.VISIBLE);
				itemView.underlineText.setVisibility(View.VISIBLE);
				itemView.countText.setVisibility(View.VISIBLE);
				Spanned spanned = Html.fromHtml(TextFormatter.format(fullFrontCover.getPath()),imageGetter, null);
        		itemView.underlineText.setText(spanned);
        		itemView.countText.setText(dateText);
			}
        	
        }else if(num == 1){
        	itemView.headerLayout.setVisibility(View.VISIBLE);
        	itemView.middleLayout.setVisibility(View.GONE);
        	itemView.headerBackground.setVisibility(View.GONE);
        	itemView.thumbOne.setVisibility(View.GONE);
        	itemView.thumbTwo.setVisibility(View.GONE);
        	itemView.footerBackground.setVisibility(View.GONE);
        	itemView.footerLayout.setVisibility(View.GONE);
        	itemView.subtitleText.setVisibility(View.GONE);
        	itemView.thumbnail.setVisibility(View.VISIBLE);
        	itemView.dateText.setVisibility(View.VISIBLE);
        	itemView.dateText.setText("共" + num + "张");
        	
       
        	if(fullFrontCover.getPath()!=null&&!fullFrontCover.getPath().equals("")){
        		itemView.contentText.setVisibility(View.VISIBLE);
           		Spanned spanned = Html.fromHtml(TextFormatter.format(fullFrontCover.getPath()),imageGetter, null);
        		itemView.contentText.setText(spanned);
        	}else
        		itemView.contentText.setVisibility(View.GONE);
    
        	// The formatted date goes to titleText in every branch with pictures, while dateText
        	// holds the count.
        	itemView.titleText.setText(dateText);

        	// The first image's getTitle() is used as the picture URL, so getImages() must hold at
        	// least one VideoRecord here.
        	String pic_url = ((VideoRecord)fullFrontCover.getImages().get(0)).getTitle();
        	Log.v("tag", (new StringBuilder(String.valueOf(pic_url))
					.append("pic_url1")).toString());
        	// Loading is skipped when the URL is null, empty or the literal URL, or while
        	// MicroDiaryActivity.sAutoRefresh is set; the view then keeps the layout's default
        	// image.
        	if (pic_url == null || "".equals(pic_url)||pic_url.equals("http://host.example")||MicroDiaryActivity.sAutoRefresh) {
        	}
        	else{
        		itemView.thumbnail.setTag(pic_url);
        		ImageLoadCallback callback = new TimelineImageCallback(this, itemView);
        		// getDate() supplies the id passed alongside the URL to loadImage.
        		String Id = fullFrontCover.getDate();
        		
        	ImageLoader loader = MainTab.getImageLoader(context.getApplicationContext());
        	    
        		// A bitmap returned at once is scaled to 290 by 290, the same size
        		// TimelineImageCallback uses when the picture arrives later.
        		Bitmap bitmap = loader.loadImage(pic_url, Id, callback, false);
        		if (bitmap != null) {
        			bitmap = AppUtils.scaleBitmap(bitmap, 290,
        					290);
        			// The bitmap is set as the view's background rather than its image.
        			itemView.thumbnail
        			.setBackgroundDrawable(new BitmapDrawable(bitmap));
        		}
        	}
        	
        }else if(num == 2){
        	itemView.headerLayout.setVisibility(View.VISIBLE);
        	itemView.middleLayout.setVisibility(View.GONE);
        	itemView.headerBackground.setVisibility(View.VISIBLE);
        	itemView.thumbOne.setVisibility(View.GONE);
        	itemView.thumbTwo.setVisibility(View.GONE);
        	itemView.footerBackground.setVisibility(View.VISIBLE);
        	itemView.footerLayout.setVisibility(View.GONE);
        	itemView.subtitleText.setVisibility(View.GONE);
        	itemView.thumbnail.setVisibility(View.GONE);
        	itemView.dateText.setVisibility(View.VISIBLE);
        	itemView.dateText.setText("共" + num + "张");
        	
        	if(fullFrontCover.getPath()!=null&&!fullFrontCover.getPath().equals("")){
        		itemView.contentText.setVisibility(View.VISIBLE);
            	Spanned spanned = Html.fromHtml(TextFormatter.format(fullFrontCover.getPath()),imageGetter, null);
        		itemView.contentText.setText(spanned);
        	}else
        		itemView.contentText.setVisibility(View.GONE);
        	
        	itemView.titleText.setText(dateText);
        	
        	// Images 0 and 1 are both read, so getImages() must hold at least two entries when the
        	// count is 2.
        	String pic_url1 = ((VideoRecord)fullFrontCover.getImages().get(0)).getTitle();
        	
        	Log.v("tag", (new StringBuilder(String.valueOf(pic_url1))
					.append("pic_url1")).toString());
        	if (pic_url1 == null || "".equals(pic_url1)||pic_url1.equals("http://host.example")||MicroDiaryActivity.sAutoRefresh) {
        	}
        	else{
        		// The tag is set before loadImage so it is already in place whenever a callback
        		// for this URL runs.
        		itemView.headerBackground.setTag(pic_url1);
        		
            	ImageLoader loader = MainTab.getImageLoader(context.getApplicationContext());
        		ImageLoadCallback callback = new HeaderBackgroundCallback(this, itemView);
        	    
        		String Id = fullFrontCover.getDate();
        		Bitmap bitmap = loader.loadImage(pic_url1, Id, callback, false);
        		if (bitmap != null) {
        			bitmap = AppUtils.scaleBitmap(bitmap, 141,
        					290);
        			itemView.headerBackground
        			.setBackgroundDrawable(new BitmapDrawable(bitmap));
        		}
        	}
        	
        	// The second image fills the footer background through FooterBackgroundCallback, under
        	// the same skip rules as the header.
        	String pic_url2 = ((VideoRecord)fullFrontCover.getImages().get(1)).getTitle();
        	Log.v("tag", (new StringBuilder(String.valueOf(pic_url2))
					.append("pic_url1")).toString());
        	if (pic_url2 == null || "".equals(pic_url2)||pic_url2.equals("http://host.example")||MicroDiaryActivity.sAutoRefresh) {
        	}
        	else{
        		itemView.footerBackground.setTag(pic_url2);
        		ImageLoadCallback callback = new FooterBackgroundCallback(this, itemView);
        		
        		ImageLoader loader = MainTab.getImageLoader(context.getApplicationContext());
        		
        		String Id = fullFrontCover.getDate();
        		     
        		Bitmap bitmap = loader.loadImage(pic_url2, Id , callback, false);
        		if (bitmap != null) {
        			bitmap = AppUtils.scaleBitmap(bitmap, 141,
        					290);
        			itemView.footerBackground
        			.setBackgroundDrawable(new BitmapDrawable(bitmap));
        		}
        	}
        	
        }else if(num >= 3){
        	itemView.headerLayout.setVisibility(View.VISIBLE);
        	itemView.middleLayout.setVisibility(View.GONE);
        	itemView.headerBackground.setVisibility(View.VISIBLE);
        	itemView.thumbOne.setVisibility(View.VISIBLE);
        	itemView.thumbTwo.setVisibility(View.VISIBLE);
        	itemView.footerBackground.setVisibility(View.GONE);
        	itemView.footerLayout.setVisibility(View.GONE);
        	itemView.subtitleText.setVisibility(View.GONE);
        	itemView.thumbnail.setVisibility(View.GONE);
        	itemView.dateText.setVisibility(View.VISIBLE);
        	itemView.dateText.setText("共" + num + "张");
        	
        	if(fullFrontCover.getPath()!=null&&!fullFrontCover.getPath().equals("")){
        		itemView.contentText.setVisibility(View.VISIBLE);
            	Spanned spanned = Html.fromHtml(TextFormatter.format(fullFrontCover.getPath()),imageGetter, null);
        		itemView.contentText.setText(spanned);
        	}else
        		itemView.contentText.setVisibility(View.GONE);
             
        	itemView.titleText.setText(dateText);

        	
        	
        	String pic_url3 = ((VideoRecord)fullFrontCover.getImages().get(0)).getTitle();
        	Log.v("tag", (new StringBuilder(String.valueOf(pic_url3))
					.append("pic_url1")).toString());
        	if (pic_url3 == null || "".equals(pic_url3)||pic_url3.equals("http://host.example")||MicroDiaryActivity.sAutoRefresh) {
        	}
        	else{
        		itemView.headerBackground.setTag(pic_url3);
        		ImageLoadCallback callback = new SecondaryHeaderBackgroundCallback(this, itemView);
        		
        		ImageLoader loader = MainTab.getImageLoader(context.getApplicationContext());
        		String Id = fullFrontCover.getDate();
	    		// Here the header's late result goes to SecondaryHeaderBackgroundCallback, not the
	    		// HeaderBackgroundCallback of the two-picture case.
	    		Bitmap bitmap = loader.loadImage(pic_url3, Id , callback, false);
        		if (bitmap != null) {
        			bitmap = AppUtils.scaleBitmap(bitmap, 141,
        					290);
        			itemView.headerBackground
        			.setBackgroundDrawable(new BitmapDrawable(bitmap));
        		}
        	}
        	
        	// Image 1 goes to thumbOne and image 2 to thumbTwo, each scaled to 150 by 150, so
        	// getImages() needs at least three entries.
        	String pic_url4 = ((VideoRecord)fullFrontCover.getImages().get(1)).getTitle();
        	Log.v("tag", (new StringBuilder(String.valueOf(pic_url4))
					.append("pic_url1")).toString());
        	if (pic_url4 == null || "".equals(pic_url4)||pic_url4.equals("http://host.example")||MicroDiaryActivity.sAutoRefresh) {
        	}
        	else{
        		itemView.thumbOne.setTag(pic_url4);
        		ImageLoadCallback callback = new ThumbBackgroundCallback(this, itemView);
        		
        		ImageLoader loader = MainTab.getImageLoader(context.getApplicationContext());
        		String Id = fullFrontCover.getDate();
        		Bitmap bitmap =loader.loadImage(pic_url4, Id, callback, false);
        		if (bitmap != null) {
        			bitmap = AppUtils.scaleBitmap(bitmap, 150,
        					150);
        			itemView.thumbOne
        			.setBackgroundDrawable(new BitmapDrawable(bitmap));
        		}
        	}
        	
        	String pic_url5 = ((VideoRecord)fullFrontCover.getImages().get(2)).getTitle();
        	Log.v("tag", (new StringBuilder(String.valueOf(pic_url5))
					.append("pic_url2")).toString());
        	if (pic_url5 == null || "".equals(pic_url5)||pic_url5.equals("http://host.example")||MicroDiaryActivity.sAutoRefresh) {
        	}
        	else{
        		itemView.thumbTwo.setTag(pic_url5);
        		ImageLoadCallback callback = new AvatarBackgroundCallback(this, itemView);
        		
        		ImageLoader loader = MainTab.getImageLoader(context.getApplicationContext());
        		
        		String Id = fullFrontCover.getDate();
	    		Bitmap bitmap = loader.loadImage(pic_url5, Id , callback, false);
        		if (bitmap != null) {
        			bitmap = AppUtils.scaleBitmap(bitmap, 150,
        					150);
        			itemView.thumbTwo
        			.setBackgroundDrawable(new BitmapDrawable(bitmap));
        		}
        	}
        }
                 
        // Each row gets its own DiaryClickListener built from this adapter, the picture count and
        // the item.
        layoutView.setOnClickListener(new DiaryClickListener(this, num,
        fullFrontCover));
        return layoutView;
	}

}
