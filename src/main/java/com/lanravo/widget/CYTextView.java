/*
 * Draws its text itself, wrapping it by measured character widths instead of using TextView's own
 * layout. The constructor builds a private Paint from styled attributes; onMeasure and onDraw each
 * re-run the same wrapping pass over getText(), the first only to count lines for a height and the
 * second to collect the lines and draw them. wrapWidth and contentHeight are static, so all
 * instances share one wrap width, set by whichever was constructed last, and one last-computed
 * content height.
 */
package com.lanravo.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanravo.microlife.R;

import java.util.Vector;

public class CYTextView extends TextView {
	
	private Paint paint = null;
	private String text = "";
	private float lineSpacing = 0;
	public static int wrapWidth = 0;
	/**
	 * Holds lines * line pitch + 2 from the latest onMeasure or onDraw of any instance; empty text
	 * gives 2.
	 */
	public static int contentHeight = 0;

	public CYTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		
		TypedArray typedArray = context.obtainStyledAttributes(attrs,
						R.styleable.CYTextView);
		// Attributes are read by index: 0 wrap width (default 320), 1 typeface choice, 2 text size
		// (default 24), 3 colour, 4 extra line spacing (default 15).
		int width = typedArray.getInt(0, 320);
		float textSize = typedArray.getDimension(2, 24);
		int textColor = typedArray.getColor(3, 0xaa000000);
		float spacing = typedArray.getDimension(4, 15);
		int textStyle = typedArray.getColor(1, 0);
		typedArray.recycle();
		wrapWidth = width;
		lineSpacing = spacing;
		
		paint = new Paint();
		paint.setAntiAlias(true);
		paint.setColor(textColor);
		paint.setTextSize(textSize);
		// Values outside 0 to 3 fall back to the default typeface, the same as 0.
		switch (textStyle) {
			case 0:
				paint.setTypeface(Typeface.DEFAULT);
				break;
			case 1:
				paint.setTypeface(Typeface.SANS_SERIF);
				break;
			case 2:
				paint.setTypeface(Typeface.SERIF);
				break;
			case 3:
				paint.setTypeface(Typeface.MONOSPACE);
				break;
			default:
				paint.setTypeface(Typeface.DEFAULT);
				break;
		}
	}

	
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		text = getText().toString();
		int width = wrapWidth;
		int startX = 2;
		int row = 0;
		Vector<String> text1 = new Vector<String>();
		Paint.FontMetrics fontMetrics = paint.getFontMetrics();
		// Line pitch is the font height from top to descent, rounded up, plus the spacing
		// truncated to int; descent 6.2 and top -25.1 give ceil(31.3) = 32, plus spacing 15 gives
		// 47.
		int heights = (int) Math.ceil(fontMetrics.descent - fontMetrics.top)
						+ (int) lineSpacing;
		int lines = 0;
		int lastLine = 0;
		int totalWidth = 0;
		for (int i = 0; i < text.length(); i++) {
			char t = text.charAt(i);
			float[] np = new float[1];
			String str = String.valueOf(t);
			paint.getTextWidths(str, np);
			// A newline closes the current line without including itself, and the width count
			// restarts after it.
			if (t == '\n') {
				lines++;
				text1.addElement(text.substring(lastLine, i));
				lastLine = i + 1;
				totalWidth = 0;
			} else {
				totalWidth += (int) Math.ceil(np[0]);
				// When a character pushes the running width past wrapWidth, the line ends before
				// it and i-- measures that same character again as the first of the next line;
				// with wrapWidth 100 and 30 px characters, "abcd" yields "abc" (90) and then "d".
				if (totalWidth > width) {
					text1.addElement(text.substring(lastLine, i));
					totalWidth = 0;
					lastLine = i;
					i--;
					lines++;
				} else {
					// Only a final character that fits flushes the tail, so text ending in a
					// newline adds no empty last line.
					if (i == text.length() - 1) {
						lines++;
						text1.addElement(text.substring(lastLine, text.length()));
					}
				}
			}
		}
		contentHeight = (lines * heights + 2);
		for (int i = 0; i < lines; i++) {
			// Baselines start at y 30 and move down one line pitch per row, with x fixed at 2.
			canvas.drawText(text1.elementAt(i), startX, heights * row
							+ 30, paint);
			row += 1;
		}
	}
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		text = getText().toString();
		int heightMode = MeasureSpec.getMode(heightMeasureSpec);
		int heightSize = MeasureSpec.getSize(heightMeasureSpec);
		contentHeight = 0;
		int width = wrapWidth;
		Paint.FontMetrics fontMetrics = paint.getFontMetrics();
		int heights = (int) Math.ceil(fontMetrics.descent - fontMetrics.top)
						+ (int) lineSpacing;
		// Counts lines by the same rules onDraw uses but keeps no substrings, so the two loops
		// must be changed together.
		int lines = 0;
		int totalWidth = 0;
		for (int i = 0; i < text.length(); i++) {
			char t = text.charAt(i);
			float[] np = new float[1];
			String str = String.valueOf(t);
			paint.getTextWidths(str, np);
			if (t == '\n') {
				lines++;
				totalWidth = 0;
			} else {
				totalWidth += (int) Math.ceil(np[0]);
				if (totalWidth > width) {
					lines++;
					totalWidth = 0;
					i--;
				} else {
					if (i == text.length() - 1) {
						lines++;
					}
				}
			}
		}
		int height = (lines * heights + 2);
		contentHeight = height;
		//设置控件高度
		int mHeight = height;
		// The computed height is used only under UNSPECIFIED; AT_MOST and EXACTLY both take the
		// size the parent offered.
		if (heightMode == MeasureSpec.AT_MOST) {
			mHeight = heightSize;
		} else if (heightMode == MeasureSpec.EXACTLY) {
			mHeight = heightSize;
		}
		//设置控件宽度
		int widthMode = MeasureSpec.getMode(widthMeasureSpec);
		int mWidth = MeasureSpec.getSize(widthMeasureSpec);
		// Width follows the spec except under UNSPECIFIED, where 500 is used.
		if (widthMode != MeasureSpec.AT_MOST && widthMode != MeasureSpec.EXACTLY) {
			mWidth = 500;
		}
		this.setMeasuredDimension(mWidth, mHeight);
		// Replaces the view's layout params with LinearLayout params of the measured size on every
		// measure pass.
		this.setLayoutParams(new LinearLayout.LayoutParams(mWidth, mHeight));
	}

}
