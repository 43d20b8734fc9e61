/*
 * Shrinks the font so the whole text fits on one line within the view's width minus padding. A
 * private Paint copied from the view's paint does the trial measurements, and fitTextSize runs
 * again on each measure, on each width change and on each text change, applying the chosen size in
 * pixels.
 */
package com.lanravo.widget;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

import com.lanravo.microlife.AppUtils;

public class CustomTextView extends TextView{
	
	private Context context = null;
	private Paint paint = null;
	public CustomTextView(Context context) {
		super(context);
		initContext(context);
	}
	
	public CustomTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initContext(context);
	}
	
	private void initContext(Context context){
		this.context = context;
		paint = new Paint();
		paint.set(this.getPaint());
	}
	
	// 二分查找能放进可用宽度的最大字号
	private void fitTextSize(String text, int displayWidth){
		
		// Binary search between 2 and AppUtils.dipToPx(context, 25): min keeps the largest size
		// whose text width is below fitWidth, and the loop stops once the gap is at most 0.5, so
		// bounds 2 and 50 take 7 halvings; if nothing fits, 2 is still applied.
		int fitWidth = 0;
		// A width of 0, as before the first layout, skips fitting, which also covers text-change
		// calls made while the TextView constructor runs, before paint and context are assigned.
		if (displayWidth > 0) {
			fitWidth = displayWidth - getPaddingLeft() - getPaddingRight();
			
			float max = AppUtils.dipToPx(context, 25.0f);
			float min = 2;
			float target = min;
			// Re-copied so each search starts from the view's current typeface and style.
			paint.set(this.getPaint());
			while (max - min > 0.5f) {
				target = (min + max) / 2;
				paint.setTextSize(target);
				if (paint.measureText(text) < fitWidth) {
					min = target;
				} else {
					max = target;
				}
			}
			this.setTextSize(TypedValue.COMPLEX_UNIT_PX, min);
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		int height = getMeasuredHeight();
		int parentWidth = MeasureSpec.getSize(widthMeasureSpec);
		fitTextSize(getText().toString(), parentWidth);
		// Width is forced to the spec's size whatever its mode, while the height TextView measured
		// is kept.
		setMeasuredDimension(parentWidth, height);
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		if (w != oldw) {
			fitTextSize(getText().toString(), w);
		}
	}

	@Override
	protected void onTextChanged(CharSequence text, int start, int before,
					int after) {
		fitTextSize(text.toString(), getWidth());
	}
}
