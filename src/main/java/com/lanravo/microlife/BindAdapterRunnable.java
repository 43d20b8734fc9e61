/*
 * Builds a PhotoCommentAdapter over PhotoDetail's commentList, mapping the "title" column to
 * title_tv, then stores it in dataLoader and attaches it to the list view.
 */
package com.lanravo.microlife;

final class BindAdapterRunnable implements Runnable {
    final PhotoDetail photoDetail;

    BindAdapterRunnable(PhotoDetail photoDetail) {
        this.photoDetail = photoDetail;
    }

    @Override
    public final void run() {
        String[] columns = new String[]{"title"};
        this.photoDetail.dataLoader = new PhotoCommentAdapter(this.photoDetail, this.photoDetail.commentList, this.photoDetail.listView, columns, new int[]{R.id.title_tv});
        this.photoDetail.listView.setAdapter(this.photoDetail.dataLoader);
    }
}
