package com.lanravo.microlife;

import android.widget.Toast;

/**
 * Shows a server-supplied message, then calls postDelayedTask on the owner.
 */
final class ForgetPasswordMessage implements Runnable {
  final ForgetPassword owner;
  private final String message;

  ForgetPasswordMessage(ForgetPassword p0, String p1) {
    owner = p0;
    message = p1;
  }

  @Override
  public final void run() {
    Toast.makeText(owner, message, Toast.LENGTH_LONG).show();
    ForgetPassword.postDelayedTask(owner);
  }
}
