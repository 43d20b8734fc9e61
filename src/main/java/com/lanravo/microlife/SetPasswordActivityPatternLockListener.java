/*
 * Responds to the pattern lock widget while a new password pattern is drawn. It updates the hint
 * text. A finished pattern is accepted only when it has at least four cells; then the cells and
 * their encoded string are stored and the next button is enabled.
 */
package com.lanravo.microlife;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import com.lanravo.widget.ListEncoder;
import com.lanravo.widget.PatternDisplayMode;
import com.lanravo.widget.OnPatternListener;

final class SetPasswordActivityPatternLockListener implements OnPatternListener {
	final SetPasswordActivity activity;

	SetPasswordActivityPatternLockListener(SetPasswordActivity setPasswordActivity) {
		activity = setPasswordActivity;
	}

	@Override
	public void onPatternStart() {

		activity.hintTextView.setText("完成后松开手指");

	}

	@Override
	public void onPatternDetected(List pattern) {
		// Patterns of three or fewer cells show the wrong state and disable next, but leave the
		// pattern fields from any earlier accepted attempt as they were.
		if (pattern.size() >= 4) {
			activity.hintTextView.setText("请点击继续按钮");
			activity.lockPatternView.setDisplayMode(PatternDisplayMode.Correct);
			activity.patternCells = (ArrayList) pattern;
			activity.patternString = ListEncoder.encode(pattern);
			activity.nextButton.setEnabled(true);
		} else {
			activity.hintTextView.setText("至少连接4个点,请重试");
			activity.lockPatternView.setDisplayMode(PatternDisplayMode.Wrong);
			activity.nextButton.setEnabled(false);
		}

	}

	@Override
	public void onPatternCleared() {
		Log.v("msg", "Cleared");
	}

}
