/*
 * Runnable for a missing connection; the toast is LENGTH_SHORT, and the ForgetPassword activity
 * serves as its Context.
 */
package com.lanravo.microlife;

import android.widget.Toast;

/**
 * Shows a network-unavailable toast, then calls postDelayedTask.
 */
final class ForgetPasswordNetworkError implements Runnable {
  final ForgetPassword owner;

  ForgetPasswordNetworkError(ForgetPassword p0) {
    owner = p0;
  }

  @Override
  public final void run() {
    Toast.makeText(owner, "网络不可用", Toast.LENGTH_SHORT).show();
    ForgetPassword.postDelayedTask(owner);}
}
