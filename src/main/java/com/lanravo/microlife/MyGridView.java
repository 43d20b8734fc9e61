/*
 * GridView that passes its width spec through unchanged but swaps the height for a very large
 * AT_MOST spec, so it measures tall enough for every item.
 */
package com.lanravo.microlife;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridView;

public class MyGridView extends GridView{
	public MyGridView(Context context, AttributeSet attrs)
	  {
	    super(context, attrs);
	  }
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
	  {
	    // measure with the largest AT_MOST height so every item is laid out
	    int i = View.MeasureSpec.makeMeasureSpec(536870911, -2147483648);
	    super.onMeasure(widthMeasureSpec, i);
	  }
}
