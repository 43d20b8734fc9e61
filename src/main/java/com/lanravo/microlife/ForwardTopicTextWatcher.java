/*
 * TextWatcher that holds a ForwardTopic; all three callbacks have empty bodies, so any EditText it
 * is registered on behaves as if it were absent.
 */
package com.lanravo.microlife;

import android.text.Editable;
import android.text.TextWatcher;

final class ForwardTopicTextWatcher implements TextWatcher {
  final ForwardTopic owner;

  ForwardTopicTextWatcher(ForwardTopic p0) {
    owner = p0;
  }

  @Override
  public final void afterTextChanged(Editable pS) {
  }

  @Override
  public final void beforeTextChanged(CharSequence pS, int pStart, int pCount,
      int pAfter) {
  }

  @Override
  public final void onTextChanged(CharSequence pS, int pStart, int pBefore,
      int pCount) {
  }
}
