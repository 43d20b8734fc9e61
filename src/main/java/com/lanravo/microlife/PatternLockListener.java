/*
 * Reacts to the pattern widget on RepeatPasswordActivity. When drawing starts it sets the prompt
 * text; when a pattern is completed it encodes the drawn list with ListEncoder and compares the
 * result with the activity's password string. A match clears the prompt, marks the pattern as
 * repeated, shows the Correct mode and enables the confirm button; a mismatch shows an error
 * prompt and the Wrong mode and disables the button.
 */
package com.lanravo.microlife;

import android.util.Log;

import com.lanravo.widget.OnPatternListener;
import com.lanravo.widget.PatternDisplayMode;
import com.lanravo.widget.ListEncoder;

import java.util.List;

final class PatternLockListener implements OnPatternListener {
    final RepeatPasswordActivity activity;

    PatternLockListener(RepeatPasswordActivity repeatpasswordactivity) {
        activity = repeatpasswordactivity;
    }

    @Override
    public final void onPatternStart() {
        activity.promptText.setText("\u5B8C\u6210\u540E\u677E\u5F00\u624B\u6307");
    }

    @Override
    public final void onPatternDetected(List list) {
        // activity.password must be non-null because equals is called on it, and it must be in the
        // same encoded form ListEncoder produces for the comparison to match.
        if (activity.password.equals(ListEncoder.encode(list))) {
            activity.promptText.setText(null);
            RepeatPasswordActivity.markPatternRepeated(activity);
            activity.lockPatternView.setDisplayMode(PatternDisplayMode.Correct);
            activity.confirmButton.setEnabled(true);
            return;
        } else {
            activity.promptText.setText("\u8F93\u5165\u9519\u8BEF");
            activity.lockPatternView.setDisplayMode(PatternDisplayMode.Wrong);
            // Disabling here also undoes an earlier match, so a later wrong attempt locks the
            // confirm button again.
            activity.confirmButton.setEnabled(false);
            return;
        }
    }

    @Override
    public final void onPatternCleared() {
        // Clearing the pattern only logs; prompt, display mode and button state stay as the last
        // detection left them.
        Log.v("msg", "Cleared");
    }
}
