/*
 * Shows text containing emoji codes by converting it with TextFormatter.toHtml and parsing the
 * result with Html.fromHtml, so any img tag is resolved through an EmojiImageGetter bound to this
 * view.
 */
package com.lanravo.widget;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.widget.TextView;

public class EmojiTextView extends TextView{

	/**
	 * Created once per view with a reference to it and reused by every setEmojiText call.
	 */
	private Html.ImageGetter imageGetter = new EmojiImageGetter(this);
	Context context;
	
	public EmojiTextView(Context context) {
		super(context);
		this.context = context;
	}
	
	public EmojiTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
	}
	
	public EmojiTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
	}

	/**
	 * 设置含emoji代码的文本，表情通过imageGetter显示为图片
	 * 
	 * @param str
	 */
	public void setEmojiText(String str) {
		str = TextFormatter.toHtml(str);
		setText(Html.fromHtml(str, imageGetter, null));
	}

}
