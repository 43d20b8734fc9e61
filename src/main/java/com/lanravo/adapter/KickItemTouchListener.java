/*
 * Toggles a row's kick panel on a horizontal drag and keeps a drag from also firing the row's
 * click. The touch positions and both flags live on the shared KickMemberAdapter, so ACTION_DOWN
 * resets them at the start of each gesture.
 */
package com.lanravo.adapter;

import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.lanravo.microlife.R;

final class KickItemTouchListener implements View.OnTouchListener {
    private final KickItemViewHolder holder;
    final KickMemberAdapter adapter;

    KickItemTouchListener(KickMemberAdapter adapter,KickItemViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    public final boolean onTouch( View p1,  MotionEvent p2) {
        boolean result = false;
        switch (p2.getAction()) {
            case MotionEvent.ACTION_UP:
                adapter.upX = p2.getX();
                // Returning expanded consumes the up event after a toggle, so the view does not go
                // on to deliver a click.
                result = adapter.expanded;
                break;
            case MotionEvent.ACTION_MOVE:


                adapter.moveX = p2.getX();

                //移动过程中可以不断的检测当前的Touch坐标
                if (Math.abs(adapter.moveX - adapter.downX) > 20 && adapter.swipeEnabled) {

                    //如果panel没有展开，先把panel隐藏，然后再右侧弹出panel，显示出按钮
                    if (holder.contentPanel.getVisibility() == 4) {
                        //定义动画

                        Animation mAnimation = AnimationUtils.loadAnimation(adapter.context,R.anim.controlpanel_both_show);

                        holder.actionPanel.setAnimation(mAnimation);
                        mAnimation.setAnimationListener(new KickHideActionAnimationListener(this,holder));
                        holder.actionPanel.setVisibility(View.VISIBLE);
                        holder.contentPanel.setVisibility(View.VISIBLE);
                        adapter.expanded = true;
                        adapter.swipeEnabled = false;

                    } else {
                        //如果panel已展开，那么应该将按钮隐藏，显示panel
                        Animation mAnimation = AnimationUtils.loadAnimation(adapter.context,R.anim.controlpanel_show);

                        holder.actionPanel.setAnimation(mAnimation);
                        mAnimation.setAnimationListener(new KickHideBothAnimationListener(this, holder));
                        holder.actionPanel.setVisibility(View.VISIBLE);
                        adapter.expanded = true;
                        adapter.swipeEnabled = false;

                    }
                }
                break;
            case MotionEvent.ACTION_DOWN:
                adapter.downX = p2.getX();
                // Returning false here lets the view track the press, so a tap without a drag
                // still reaches the click listener.
                adapter.expanded = false;
                adapter.swipeEnabled = true;
                result = adapter.expanded;
                break;
        }
        return result;
    }
}
