/*
 * Handles two message codes for a Bang screen. For each code, the activity's isRequesting flag
 * picks which background runnable to start, and the flag is cleared through Bang.clearRequesting
 * before that thread starts. Code 376 also shows the banner area when no request is pending. When
 * the banner yields a usable image address, it sizes the extra image and sets a background before
 * starting LoaderRefreshTask.
 */
package com.lanravo.microlife;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.RelativeLayout;

final class ActivityMessageHandler extends Handler {
	final Bang activity;

	ActivityMessageHandler(Bang activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg) {
		switch (msg.what) {
			case 376:
	            // While a request is pending, only the reload runnable runs and the banner is not
	            // touched.
	            if(activity.isRequesting) {
	            	Bang.clearRequesting(activity);
	        		new Thread(new ActivityMessageHandlerReloadRunnable(this)).start();
	    		} else {
	    			if (activity.banner != null) {
	    				activity.bannerLayout.setVisibility(View.VISIBLE);
	    				String bgImageUrl = activity.banner.getMimeType();
	    				// Null, empty and the placeholder address all skip the image work, but the
	    				// refresh thread below still starts.
	    				if (bgImageUrl != null && !"".equals(bgImageUrl) && !bgImageUrl.equals("http://host.example")) {
	    					// The callback is handed this handler. A null return skips the sizing
	    					// block, leaving the layout as it was.
	    					Bitmap bitmap = MainTab
	    							.getWidgetB(activity.getApplicationContext()).loadBitmap(
	    									bgImageUrl, bgImageUrl,
	    									new BackgroundImageCallback(this),
	    									false);
	    					if (bitmap != null) {
	    						int width = bitmap.getWidth();
	    						int height = bitmap.getHeight();
	    						// Keeps the aspect ratio at screen width: a 400x200 bitmap on a
	    						// 1080-wide screen gives 200*1080/400 = 540, so the extra image's
	    						// height becomes 560.
	    						float backgroundheight = (height * SplashScreen.screenWidth / width);
	    						Bitmap crop = AppUtils.scaleToWidth(bitmap, SplashScreen.screenWidth);
	    						((RelativeLayout.LayoutParams) activity.extraImage
	    								.getLayoutParams()).height = (int) backgroundheight + 20;
	    						activity.bannerImage.setBackgroundDrawable(new BitmapDrawable(AppUtils.prepareBackground(crop)));
	    					}
	    				}
	    			}
	                new Thread(new LoaderRefreshTask(this)).start();
	    		}
	            break;
	        case 377:
	            if(activity.isRequesting) {
	            	Bang.clearRequesting(activity);
	        		new Thread(new LoadAndRefreshTask(this)).start();
	    		} else {
	        		new Thread(new LoadRefreshTask(this)).start();
	    		}
	            break;
	        default:
	            break;
		}
	}
}
