/*
 * Being a Runnable, it can be handed to the UI thread, where Toast.makeText needs a Looper; the
 * ForgetPassword activity serves as the toast's Context.
 */
package com.lanravo.microlife;

import android.widget.Toast;

/**
 * Shows the password-retrieval-failed toast, then calls postDelayedTask.
 */
final class ForgetPasswordFailed implements Runnable {
  final ForgetPassword owner;

  ForgetPasswordFailed(ForgetPassword p0) {
    owner = p0;
  }

  @Override
  public final void run() {
    Toast.makeText(owner, "取回密码失败", Toast.LENGTH_LONG).show();
    ForgetPassword.postDelayedTask(owner);}
}
