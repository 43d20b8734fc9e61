/*
 * Fits its text on one line by lowering the font size until the text is narrower than the view's
 * width minus padding, with a ceiling of AppUtils.dipToPx(context, 16). The search uses a separate
 * Paint so trial sizes never touch the view's own paint, and the fit runs again after measuring,
 * after a width change and after a text change.
 */
package com.lanravo.widget;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

import com.lanravo.microlife.AppUtils;

public class CustomTextView_for_bang_list extends TextView{
	
	private Context context = null;
	private Paint paint = null;
	public CustomTextView_for_bang_list(Context context) {
		super(context);
		initContext(context);
	}
	
	public CustomTextView_for_bang_list(Context context, AttributeSet attrs) {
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
		
		// Halves the range between 2 and the ceiling until it spans at most 0.5; min ends at the
		// largest tried size whose measured width is strictly less than fitWidth, and 2 is applied
		// when even small sizes overflow.
		int fitWidth = 0;
		// getWidth() is 0 until the first layout, so text changes made before then, including any
		// during construction, leave the size alone.
		if (displayWidth > 0) {
			fitWidth = displayWidth - getPaddingLeft() - getPaddingRight();
			
			float max = AppUtils.dipToPx(context, 16.0f);
			float min = 2;
			float target = min;
			// Copies the view's current paint so typeface and style match what will be drawn.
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
		// The spec size becomes the width in every mode, with TextView's measured height
		// unchanged.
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
