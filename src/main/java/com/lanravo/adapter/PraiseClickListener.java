/*
 * Joins or quits a bang through the adapter's joinBang and quitBang, each given the item's
 * getHeight value as a string. After a call succeeds it sets the shared adapter.stateIcon as the
 * holder's badge background. It then writes the width of the matching ImageSize in adapter.bangs,
 * 1 after joinBang and 0 after quitBang. Finally it refreshes the list and posts one of four idle
 * tasks on the UI thread.
 */
package com.lanravo.adapter;

import android.view.View;

import com.lanravo.microlife.R;
import com.lanravo.model.ImageSet;
import com.lanravo.model.ImageSize;

final class PraiseClickListener implements View.OnClickListener
{
    final BangListAdapter adapter;
    private final int groupIndex;
    private final int itemIndex;
    private final ThumbnailViewHolder holder;
    private final int mode;
    private final ImageSize message;

    PraiseClickListener(BangListAdapter bangListAdapter, int mode, ImageSize imageSize, ThumbnailViewHolder holder, int groupIndex, int itemIndex)
    {
        adapter = bangListAdapter;
        this.mode = mode;
        message = imageSize;
        this.holder = holder;
        this.groupIndex = groupIndex;
        this.itemIndex = itemIndex;
    }

    @Override
    public final void onClick(View paramView)
    {
        try
        {
            // mode 0 tries to join first, mode 1 tries to quit first
            if (mode == 0)
            {
                // When joinBang returns false, quitBang is tried next. If both return false, the
                // badge and the model stay as they were. Any mode other than 0 or 1 does nothing.
                if (adapter.joinBang(new StringBuilder(String.valueOf(message.getHeight())).toString()))
                {
                    adapter.stateIcon = adapter.context.getResources().getDrawable(R.drawable.cancel_bg);
                    holder.badge.setBackgroundDrawable(adapter.stateIcon);
                    ((ImageSize) ((ImageSet) adapter.bangs.get(groupIndex)).getImages().get(itemIndex)).setWidth(1);
                    // The width was changed through adapter.bangs at groupIndex and itemIndex, not
                    // through message, and notifyDataSetChanged redraws the rows from that model.
                    adapter.notifyDataSetChanged();
                    adapter.activity.runOnUiThread(new FirstIdleTask(this));
                }
                else if (adapter.quitBang(new StringBuilder(String.valueOf(message.getHeight())).toString()))
                {
                    adapter.stateIcon = adapter.context.getResources().getDrawable(R.drawable.add_bg);
                    holder.badge.setBackgroundDrawable(adapter.stateIcon);
                    ((ImageSize) ((ImageSet) adapter.bangs.get(groupIndex)).getImages().get(itemIndex)).setWidth(0);
                    adapter.notifyDataSetChanged();
                    adapter.activity.runOnUiThread(new SecondIdleTask(this));
                }
            }
            else if (mode == 1)
                if (adapter.quitBang(new StringBuilder(String.valueOf(message.getHeight())).toString()))
                {
                    adapter.stateIcon = adapter.context.getResources().getDrawable(R.drawable.add_bg);
                    holder.badge.setBackgroundDrawable(adapter.stateIcon);
                    ((ImageSize) ((ImageSet) adapter.bangs.get(groupIndex)).getImages().get(itemIndex)).setWidth(0);
                    adapter.notifyDataSetChanged();
                    adapter.activity.runOnUiThread(new ThirdIdleTask(this));
                }
                else if (adapter.joinBang(new StringBuilder(String.valueOf(message.getHeight())).toString()))
                {
                    adapter.stateIcon = adapter.context.getResources().getDrawable(R.drawable.cancel_bg);
                    holder.badge.setBackgroundDrawable(adapter.stateIcon);
                    ((ImageSize) ((ImageSet) adapter.bangs.get(groupIndex)).getImages().get(itemIndex)).setWidth(1);
                    adapter.notifyDataSetChanged();
                    adapter.activity.runOnUiThread(new FourthIdleTask(this));
                }
        }
        catch (Exception e)
        {
            // Any exception, including an index out of range in bangs, is printed and the
            // remaining steps are skipped.
            e.printStackTrace();
        }
    }
}
