/*
 * Runs the activity's initialize() only while its initialized flag is false; the flag is read here
 * but never set, so it stays as initialize() leaves it.
 */
package com.lanravo.microlife;

final class DeferredInitRunnable
  implements Runnable
{
  final SendSecretSmsNew activity;

  DeferredInitRunnable(SendSecretSmsNew sssn)
  {
    this.activity = sssn;
  }

  public final void run()
  {
    if (!this.activity.initialized)
    {
      this.activity.initialize();
      return;
    }
  }
}
