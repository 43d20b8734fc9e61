package com.lanravo.widget;

/**
 * 手势图案的显示方式：正确（绿）或错误（红）。
 */
public enum PatternDisplayMode {
	Correct, Wrong
}
