/*
 * Watches the introduction text field and warns with a long toast once the text is longer than 50
 * characters. Before each change it records the old length and the cursor position.
 */
package com.lanravo.microlife;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Toast;

final class IntroductionTextWatcher implements TextWatcher {
    final GroupChatSetIntroduction introduction;
    int previousLength;
    int selectionStart;

    IntroductionTextWatcher(GroupChatSetIntroduction introduction) {
        this.introduction = introduction;
        this.previousLength = 0;
        this.selectionStart = 0;
    }

    @Override
    public void afterTextChanged(Editable s) {
        // This only warns; the text stays as typed. At 50 characters nothing happens, a 51st shows
        // the toast, and each further change above 50 shows it again.
        if (s.toString().length() > 50) {
            Toast.makeText(this.introduction, "群简介长度不能多于50的汉字..", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        this.previousLength = s.length();
        this.selectionStart = this.introduction.introductionEdit.getSelectionStart();
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
