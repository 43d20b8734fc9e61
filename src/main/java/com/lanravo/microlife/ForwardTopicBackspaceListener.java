/*
 * Click handler that acts as a backspace key: it dispatches a DEL key-down to contentEdit, which
 * deletes text as a hardware key would.
 */
package com.lanravo.microlife;

import android.view.KeyEvent;
import android.view.View;

final class ForwardTopicBackspaceListener implements View.OnClickListener {
  final ForwardTopic owner;

  ForwardTopicBackspaceListener(ForwardTopic p0) {
    owner = p0;
  }

  @Override
  public final void onClick(View pV) {
    owner.contentEdit.dispatchKeyEvent(new KeyEvent(
        KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));}
}
