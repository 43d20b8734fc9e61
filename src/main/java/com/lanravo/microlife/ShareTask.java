/*
 * Uploads the picture file for the current position through Topic.uploadPic, using the token it
 * was given. Result 1 posts a success toast through runOnUiThread, while 0 and any code not listed
 * post a failure toast. Codes 21314 to 21317 go to handleAuthError instead.
 */
package com.lanravo.microlife;

import android.os.Environment;
import android.util.Log;

import com.weibo.net.r;

import java.util.HashMap;

final class ShareTask implements Runnable {
    final MicroDiaryPhotoBigActivity this$0;
    private final com.weibo.net.a val$token;
    
    ShareTask(MicroDiaryPhotoBigActivity activity, com.weibo.net.a token) {
        this$0 = activity;
        val$token = token;
    }
    
    @Override
    public void run() {
        try {
            HashMap<String, String> params = new HashMap<String, String>();
            // The request carries r.d() under source and the token's a() under access_token, each
            // turned into a string.
            params.put( "source", new StringBuilder( String.valueOf( r.d() ) ).toString() );
            params.put( "access_token", new StringBuilder( String.valueOf( val$token.a() ) ).toString() );
            String storageState = Environment.getExternalStorageState();
            String filePath = "";
            // The path is set only when external storage is mounted; for example, currentPosition
            // 3 gives the storage directory plus /lmbang/tempPic/3.
            if (storageState.equals( "mounted" )) filePath = Environment.getExternalStorageDirectory() + "/lmbang/tempPic/" + this$0.currentPosition;
            Log.v( "tag", new StringBuilder( String.valueOf( filePath ) ).append("filePath").toString() );
            // result codes 21314 to 21317 are passed to the activity's handler
            switch (Topic.uploadPic( filePath, params )) {
            case 0:
                this$0.runOnUiThread( new ShareTaskFailedToast( this ) );
                break;
            case 1:
                this$0.runOnUiThread( new ShareTaskSuccessToast( this ) );
                break;
            case 21314:
                MicroDiaryPhotoBigActivity.handleAuthError( this$0 );
                break;
            case 21315:
                MicroDiaryPhotoBigActivity.handleAuthError( this$0 );
                break;
            case 21316:
                MicroDiaryPhotoBigActivity.handleAuthError( this$0 );
                break;
            case 21317:
                MicroDiaryPhotoBigActivity.handleAuthError( this$0 );
                break;
            default:
                this$0.runOnUiThread( new ShareFailedNotice( this ) );
                break;
            }
        } catch (Exception e) {
            // Exceptions are only printed, so the user sees no toast when the upload throws.
            e.printStackTrace();
        }
    }
}
