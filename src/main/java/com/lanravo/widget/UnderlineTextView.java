package com.lanravo.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * TextView for diary text that rules a line under every line of text, like writing paper.
 */
public class UnderlineTextView extends TextView {
	private final Rect lineBounds = new Rect();
	private final Paint linePaint = new Paint();

	public UnderlineTextView(Context context) {
		super(context);
		init();
	}

	public UnderlineTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	private void init() {
		linePaint.setStyle(Paint.Style.STROKE);
		linePaint.setColor(0xFFDDDDDD);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		for (int i = 0; i < getLineCount(); i++) {
			int baseline = getLineBounds(i, lineBounds);
			canvas.drawLine(lineBounds.left, baseline + 2, lineBounds.right, baseline + 2, linePaint);
		}
		super.onDraw(canvas);
	}
}
