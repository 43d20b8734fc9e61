/*
 * Checks a drawn unlock pattern against the one stored under "Password" in the activity's
 * preferences, comparing ListEncoder.encode output as strings. A match clears the message, calls
 * bundle, shows the Correct mode and finishes the activity. A mismatch raises errorCount and, from
 * the third miss on, calls lockOut and then lock.
 */
package com.lanravo.microlife;

import android.util.Log;

import com.lanravo.widget.ListEncoder;
import com.lanravo.widget.OnPatternListener;
import com.lanravo.widget.PatternDisplayMode;

import java.util.List;

final class PatternListener implements OnPatternListener {
	final ConfirmPasswordActivity activity;

	PatternListener(ConfirmPasswordActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onPatternStart() {
		// 告诉用户操作完成后松开手指
		activity.messageView.setText("完成后松开手指");
	}

	@Override
	public final void onPatternDetected(List pattern) {
		if (activity.preferences.getString("Password",
				null).equals(ListEncoder.encode(pattern))) {
			// 解锁成功，显示一个对号，关闭当前Activity
			activity.messageView.setText(null);
			activity.bundle();
			activity.patternView.setDisplayMode(PatternDisplayMode.Correct);
			activity.finish();
		} else {
			// 解锁失败
			// 增加计数
			activity.errorCount++;
			// 检查次数，不到3次显示错误信息
			if (activity.errorCount >= 3) {
				activity.lockOut();
				activity.lock();
			} else {
				// Remaining tries: after the first miss errorCount is 1, so the message offers 2
				// more.
				int i=3 - activity.errorCount;
				activity.messageView.setText("手势密码错误，还有" + i + "次机会");
				activity.patternView.setDisplayMode(PatternDisplayMode.Wrong);
			}
		}

	}

	@Override
	public void onPatternCleared() {
		Log.v("msg", "Cleared");
	}
}
