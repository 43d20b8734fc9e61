package com.lanravo.microlife;

/**
 * Hides the loading layout of the owner's bang screen.
 */
final class HidePanelTask implements Runnable {
   final BangHideStarter owner;

   HidePanelTask(BangHideStarter owner) {
      this.owner = owner;
   }

   @Override
   public final void run() {
      this.owner.bang.loadingLayout.setVisibility(8);
   }
}
