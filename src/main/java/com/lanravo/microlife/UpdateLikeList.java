/*
 * Refreshes the like list. With append true it builds a new LikeListAdapter over likeList, mapping
 * nickname to tv_name; otherwise it notifies the existing adapter.
 */
package com.lanravo.microlife;

final class UpdateLikeList implements Runnable {
    final PhotoLikeList photoLikeList;

    private final Boolean append;

    UpdateLikeList(PhotoLikeList photoLikeList, Boolean append) {
        this.photoLikeList = photoLikeList;
        this.append = append;
    }

    @Override
    public final void run() {
        if (append) {
            photoLikeList.likeAdapter = new LikeListAdapter(
                    photoLikeList, photoLikeList.likeList, photoLikeList.pullRefreshList,
                    new String[] { "nickname" },
                    new int[] { R.id.tv_name });
            photoLikeList.pullRefreshList.setAdapter(photoLikeList.likeAdapter);
        } else {
            // likeAdapter must already exist from an earlier call with append true.
            photoLikeList.likeAdapter.notifyDataSetChanged();
        }
    }
}
