/*
 * Builds a grid of tag entries for a Dir_more screen and appends it to the screen's listContainer;
 * it changes views, so it has to run on the UI thread.
 */
package com.lanravo.microlife;

import android.view.LayoutInflater;

import java.util.ArrayList;

final class AddGridViewTask implements Runnable {
    final Dir_more owner;
    private final ArrayList items;

    AddGridViewTask(Dir_more dirMore, ArrayList list) {
        owner = dirMore;
        items = list;
    }

    @Override
    public final void run() {
        MyGridView gridView = (MyGridView) LayoutInflater.from(owner).inflate(R.layout.hbs_dir_list, null);
        gridView.setAdapter(new TaggedItemAdapter(owner, owner, items, new String[]{"name"}, new int[]{R.id.DirItem_Name}));
        owner.listContainer.addView(gridView);
    }
}
