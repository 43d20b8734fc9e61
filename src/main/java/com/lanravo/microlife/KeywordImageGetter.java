/*
 * Resolves an HTML image source as a drawable name in this package, for the keyword screen's Html
 * text.
 */
package com.lanravo.microlife;

import android.graphics.drawable.Drawable;
import android.text.Html;

final class KeywordImageGetter implements Html.ImageGetter {

    final SearchTopicInBang bang;
  
    KeywordImageGetter(SearchTopicInBang bang) {
        this.bang = bang;
    }

    @Override
    public final Drawable getDrawable(String source) {
    	
        int rid = bang.getResources().getIdentifier(source, "drawable", bang.getPackageName());
        
        System.out.println(rid+"");
        
        System.out.println(source);
        
        Drawable d;
        // getIdentifier returns 0 for an unknown name, so such a source falls back to a fixed
        // drawable; every drawable is bounded to a square of paddingPx.
        if(rid == 0){
        	d = bang.getResources().getDrawable(R.drawable.ef0001ef);
        	
        }else{
        	d = bang.getResources().getDrawable(rid);

        }
        d.setBounds(0, 0, bang.paddingPx , bang.paddingPx);
        return d;
}
}
