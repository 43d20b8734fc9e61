package com.lanravo.widget;

/**
 * 手势图案中的一个点：第 row 行、第 column 列（均为 0-2）。
 */
public final class ListItem {

	private final int row;
	private final int column;

	ListItem(int row, int column) {
		this.row = row;
		this.column = column;
	}

	public int getRow() {
		return row;
	}

	public int getColumn() {
		return column;
	}
}
