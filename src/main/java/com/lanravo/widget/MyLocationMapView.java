/*
 * MapView that lets the map handle touches but always reports them as consumed; popupOverlay is
 * one public static slot shared by every instance.
 */
package com.lanravo.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.PopupOverlay;

public class MyLocationMapView extends MapView { 
	public static PopupOverlay popupOverlay = null;
	public MyLocationMapView(Context context) {
		super(context);
	}

	public MyLocationMapView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public MyLocationMapView(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent event) {		
		if (!super.onTouchEvent(event)){
			if (popupOverlay != null){
				event.getAction();
			}
		}
		// Returning true even when the map ignored the event keeps the rest of the gesture coming
		// to this view.
		return true;
	}
}
