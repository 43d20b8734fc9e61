/*
 * Opens a Dir_list screen from the adapter's Dir_more owner, passing the clicked tag's id as
 * "tagid" and its name as "from_name".
 */
package com.lanravo.microlife;

import android.content.Intent;
import android.view.View;

final class TaggedItemAdapterTagItemClickListener implements View.OnClickListener {
    final TaggedItemAdapter adapter;
    private final String tagId;
    private final String fromName;

    TaggedItemAdapterTagItemClickListener(TaggedItemAdapter itemAdapter, String id, String name) {
        adapter = itemAdapter;
        tagId = id;
        fromName = name;
    }

    @Override
    public final void onClick(View view) {
        // These values are captured when getView binds the row, not read from the list at click
        // time.
        Intent intent = new Intent(adapter.owner, Dir_list.class);
        intent.putExtra("tagid", tagId);
        intent.putExtra("from_name", fromName);
        adapter.owner.startActivity(intent);
    }
}
