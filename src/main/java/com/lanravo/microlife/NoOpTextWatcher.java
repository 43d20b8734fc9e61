/*
 * Text watcher whose three callbacks all have empty bodies, so registering it on an input has no
 * effect on the text; it only holds the Reply reference.
 */
package com.lanravo.microlife;

import android.text.Editable;
import android.text.TextWatcher;

final class NoOpTextWatcher implements TextWatcher {
    final Reply reply;

    NoOpTextWatcher(Reply reply) {
        this.reply = reply;
    }

    public final void afterTextChanged(Editable editable) {
    }

    public final void beforeTextChanged(CharSequence charsequence, int i, int j, int k) {
    }

    public final void onTextChanged(CharSequence charsequence, int i, int j, int k) {
    }
}
