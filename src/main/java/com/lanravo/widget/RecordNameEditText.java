package com.lanravo.widget;

import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * 输入员外、姓名的文本编辑框 
 */
public class RecordNameEditText extends EditText {

	private Context context;
	/**
	 * 输入法管理器，用于隐藏输入法
	 */
	private InputMethodManager inputMethodManager;
	
	/**
	 * 输入原来的文本，输入出错时备用
	 */
	private String lastText;
	
	/**
	 * 文本改变监听器
	 */
	private NameChangeListener nameChangeListener;

	public RecordNameEditText(Context context) {
		super(context, null);
		this.context = context;
		inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
		nameChangeListener = null;
	}

	public RecordNameEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
		nameChangeListener = null;
	}

	public RecordNameEditText(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
		inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
		nameChangeListener = null;
	}

	
	/**
	 * On gaining focus the text is remembered. On losing focus with a listener set, the trimmed
	 * text is kept, and the listener told if it differs from the remembered text, or the
	 * remembered text is restored if it is blank, and the keyboard is hidden.
	 * Without a listener the text stays as typed.
	 */
	@Override
	protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
		super.onFocusChanged(focused, direction, previouslyFocusedRect);

		if (!focused && nameChangeListener != null) {
			String newName = getText().toString().trim();
			if (!TextUtils.isEmpty(newName)) {
				setText(newName);
				if (!newName.equals(lastText)) {
					nameChangeListener.onNameChanged(newName);
				}
			} else {
				setText(lastText);
			}
			inputMethodManager.hideSoftInputFromWindow(getWindowToken(),0);
		} else if (focused) {
			lastText = getText().toString();
		}
	}

	/**
	 * Enter commits the same way as losing focus. clearFocus then reruns the focus logic on
	 * already trimmed text, which leaves it unchanged and tells the listener of a new name.
	 */
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		boolean consumed = false;
		switch (keyCode) {
			case KeyEvent.KEYCODE_ENTER:
				if (nameChangeListener != null) {
					String newName = getText().toString().trim();
					if (!TextUtils.isEmpty(newName)) {
						setText(newName);
					} else {
						setText(lastText);
					}
					clearFocus();
					inputMethodManager.hideSoftInputFromWindow(getWindowToken(),0);
					consumed = true;
					break;
				}
				// 未设置监听器时按默认处理
			default:
				consumed = super.onKeyUp(keyCode, event);
				break;
		}
		return consumed; 
	}

	/**
	 * 设置文本改变监听器
	 */
	public void setNameChangeListener(NameChangeListener nameChangeListener) {
		this.nameChangeListener = nameChangeListener;
	}
}
