/*
 * Html.ImageGetter for the forward screen that maps each image source in HTML text to the drawable
 * resource with the same name, sized as a square.
 */
package com.lanravo.microlife;

import android.graphics.drawable.Drawable;
import android.text.Html;

final class ForwardImageGetter implements Html.ImageGetter {
	final GroupChatForwardActivity outer;

	ForwardImageGetter(GroupChatForwardActivity activity) {
		this.outer = activity;
	}

	@Override
	public final Drawable getDrawable(String source) {
		Drawable drawable = null;
		
		int rId = outer.getResources().getIdentifier(source, "drawable", outer.getPackageName());
	    System.out.println(rId+"");
	    System.out.println(source);
	    // getIdentifier returns 0 when no drawable has that name, so unknown sources fall back to
	    // ef0001ef.
	    if(rId == 0){        	
            drawable = outer.getResources().getDrawable(R.drawable.ef0001ef);
	    }else{
	    	drawable = outer.getResources().getDrawable(rId);       	
	    }

	    // Both sides are paddingPx, so every inline image is drawn as a square of that size.
	    drawable.setBounds(0, 0, outer.paddingPx, outer.paddingPx); 
	    return drawable;
	}
}
