/*
 * Runnable wrapper that calls resetPassword with the captured account string on whichever thread
 * runs it.
 */
package com.lanravo.microlife;

final class ForgetPasswordSubmitTask implements Runnable {
  final ForgetPassword owner;
  private final String account;

  ForgetPasswordSubmitTask(ForgetPassword p0, String p1) {
    owner = p0;
    account = p1;
  }

  @Override
  public final void run() {
    owner.resetPassword(account);
  }
}
