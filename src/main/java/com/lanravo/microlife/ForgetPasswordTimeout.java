/*
 * Runnable for a timed-out request; the toast is LENGTH_LONG, and the ForgetPassword activity
 * serves as its Context.
 */
package com.lanravo.microlife;

import android.widget.Toast;

/**
 * Shows the request-timeout toast, then calls postDelayedTask.
 */
final class ForgetPasswordTimeout implements Runnable {
  final ForgetPassword owner;

  ForgetPasswordTimeout(ForgetPassword p0) {
    owner = p0;
  }

  @Override
  public final void run() {
    Toast.makeText(owner, "请求超时", Toast.LENGTH_LONG).show();
    ForgetPassword.postDelayedTask(owner);}
}
