/*
 * Resolves an HTML image source as a drawable name in this package, for the search result screen's
 * Html text.
 */
package com.lanravo.microlife;

import android.graphics.drawable.Drawable;
import android.text.Html;

final class ResultDrawableImageGetter implements Html.ImageGetter {

    final SearchTopicResultInBang activity;
  
    ResultDrawableImageGetter(SearchTopicResultInBang activity) {
        this.activity = activity;
    }

    @Override
	public final Drawable getDrawable(String text) {
        int rid = activity.getResources().getIdentifier(text, "drawable", activity.getPackageName());
        
        System.out.println(rid+"");
        
        System.out.println(text);
        
        Drawable d;
        // An unknown name gives id 0 and falls back to a fixed drawable; each result is bounded to
        // a square of activity.padding pixels.
        if(rid == 0){
        	d = activity.getResources().getDrawable(R.drawable.ef0001ef);
        	
        }else{
        	d = activity.getResources().getDrawable(rid);

        }
        d.setBounds(0, 0,activity.padding , activity.padding);
        return d;
}
}
