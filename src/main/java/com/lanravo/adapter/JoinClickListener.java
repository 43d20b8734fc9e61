/*
 * Handles a tap on a system notice's action button. It asks the owning activity to handle the
 * notice with the value "1". Only when that returns true does it swap the button for a status
 * label chosen by the notice type. The labels match those GroupSysMsgAdapter shows for read state
 * "1", so the row looks the same once the list is rebuilt.
 */
package com.lanravo.adapter;

import android.view.View;

final class JoinClickListener implements View.OnClickListener {
    final GroupSysMsgAdapter adapter;
    private final SysMsgViewHolder holder;
    /**
     * Passed as the notice key to handleNotice. GroupSysMsgAdapter supplies the sender's nickname
     * here.
     */
    private final String key;
    private final String type;

    JoinClickListener(GroupSysMsgAdapter adapter, String key, String type, SysMsgViewHolder holder) {
        this.adapter = adapter;
        this.key = key;
        this.type = type;
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        // A false result leaves the row unchanged, so the button stays visible. Types 1, 2 and 6,
        // the only ones the adapter shows a pending button for, get a done label. The other types
        // hide both views.
        if (this.adapter.activity.handleNotice(this.key, "1")) {
            if ("1".equals(this.type)) {
                this.holder.actionButton.setVisibility(View.GONE);
                this.holder.statusView.setVisibility(View.VISIBLE);
                this.holder.statusView.setText("已加入");
            } else if ("2".equals(this.type)) {
                this.holder.actionButton.setVisibility(View.GONE);
                this.holder.statusView.setVisibility(View.VISIBLE);
                this.holder.statusView.setText("已通过");
            } else if ("3".equals(this.type)) {
                this.holder.actionButton.setVisibility(View.GONE);
                this.holder.statusView.setVisibility(View.GONE);
            } else if ("4".equals(this.type)) {
                this.holder.actionButton.setVisibility(View.GONE);
                this.holder.statusView.setVisibility(View.GONE);
            } else if ("5".equals(this.type)) {
                this.holder.actionButton.setVisibility(View.GONE);
                this.holder.statusView.setVisibility(View.GONE);
            } else if ("6".equals(this.type)) {
                this.holder.actionButton.setVisibility(View.GONE);
                this.holder.statusView.setVisibility(View.VISIBLE);
                this.holder.statusView.setText("已申请");
            } else if ("7".equals(this.type)) {
                this.holder.actionButton.setVisibility(View.GONE);
                this.holder.statusView.setVisibility(View.GONE);
            }
        }
    }
}
