/*
 * Fills the detail screen of a Bang_details_baobao activity from strings it already holds, in one
 * pass: up to four pictures, the cover avatar, the text fields, and the gender and age figures
 * split out of delimited strings. It ends by hiding the loading view. It changes views, so run()
 * must execute on the UI thread. Pictures and the avatar go through the shared image loader: a
 * bitmap it returns is shown at once, otherwise a default icon stays until the load callback
 * replaces it.
 */
package com.lanravo.microlife;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import java.util.ArrayList;

final class BangDetailsUpdater implements Runnable {

	final Bang_details_baobao activity;
	private final String extraInfo1;
	private final String title;
	private final String subtitle;
	private final String description;
	private final String imageUrls;
	private final String avatarUrl;
	private final String extraInfo2;
	private final String extraInfo3;
	private final String genderInfo;
	private final String ageInfo;

	BangDetailsUpdater(Bang_details_baobao activity, String imageUrls, String avatarUrl,
			String title, String subtitle, String description,
			String genderInfo,
			String ageInfo,
			String extraInfo1,
			String extraInfo2, String extraInfo3) {
		
		this.activity = activity;
		this.imageUrls = imageUrls;
		this.avatarUrl = avatarUrl;
		this.title = title;
		this.subtitle = subtitle;
		this.description = description;
		this.genderInfo = genderInfo;
		this.ageInfo = ageInfo;
		this.extraInfo1 = extraInfo1;
		this.extraInfo2 = extraInfo2;
		this.extraInfo3 = extraInfo3;

	}

	@Override
	public final void run() {
		
		//设置图片
        if(imageUrls != null && imageUrls.length()>0){
        	// The string is split on commas and empty parts are dropped, so "a,,b," yields [a, b]
        	// and fills slots 0 and 1; slots without a URL keep what they showed before.
        	String []items = imageUrls.split(",");
        	ArrayList<String> itemsArrayList = new ArrayList<String>();
			for(int i=0;i<items.length;i++){
				if(items[i]!=null && items[i].length()>0){
					itemsArrayList.add(items[i]);// 将不为空的字符串添加到集合中
				}
			}
			
			for(int i=0;i<itemsArrayList.size();i++){
				 // Only indices 0 to 3 are filled, so a fifth URL and any later ones are ignored.
				 if(i>3){
					 break;
				 }else{
					 ImageView imageView = activity.picImages[i];
					 ProgressBar progressBar = activity.progressBars[i];
					 String url = itemsArrayList.get(i);
						// The fixed site address counts as no picture and gets the default icon,
						// just like an empty URL.
						if(url != null && url.length()>0 && !url.equals("http://open.lmbang.com")){
								progressBar.setVisibility(View.VISIBLE);
								Bitmap bitmap = MainTab.getImageLoader(activity.getApplicationContext()).loadImage(url,url, new BangDetailsUpdaterImageLoadCallback(this, imageView, progressBar), false);
								// Null means the bitmap is not ready yet; the progress bar stays
								// visible until the callback delivers it.
								if(bitmap == null){
									imageView.setImageResource(R.drawable.default_bang_icon);
								}else{
							    	imageView.setImageBitmap(bitmap);
									progressBar.setVisibility(View.GONE);
								}
								
						}else{
					    	imageView.setImageResource(R.drawable.default_bang_icon);
							progressBar.setVisibility(View.GONE);
						}

				 }
			}
        	
        }
        
        //设置头像
		if(avatarUrl != null && avatarUrl.length()>0 && !avatarUrl.equals("http://open.lmbang.com") ){
			Bitmap bitmap = MainTab.getImageLoader(activity.getApplicationContext()).loadImage(avatarUrl,avatarUrl, new BangDetailsUpdaterAvatarLoadCallback(this), false);
			if(bitmap == null){
				activity.coverImage.setImageResource(R.drawable.default_bang_icon);
			}else{
				activity.coverImage.setImageBitmap(bitmap);
			}
		}else{
			activity.coverImage.setImageResource(R.drawable.default_bang_icon);

		}
		
        activity.titleView.setText(title);
        activity.weightView.setText(subtitle);
        activity.statureView.setText(description);
         
        if(genderInfo != null && genderInfo.length()>0){
        	// Full-width commas become full-width semicolons so that both separators split the
        	// same way; ageInfo is only read when genderInfo is non-empty.
        	String gender_newString = genderInfo.replace("，", "；");
        
        	String age_newString = ageInfo.replace("，", "；");
   
        	String[] gender = gender_newString.split("；");
        	String[] age = age_newString.split("；");
        
        	// age[0] has the [男婴]/[男童] markers removed and goes to physicalView; age[1] has the
        	// [女婴]/[女童] markers removed and goes to iqView.
        	if(age.length > 0){
        		activity.physicalView.setText(age[0].replace("[男婴]", "").replace("[男童]", "").trim());
        	}
        
        	if(age.length > 1){
        		activity.iqView.setText(age[1].replace("[女婴]", "").replace("[女童]", "").trim());
        	}
        
        	// Example: "[男婴]3.2kg，[女婴]3.0kg" becomes two parts, so eqView shows "3.2kg" and
        	// descView shows "3.0kg". Any other shape puts the whole semicolon-joined string into
        	// eqView.
        	if(gender.length > 1 && gender[0].contains("[男婴]") && gender[1].contains("[女婴]")){
        		activity.eqView.setText(gender[0].replace("[男婴]", "").replace("[男童]", "").trim());
        		activity.descView.setText(gender[1].replace("[女婴]", "").replace("[女童]", "").trim());

        	}else{
        		activity.eqView.setText(gender_newString);
        	}
        }

        activity.shortDescView.setText(extraInfo1);
        activity.growthView.setText(extraInfo2);
        activity.picsView.setText(extraInfo3);
		activity.hideLoading();
	}
}
