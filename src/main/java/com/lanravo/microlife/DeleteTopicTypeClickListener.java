/*
 * Applies the reason picked in the delete dialog: which indexes the parallel arrays reasonDescs
 * and reasonIds, so both need an entry at every dialog position.
 */
package com.lanravo.microlife;

import android.content.DialogInterface;

final class DeleteTopicTypeClickListener implements DialogInterface.OnClickListener {
    final DeleteTopic owner;

    DeleteTopicTypeClickListener(DeleteTopic host) {
        owner = host;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        owner.selectedIndex = which;
        owner.reasonView.setText(owner.reasonDescs[which]);
        owner.optionId = owner.reasonIds[which];

        // Reason id 4 turns the hint red and makes optionLayout open CustomInput; any other id
        // restores black, clears messageView and removes that click listener.
        if (owner.optionId.equalsIgnoreCase("4")) {
            owner.hintView.setTextColor(owner.getResources().getColor(R.color.bt_red));
            owner.optionLayout.setOnClickListener(new DeleteTopicCustomInputClickListener(this));
        } else {
            owner.hintView.setTextColor(owner.getResources().getColor(R.color.font_black));
            owner.messageView.setText("");
            owner.optionLayout.setOnClickListener(null);
        }
        dialog.dismiss();
    }
}
