/*
 * Row click handler for group chat rows. If the row's swipe menu is showing, the click plays the
 * slide-out animation on the content layout, and MenuCollapseAnimationListener hides the menu when
 * it ends. Otherwise the click opens GroupChatActivity for the group and clears the row's unread
 * count in the backing map.
 */
package com.lanravo.microlife;

import android.content.Intent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;

import java.util.HashMap;

final class FeedItemClickListener implements View.OnClickListener
{
    private final LinearLayout contentLayout;
    private final LinearLayout menuLayout;
    private final String bbsid;
    private final String chatTitle;
    private final int position;
    final ContentAdapter adapter;
    
    FeedItemClickListener(ContentAdapter contentadapter, LinearLayout menuLayout, LinearLayout contentLayout, String bbsid, String chatTitle, int position)
    {
        adapter = contentadapter;
        this.menuLayout = menuLayout;
        this.contentLayout = contentLayout;
        this.bbsid = bbsid;
        this.chatTitle = chatTitle;
        this.position = position;
    }

    @Override
    public final void onClick(View view)
    {
        // 0 is View.VISIBLE; when the menu is visible, this click only closes it.
        if(menuLayout.getVisibility() == 0) {
            Animation animation = AnimationUtils.loadAnimation(adapter.context, R.anim.conversition_tab_menu_out);
            contentLayout.setAnimation(animation);
            animation.setAnimationListener(new MenuCollapseAnimationListener(this, menuLayout, contentLayout));
            contentLayout.setVisibility(View.VISIBLE);
            // Sets the same flags as a swipe toggle; both are reset on the next touch down.
            adapter.menuOpen = true;
            adapter.swipeEnabled = false;
        } else {
            Intent intent = new Intent(adapter.firstPage, GroupChatActivity.class);
            intent.putExtra("gid", bbsid);
            intent.putExtra("groupTitle", chatTitle);
            intent.putExtra("flag", "GuanZhu_First_Page");
            // getItem returns the row map itself and must be a HashMap. Zeroing unread there hides
            // the badge when the list next binds.
            HashMap hashmap = (HashMap)adapter.getItem(position);
            hashmap.put("unread", Integer.valueOf(0));
            adapter.context.startActivity(intent);
        }
    }
}
