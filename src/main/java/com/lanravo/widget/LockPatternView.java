package com.lanravo.widget;

import java.util.ArrayList;
import java.util.List;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 3x3 手势密码盘：手指经过的点依次连起来，抬起时把这些点交给 OnPatternListener。
 */
public class LockPatternView extends View {

	private final ArrayList<ListItem> pattern = new ArrayList<ListItem>();
	private final boolean[][] selected = new boolean[3][3];
	private OnPatternListener listener;
	private PatternDisplayMode displayMode = PatternDisplayMode.Correct;
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public LockPatternView(Context context) {
		super(context);
	}

	public LockPatternView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setOnPatternListener(OnPatternListener listener) {
		this.listener = listener;
	}

	public void setDisplayMode(PatternDisplayMode mode) {
		displayMode = mode;
		invalidate();
	}

	public void clear() {
		pattern.clear();
		selected[0] = new boolean[3];
		selected[1] = new boolean[3];
		selected[2] = new boolean[3];
		displayMode = PatternDisplayMode.Correct;
		invalidate();
		if (listener != null) {
			listener.onPatternCleared();
		}
	}

	private float cellSize() {
		return Math.min(getWidth(), getHeight()) / 3f;
	}

	private float centerX(int column) {
		return (getWidth() - cellSize() * 3) / 2 + cellSize() * (column + 0.5f);
	}

	private float centerY(int row) {
		return (getHeight() - cellSize() * 3) / 2 + cellSize() * (row + 0.5f);
	}

	private void hit(float x, float y) {
		float radius = cellSize() / 3;
		for (int row = 0; row < 3; row++) {
			for (int column = 0; column < 3; column++) {
				if (!selected[row][column] && Math.abs(x - centerX(column)) < radius
						&& Math.abs(y - centerY(row)) < radius) {
					selected[row][column] = true;
					pattern.add(new ListItem(row, column));
				}
			}
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (!isEnabled()) {
			return false;
		}
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			clear();
			if (listener != null) {
				listener.onPatternStart();
			}
			hit(event.getX(), event.getY());
			break;
		case MotionEvent.ACTION_MOVE:
			hit(event.getX(), event.getY());
			break;
		case MotionEvent.ACTION_UP:
			hit(event.getX(), event.getY());
			if (listener != null && !pattern.isEmpty()) {
				listener.onPatternDetected(new ArrayList<ListItem>(pattern));
			}
			break;
		default:
			break;
		}
		invalidate();
		return true;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		float radius = cellSize() / 6;
		int lineColor = displayMode == PatternDisplayMode.Wrong ? Color.RED : Color.GREEN;
		paint.setStrokeWidth(radius / 3);
		for (int i = 1; i < pattern.size(); i++) {
			ListItem a = pattern.get(i - 1), b = pattern.get(i);
			paint.setColor(lineColor);
			canvas.drawLine(centerX(a.getColumn()), centerY(a.getRow()), centerX(b.getColumn()), centerY(b.getRow()), paint);
		}
		for (int row = 0; row < 3; row++) {
			for (int column = 0; column < 3; column++) {
				paint.setColor(selected[row][column] ? lineColor : Color.GRAY);
				canvas.drawCircle(centerX(column), centerY(row), radius, paint);
			}
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = MeasureSpec.getSize(widthMeasureSpec);
		setMeasuredDimension(width, width);
	}
}
