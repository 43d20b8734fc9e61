package com.lanravo.microlife;

import android.widget.Toast;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;

/**
 * Receives one location fix, then starts a nearby search on a background thread.
 */
public final class NearLocationListener implements BDLocationListener {
   final GroupChatNear chat;

   public NearLocationListener(GroupChatNear chat) {
      this.chat = chat;
   }

   @Override
   public final void onReceiveLocation(BDLocation location) {
      this.chat.location = location;
      if(this.chat.location != null) {
         // The field named longitude receives the latitude and latitude the longitude; later
         // searches pass them in that order.
         this.chat.longitude = this.chat.location.getLatitude();
         this.chat.latitude = this.chat.location.getLongitude();
         (new Thread(new NearLocationTask(this))).start();
      } else {
         Toast.makeText(this.chat, "定位失败..", 1).show();
      }

      // The client stops after any result, so only a single fix is taken.
      this.chat.locationClient.stop();
   }

   @Override
   public final void onReceivePoi(BDLocation location) {
   }
}
