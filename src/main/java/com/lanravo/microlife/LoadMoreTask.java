package com.lanravo.microlife;

/**
 * Loads more groups with the flag set to false, off the UI thread.
 */
final class LoadMoreTask implements Runnable {
   final ListScrollLoadListener listener;

   LoadMoreTask(ListScrollLoadListener listener) {
      this.listener = listener;
   }

   @Override
   public final void run() {
      this.listener.chat.loadGroups(this.listener.chat.userId, Boolean.valueOf(false));
   }
}
