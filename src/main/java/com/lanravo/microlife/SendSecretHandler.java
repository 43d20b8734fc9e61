/*
 * Dispatches the chat screen's UI-thread messages: it merges a freshly read page of messages into
 * the shown list, chains the login, reload and network-check threads, saves an upload token,
 * starts a voice upload, sets the volume image from the recording amplitude, and builds or
 * refreshes the list adapter. It is the meeting point of the worker threads in this package:
 * CheckLoginThread sends 326 or 327, 326 starts a page reload that comes back as 257, and 257 and
 * 327 both end in a network check. Every case reads and writes the activity's shared fields
 * (messages, adapter, firstLoad) on the handler's own thread.
 */
package com.lanravo.microlife;

import android.os.Environment;
import android.os.Handler;
import android.os.Message;

import com.lanravo.adapter.PrivateChatAdapter;

import java.io.File;
import java.io.IOException;

final class SendSecretHandler extends Handler
{
  final SendSecretSmsNew activity;

  SendSecretHandler(SendSecretSmsNew sssn)
  {
    this.activity = sssn;
  }

  /**
   * Runs on the Looper of the thread that created the handler, so the list and adapter are changed
   * only there; unknown what codes are ignored.
   */
  public final void handleMessage(Message msg)
  {
    switch (msg.what)
    {
    case 257:
      try
      {
        // The page read by SendSecretHandlerLoadMessagesThread takes the place of the rows it holds
        // here, on the thread the adapter reads messages on; a message that came in after the read
        // stays, ahead of the page.
        java.util.Set<String> read = new java.util.HashSet<String>();
        // Each read row is keyed by getGpsLatitude and each shown row by getLandmark; for example,
        // with shown keys A, B, C and read keys B, C, rows B and C are dropped and the page then
        // adds them back, so A stays ahead of the page.
        for (Object o : (java.util.List) msg.obj)
          read.add(((com.lanravo.model.ExifInfo) o).getGpsLatitude());
        for (java.util.Iterator i = this.activity.messages.iterator(); i.hasNext();)
          if (read.contains(((com.lanravo.model.PhotoRecord) i.next()).getLandmark()))
            i.remove();
        this.activity.loadMessages((java.util.List) msg.obj);
        // On the first load the adapter is built and the list jumps to its last row; later loads
        // keep the adapter and only notify it.
        if (this.activity.firstLoad)
        {
          this.activity.firstLoad = false;
          this.activity.adapter = new PrivateChatAdapter(this.activity, this.activity.messages, this.activity.useCache, this.activity.voiceHelper, this.activity, this.activity.userInfo, this.activity.groupId, this.activity.chatDb, this.activity.connection);
          this.activity.listView.setAdapter(this.activity.adapter);
          this.activity.listView.setSelection(this.activity.messages.size());
        }
        else if (this.activity.adapter != null)
        {
          this.activity.adapter.notifyDataSetChanged();
          this.activity.listView.setSelection(this.activity.messages.size());
        }
      }
      catch (Exception e)
      {
        // A failed merge, such as a row of an unexpected type, is only printed, and the network
        // check below still starts.
        e.printStackTrace();
      }
      // The network check follows every 257, whether the merge succeeded or not.
      SendSecretHandlerCheckNetworkThread checkNetwork = new SendSecretHandlerCheckNetworkThread(this);
      checkNetwork.start();
      break;
    case 326:
      // 326 means the login check passed, so page 0 is reloaded from the local database.
      SendSecretHandlerLoadMessagesThread loadMessages = new SendSecretHandlerLoadMessagesThread(this);
      loadMessages.start();
      break;
    case 327:
      // 327 means the login check failed, and only the network check runs.
      CheckNetworkAltThread checkNetworkAlt = new CheckNetworkAltThread(this);
      checkNetworkAlt.start();
      break;
    case 329:
      // commit() writes the token to preferences synchronously, on this thread.
      this.activity.prefs.edit().putString("qiniu_token", this.activity.qiniuToken).commit();
      break;
    case 331:
      // Like 257, but on a later load the list returns to lastPosition rather than jumping to the
      // end.
      if (this.activity.firstLoad) {
        this.activity.firstLoad = false;
        this.activity.adapter = new PrivateChatAdapter(this.activity, this.activity.messages, this.activity.useCache, this.activity.voiceHelper, this.activity, this.activity.userInfo, this.activity.groupId, this.activity.chatDb, this.activity.connection);
        this.activity.listView.setAdapter(this.activity.adapter);
      } else if (this.activity.adapter != null) {
        this.activity.adapter.notifyDataSetChanged();
        this.activity.listView.setSelection(this.activity.lastPosition);
      }
      break;
    case 333:
      // Nothing is uploaded unless the recording was marked valid.
      if (this.activity.recordValid)
        try {
          // The path is the external storage root followed by /lmbang/voice/<voiceName>.amr; if
          // getCanonicalPath throws an IOException, the error is printed and no upload starts.
          String path = Environment.getExternalStorageDirectory().getCanonicalPath() + "/lmbang" + "/" + "voice" + "/" + this.activity.voiceName + ".amr";
          String pathLog = "path" + path;
          File file = new File(path);
          String cidLog = "cid" + this.activity.cid;
          SaveVoiceThread saveVoice = new SaveVoiceThread(this, file);
          saveVoice.start();
        } catch (IOException e) {
          e.printStackTrace();
        }
      break;
    case 335:
      // pick the volume image for the current recording amplitude
      if (550.0F < this.activity.amplitude && this.activity.amplitude <= 1600.0F)
      {
        this.activity.volumeView.setBackgroundResource(R.drawable.amp2);
        break;
      }
      if (1600.0F < this.activity.amplitude && this.activity.amplitude <= 2100.0F)
      {
        this.activity.volumeView.setBackgroundResource(R.drawable.amp3);
        break;
      }
      if (2100.0F < this.activity.amplitude && this.activity.amplitude <= 2600.0F)
      {
        this.activity.volumeView.setBackgroundResource(R.drawable.amp4);
        break;
      }
      if (3100.0F < this.activity.amplitude && this.activity.amplitude <= 3600.0F)
      {
        this.activity.volumeView.setBackgroundResource(R.drawable.amp5);
        break;
      }
      if (3600.0F < this.activity.amplitude && this.activity.amplitude <= 4100.0F)
      {
        this.activity.volumeView.setBackgroundResource(R.drawable.amp6);
        break;
      }
      if (this.activity.amplitude > 4100.0F)
      {
        this.activity.volumeView.setBackgroundResource(R.drawable.amp7);
        break;
      }
      this.activity.volumeView.setBackgroundResource(R.drawable.amp1);
      break;
    case 378:
      // firstLoad is left true only when the list is empty, so the next 257 or 331 builds the
      // adapter anew.
      if (this.activity.messages.size() <= 0)
      {
        this.activity.firstLoad = true;
      }
      else
      {
        this.activity.firstLoad = false;
      }
      // The adapter is rebuilt every time here, whatever firstLoad holds, and onMessagesLoaded
      // runs only after the list shows the last row.
      this.activity.adapter = new PrivateChatAdapter(this.activity, this.activity.messages, this.activity.useCache, this.activity.voiceHelper, this.activity, this.activity.userInfo, this.activity.groupId, this.activity.chatDb, this.activity.connection);
      this.activity.listView.setAdapter(this.activity.adapter);
      this.activity.listView.setSelection(this.activity.messages.size());
      this.activity.onMessagesLoaded();
      break;
    default:
      break;
    }
  }
}
