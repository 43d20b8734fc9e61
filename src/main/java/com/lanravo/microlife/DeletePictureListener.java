/*
 * Handles a dialog click for the photo activity; what it does depends on sourceType. For "1" it
 * removes the current choice from the app-wide imageList, returns the current position under
 * "myposition", shows a deleted toast and finishes. For any other sourceType it calls
 * startLoadDetail instead.
 */
package com.lanravo.microlife;

import android.content.DialogInterface;
import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

final class DeletePictureListener implements DialogInterface.OnClickListener {
    final MicroDiaryPhotoBigActivity this$0;
    
    DeletePictureListener(MicroDiaryPhotoBigActivity activity) {
        this$0 = activity;
    }
    
    @Override
    public void onClick(DialogInterface dialog, int i) {
        if ("1".equals( this$0.sourceType)) {
            this$0.app.imageList.remove( this$0.imageChoices.get( this$0.currentPosition ));
            Intent intent = new Intent();
            Log.v( this$0.logTag, "mypositiondf" + this$0.currentPosition );
            intent.putExtra( "myposition", this$0.currentPosition );
            // -1 is Activity.RESULT_OK, which the caller checks before reading the extra.
            this$0.setResult( -1, intent );
            Toast.makeText( this$0, "删除成功！", 1000 ).show();
            this$0.finish();
        } else this$0.startLoadDetail();
    }
}
