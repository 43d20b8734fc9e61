package com.lanravo.widget;

/**
 * Told by MyLetterListView which index letter the finger is on.
 */
public interface LetterIndexListener {
	void onLetterSelected(String letter);
}
