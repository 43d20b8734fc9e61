/*
 * Posting this Runnable has no effect, because run has an empty body.
 */
package com.lanravo.microlife;

final class EmptyRunnable implements Runnable
{
  final SearchBang searchBang;

  EmptyRunnable(SearchBang searchBang)
  {
    this.searchBang = searchBang;
  }

  public final void run()
  {
  }
}
