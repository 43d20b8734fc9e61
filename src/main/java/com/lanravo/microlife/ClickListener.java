/*
 * Click listener that passes every click to the static Member.loadBySortOrder with its Member.
 */
package com.lanravo.microlife;

import android.view.View;

final class ClickListener implements View.OnClickListener {
    final Member member;

    ClickListener(Member member) {
        this.member = member;
    }

    @Override
    public final void onClick(View v) {
        Member.loadBySortOrder(member);
    }
}
