/*
 * Opens CustomInput when the custom-reason row is tapped; DeleteTopicTypeClickListener installs it
 * only while the chosen reason id is 4.
 */
package com.lanravo.microlife;

import android.content.Intent;
import android.view.View;

final class DeleteTopicCustomInputClickListener implements View.OnClickListener {
    final DeleteTopicTypeClickListener parent;

    DeleteTopicCustomInputClickListener(DeleteTopicTypeClickListener typeListener) {
        parent = typeListener;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(parent.owner, CustomInput.class);
        // The result comes back to DeleteTopic under request code 763, which its result handling
        // must match.
        parent.owner.startActivityForResult(intent, 763);
    }
}
