/*
 * Message handler for the splash screen with two cases, 51 and 52; any other what value does
 * nothing. Both cases write the logged-in uid to temp.txt at the root of external storage when
 * storage is mounted and the uid and cookie store are both non-empty. Case 52 then stores
 * loginType 5 in the screen's preferences, opens MainTab and finishes the splash screen.
 */
package com.lanravo.microlife;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;

import com.lanravo.image.TextFileWriter;

final class SplashHandler extends Handler {
    final SplashScreen screen;

    SplashHandler(SplashScreen splashScreen) {
        super();
        screen = splashScreen;
    }

    @Override
    public final void handleMessage(Message message) {
        super.handleMessage(message);
        switch (message.what) {
            case 51:
                // All four checks must pass; a missing or empty uid or cookie store skips the
                // write without any other effect.
                if (Environment.getExternalStorageState().equals("mounted") && Login.getUid(screen) != null
                        && !"".equals(Login.getUid(screen)) && Login.getCookieStore(screen.getApplicationContext()) != null
                        && !"".equals(Login.getCookieStore(screen.getApplicationContext()))) {
                    // This instance is discarded, since writeText is called statically.
                    new TextFileWriter();
                    TextFileWriter.writeText((new StringBuilder()).append(Environment.getExternalStorageDirectory()).append("/temp.txt").toString(), Login.getUid(screen));
                }
                break;

            case 52:
                if (Environment.getExternalStorageState().equals("mounted") && Login.getUid(screen) != null
                        && !"".equals(Login.getUid(screen)) && Login.getCookieStore(screen.getApplicationContext()) != null
                        && !"".equals(Login.getCookieStore(screen.getApplicationContext()))) {
                    new TextFileWriter();
                    TextFileWriter.writeText((new StringBuilder()).append(Environment.getExternalStorageDirectory()).append("/temp.txt").toString(), Login.getUid(screen));
                }
                // commit writes synchronously, so loginType is stored before MainTab starts.
                SharedPreferences.Editor editor = screen.preferences.edit();
                editor.putInt("loginType", 5);
                editor.commit();
                Intent intent = new Intent(screen, com.lanravo.microlife.MainTab.class);
                screen.startActivity(intent);
                // Finishing after startActivity takes the splash screen off the back stack.
                screen.finish();
                // SplashHandlerNoopTask has an empty run method, so this thread ends at once.
                new Thread(new SplashHandlerNoopTask(this)).start();
                break;

            default:
                break;
        }
    }
}
