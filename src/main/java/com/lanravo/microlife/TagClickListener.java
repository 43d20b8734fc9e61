/*
 * Click listener for one tag view: it stores the tag as the owner screen's cityId, hides the tag
 * picker, shows the chosen text in the sort label and filter hint, highlights only the clicked
 * tag, shows the loading layout, and loads topics on a new thread through TagUpdateTask.
 */
package com.lanravo.microlife;

import android.view.View;
import android.widget.TextView;

final class TagClickListener implements View.OnClickListener {
    final AddTagView holder;
    private final String tag;
    private final String text;
    private final TextView view;

    TagClickListener(AddTagView addtagview, String value, String value1, TextView textview) {
        holder = addtagview;
        tag = value;
        text = value1;
        view = textview;
    }

    public final void onClick(View view1) {
        holder.owner.isCityFiltered = true;
        holder.owner.cityId = tag;
        holder.owner.tagScrollView.setVisibility(8);
        holder.owner.tagArrow.setVisibility(8);
        holder.owner.sortLabel.setText(text);
        holder.owner.tagFilterLayout.setVisibility(8);
        holder.owner.filterHint.setVisibility(0);
        holder.owner.filterHint.setText(text);
        // Every tag in tagViews is first reset to depthBlack, so the fense color set after the
        // loop marks only the clicked view.
        for (int i = 0; i < holder.owner.tagViews.size(); i++) {
            ((TextView) holder.owner.tagViews.get(i)).setTextColor(holder.owner.getResources().getColor(R.color.depthBlack));
        }
        view.setTextColor(holder.owner.getResources().getColor(R.color.fense));
        holder.owner.tagTab.setTextColor(holder.owner.getResources().getColor(R.color.depthBlack));
        // The loading layout stays visible until code outside this listener hides it; this
        // listener starts the load but does not wait for it.
        holder.owner.loadingLayout.setVisibility(0);
        (new Thread(new TagUpdateTask(this, tag))).start();
    }
}
