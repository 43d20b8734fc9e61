/*
 * Runnable for the success outcome; the ForgetPassword activity is the toast's Context, and
 * LENGTH_LONG gives the message more time on screen.
 */
package com.lanravo.microlife;

import android.widget.Toast;

/**
 * Shows the reset-link-sent toast, then calls postDelayedTask.
 */
final class ForgetPasswordLinkSent implements Runnable {
  final ForgetPassword owner;

  ForgetPasswordLinkSent(ForgetPassword p0) {
    owner = p0;
  }

  @Override
  public final void run() {
    Toast.makeText(owner, "重置密码的链接已发送到邮箱，请查看",
        Toast.LENGTH_LONG).show();
    ForgetPassword.postDelayedTask(owner);
  }
}
