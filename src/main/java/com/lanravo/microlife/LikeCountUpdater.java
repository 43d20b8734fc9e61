/*
 * Refreshes the like display for the picture at selectedIndex after a like change. The count comes
 * from that picture's getArtist string, which must parse as an integer, plus or minus one
 * depending on likeState. The picture's stored value is not changed here. Example: artist "4"
 * shows (5) when likeState is 1 and (3) otherwise, while "0" stays at (0).
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class LikeCountUpdater implements Runnable {
    final MicroDiaryPhotoBigActivity this$0;
    
    LikeCountUpdater(MicroDiaryPhotoBigActivity activity) {
        this$0 = activity;
    }
    
    @Override
    public void run() {
        if (this$0.likeState == 1) {
            this$0.likeCountText.setText( "(" + ( Integer.parseInt( this$0.pictures.get( this$0.selectedIndex ).getArtist() ) + 1 ) + ")" );
            this$0.likeDrawable = this$0.getResources().getDrawable( R.drawable.like2 );
            this$0.likeButton.setImageDrawable( this$0.likeDrawable );
            Toast.makeText( this$0, "赞 +1", 1 ).show();
        } else {
            // never show a count below zero
            if (Integer.parseInt( this$0.pictures.get( this$0.selectedIndex ).getArtist() ) != 0) this$0.likeCountText.setText( "(" + ( Integer.parseInt( this$0.pictures.get( this$0.selectedIndex ).getArtist() ) - 1 ) + ")" ); else this$0.likeCountText.setText( "(" + Integer.parseInt( this$0.pictures.get( this$0.selectedIndex ).getArtist() ) + ")" );
            this$0.likeDrawable = this$0.getResources().getDrawable( R.drawable.unlike );
            this$0.likeButton.setImageDrawable( this$0.likeDrawable );
            Toast.makeText( this$0, "赞 -1", 1 ).show();
        }
    }
}
