/*
 * Handles each new gallery selection by hiding the controls and recording the position in
 * currentPosition, which the delete and share code reads. For sourceType "1" it writes the
 * position over imageChoices into positionText. Otherwise it updates pageCountText, the like and
 * reply counts and the like icon from the matching entry in pictures.
 */
package com.lanravo.microlife;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

final class PhotoSelectionListener implements AdapterView.OnItemSelectedListener {
    final MicroDiaryPhotoBigActivity this$0;
    
    PhotoSelectionListener(MicroDiaryPhotoBigActivity activity) {
        this$0 = activity;
    }
    
    @Override
    public void onItemSelected(AdapterView<?> parent, View v, int i, long id) {
        // This sets the hidden state that ItemClickToggleListener expects, so the next tap shows
        // the controls.
        this$0.controlsHidden = true;
        this$0.emptyLayout.setVisibility( 8 );
        this$0.commentLayout.setVisibility( 8 );
        this$0.currentPosition = i;
        Log.v( this$0.logTag, "arg2" + i );
        Log.v( this$0.logTag, "myposition" + this$0.currentPosition );
        if ("1".equals( this$0.sourceType )) {
            // Only the j equal to i writes text; for example, i 2 of 5 choices shows 3/5.
            for (int j = 0; j < this$0.imageChoices.size(); j++) if (i == j) this$0.positionText.setText( new StringBuilder( String.valueOf( j + 1 ) ).append("/" ).append(this$0.imageChoices.size() ).toString() );
        } else {
            for (int j = 0; j < this$0.pictures.size(); j++) if (i == j) {
                this$0.pageCountText.setText( new StringBuilder( String.valueOf( j + 1 ) ).append("/").append(this$0.pictures.size() ).toString() );
                // A null or empty getArtist or getAlbum shows (0) instead of the value.
                if (this$0.pictures.get( j ).getArtist() != null && !"".equals( this$0.pictures.get( j ).getArtist() )) this$0.likeCountText.setText( "(" + this$0.pictures.get( j ).getArtist() + ")" ); else this$0.likeCountText.setText( "(0)" );
                if (this$0.pictures.get( j ).getAlbum() != null && !"".equals( this$0.pictures.get( j ).getAlbum() )) this$0.replyCountText.setText( "(" + this$0.pictures.get( j ).getAlbum() + ")" ); else this$0.replyCountText.setText( "(0)" );
                // A getYear of 0 picks the unlike icon; any other value picks the liked icon.
                if (this$0.pictures.get( j ).getYear() == 0) {
                    this$0.likeDrawable = this$0.getResources().getDrawable( R.drawable.unlike );
                    this$0.likeButton.setImageDrawable( this$0.likeDrawable );
                } else {
                    this$0.likeDrawable = this$0.getResources().getDrawable( R.drawable.like2 );
                    this$0.likeButton.setImageDrawable( this$0.likeDrawable );
                }
            }
        }
    }
    
    /**
     * When the selection clears, the last shown state stays.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
