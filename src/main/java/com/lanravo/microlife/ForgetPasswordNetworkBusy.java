/*
 * Runnable for a busy outcome; the toast is LENGTH_SHORT, and the ForgetPassword activity serves
 * as its Context.
 */
package com.lanravo.microlife;

import android.widget.Toast;

/**
 * Shows a network-busy toast, then calls postDelayedTask.
 */
final class ForgetPasswordNetworkBusy implements Runnable {
  final ForgetPassword owner;

  ForgetPasswordNetworkBusy(ForgetPassword p0) {
    owner = p0;
  }

  @Override
  public final void run() {
    Toast.makeText(owner, "网络繁忙,请稍后再试!", Toast.LENGTH_SHORT).show();
    ForgetPassword.postDelayedTask(owner);}
}
