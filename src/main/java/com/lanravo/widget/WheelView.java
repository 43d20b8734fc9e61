package com.lanravo.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A wheel of items from a NumericWheelAdapter: the current item sits in the middle with its
 * neighbours above and below; dragging up or down turns it, item by item (round, if cyclic).
 */
public class WheelView extends View {
	private static final int VISIBLE_ITEMS = 5;
	private NumericWheelAdapter adapter;
	private String label;
	private int currentItem;
	private boolean cyclic;
	private float lastY;
	private float dragged;
	private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public WheelView(Context context) {
		super(context);
	}

	public WheelView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public NumericWheelAdapter getAdapter() {
		return adapter;
	}

	public void setAdapter(NumericWheelAdapter adapter) {
		this.adapter = adapter;
		invalidate();
	}

	public void setLabel(String label) {
		this.label = label;
		invalidate();
	}

	public int getCurrentItem() {
		return currentItem;
	}

	public void setCurrentItem(int index) {
		if (adapter == null || adapter.getItemsCount() == 0)
			return;
		int count = adapter.getItemsCount();
		if (cyclic)
			index = ((index % count) + count) % count;
		else if (index < 0 || index >= count)
			return;
		currentItem = index;
		invalidate();
	}

	public void setCyclic(boolean cyclic) {
		this.cyclic = cyclic;
		invalidate();
	}

	private int itemHeight() {
		return Math.max(1, getHeight() / VISIBLE_ITEMS);
	}

	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int height = (int) (VISIBLE_ITEMS * 40 * getResources().getDisplayMetrics().density);
		setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
				resolveSize(height, heightMeasureSpec));
	}

	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (adapter == null)
			return;
		int h = itemHeight();
		int count = adapter.getItemsCount();
		paint.setTextSize(h / 2);
		paint.setTextAlign(Paint.Align.CENTER);
		for (int i = -VISIBLE_ITEMS / 2; i <= VISIBLE_ITEMS / 2; i++) {
			int index = currentItem + i;
			if (cyclic)
				index = ((index % count) + count) % count;
			String text = adapter.getItem(index);
			if (text == null)
				continue;
			if (i == 0 && label != null)
				text = text + label;
			paint.setColor(i == 0 ? Color.BLACK : Color.GRAY);
			float y = (VISIBLE_ITEMS / 2 + i) * h + h / 2 - (paint.descent() + paint.ascent()) / 2;
			canvas.drawText(text, getWidth() / 2, y, paint);
		}
	}

	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			lastY = event.getY();
			dragged = 0;
			break;
		case MotionEvent.ACTION_MOVE:
			dragged += lastY - event.getY();
			lastY = event.getY();
			int steps = (int) (dragged / itemHeight());
			if (steps != 0) {
				dragged -= steps * itemHeight();
				setCurrentItem(cyclic ? currentItem + steps
						: Math.max(0, Math.min(adapter.getItemsCount() - 1, currentItem + steps)));
			}
			break;
		}
		return true;
	}
}
