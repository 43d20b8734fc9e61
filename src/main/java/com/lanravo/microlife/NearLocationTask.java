package com.lanravo.microlife;

/**
 * Searches nearby groups with the fix's latitude first, then longitude.
 */
final class NearLocationTask implements Runnable {
   final NearLocationListener listener;

   NearLocationTask(NearLocationListener listener) {
      this.listener = listener;
   }

   @Override
   public final void run() {
      this.listener.chat.searchNearGroups(Double.valueOf(this.listener.chat.location.getLatitude()), Double.valueOf(this.listener.chat.location.getLongitude()), this.listener.chat.pageIndex, this.listener.chat.keyword, true);
   }
}
