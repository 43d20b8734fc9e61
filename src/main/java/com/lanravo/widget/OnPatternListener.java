package com.lanravo.widget;

import java.util.List;

/**
 * LockPatternView 的回调：开始画、画完（按经过的点 ListItem 的顺序）、清除。
 */
public interface OnPatternListener {

	void onPatternStart();

	void onPatternDetected(List pattern);

	void onPatternCleared();
}
