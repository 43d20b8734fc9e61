/*
 * Fills the photo activity's like popup from a JSON array of likers. It sets the icon and label
 * from likeState, and the summary text and count from the array length. It then builds one
 * six-column GridView page for each of pageCount from likerList and installs the pages in
 * photoPager through a new pager adapter. pageCount and likerList are read from the activity, not
 * derived from the array, so they must already agree with it.
 */
package com.lanravo.microlife;

import android.widget.GridView;
import android.widget.LinearLayout;

import org.json.JSONArray;

final class MicroDiaryPhotoBigActivityLikeStateUpdater implements Runnable {
    final MicroDiaryPhotoBigActivity this$0;
    private final JSONArray val$likers;
    
    MicroDiaryPhotoBigActivityLikeStateUpdater(MicroDiaryPhotoBigActivity activity, JSONArray likers) {
        this$0 = activity;
        val$likers = likers;
    }
    
    @Override
    public void run() {
        if (this$0.likeState == 0) {
            this$0.popupAvatar.setImageResource( R.drawable.zan_unlike_big );
            this$0.popupNameText.setText( "赞" );
        } else {
            this$0.popupAvatar.setImageResource( R.drawable.zan_like_big );
            this$0.popupNameText.setText( "已赞" );
        }
        // An empty array shows an invitation to be the first to like; otherwise the text states
        // how many mums liked it.
        if (val$likers.length() == 0) {
            this$0.popupCountText.setText( "快来抢第一个赞吧" );
        } else {
            this$0.popupCountText.setText( "共有" + val$likers.length() + "位辣妈赞过" );
        }
        this$0.likeCountText.setText( "(" + val$likers.length() + ")" );
        LinearLayout.LayoutParams layout = new LinearLayout.LayoutParams( android.view.ViewGroup.LayoutParams.FILL_PARENT, android.view.ViewGroup.LayoutParams.FILL_PARENT );
        // All ten dots are hidden first so that only the first pageCount reappear. pageDots needs
        // at least ten entries, and pageCount can be at most ten.
        for (int i = 0; i < 10; i++) this$0.pageDots[i].setVisibility( 8 );
        // one grid page per 18 likers; the last page takes the remainder
        for (int i = 0; i < this$0.pageCount; i++) {
            this$0.pageDots[i].setVisibility( 0 );
            GridView pageView = new GridView( this$0 );
            pageView.setLayoutParams( layout );
            pageView.setNumColumns( 6 );
            // Gravity 17 is center, and stretch mode 2 stretches the column width.
            pageView.setGravity( 17 );
            pageView.setStretchMode( 2 );
            pageView.setVerticalSpacing( 5 );
            // Example: with 40 likers and pageCount 3, the pages hold indices 0 to 17, 18 to 35
            // and 36 to 39.
            if (i == this$0.pageCount - 1) {
                pageView.setAdapter( new LikeUserGridAdapter( this$0, pageView, this$0.likerList.subList( i * 18, this$0.likerList.size() ), new String[]{"pic"}, new int[]{R.id.pic} ) );
                this$0.popupItems.add( pageView );
            } else {
                pageView.setAdapter( new LikeUserGridAdapter( this$0, pageView, this$0.likerList.subList( i * 18, i * 18 + 18 ), new String[]{"pic"}, new int[]{R.id.pic} ) );
                this$0.popupItems.add( pageView );
            }
        }
        this$0.adapter = new MicroDiaryPhotoBigActivityPhotoPagerAdapter( this$0, this$0.popupItems );
        this$0.photoPager.setAdapter( this$0.adapter );
    }
}
