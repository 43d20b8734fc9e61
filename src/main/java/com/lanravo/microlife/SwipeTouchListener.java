/*
 * Touch listener on each conversation row that turns a horizontal drag into a toggle of the row's
 * button menu. DOWN records the start x and resets the adapter's menuOpen and swipeEnabled flags.
 * A MOVE more than 20 px from that point opens the menu if it is INVISIBLE and closes it
 * otherwise, once per gesture. The flags live on the adapter, so all rows and
 * FeedItemClickListener share them.
 */
package com.lanravo.microlife;

import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;

final class SwipeTouchListener implements View.OnTouchListener
{
    private final LinearLayout contentLayout;
    private final LinearLayout menuLayout;
    final ContentAdapter adapter;
    
    SwipeTouchListener(ContentAdapter contentadapter, LinearLayout menuLayout, LinearLayout contentLayout)
    {
        adapter = contentadapter;
        this.menuLayout = menuLayout;
        this.contentLayout = contentLayout;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event)
    {
        boolean flag = false;
        switch(event.getAction()) {
            // Returning false on DOWN leaves the event to the row's click handling.
            case 0: // ACTION_DOWN
            	adapter.touchDownX = event.getX();
                adapter.menuOpen = false;
                adapter.swipeEnabled = true;
                flag = adapter.menuOpen;
            	break;
            case 2: // ACTION_MOVE
            	adapter.touchMoveX = event.getX();
                // A drag in either direction counts, e.g. down at 100 and a move to 125 (25 px)
                // toggles, while a move to 115 does not; swipeEnabled limits each gesture to one
                // toggle.
                if(Math.abs(adapter.touchMoveX - adapter.touchDownX) > 20F && adapter.swipeEnabled)
                {
                    // 4 is View.INVISIBLE, the closed state; when the slide-in ends,
                    // SwipeHideAnimationListener hides the content.
                    if(menuLayout.getVisibility() == 4)
                    {
                        Animation animation = AnimationUtils.loadAnimation(adapter.context, R.anim.conversition_tab_menu_in);
                        contentLayout.setAnimation(animation);
                        animation.setAnimationListener(new SwipeHideAnimationListener(this, contentLayout));
                        contentLayout.setVisibility(View.VISIBLE);
                        menuLayout.setVisibility(View.VISIBLE);
                        adapter.menuOpen = true;
                        adapter.swipeEnabled = false;
                        // Opening records the row's layouts in these lists; closing leaves the
                        // lists unchanged.
                        adapter.shownLayouts.add(contentLayout);
                        adapter.hiddenLayouts.add(menuLayout);
                    } else
                    {
                        // Closing plays the slide-out on the content, and
                        // CloseMenuAnimationListener hides the menu when it ends.
                        Animation animation1 = AnimationUtils.loadAnimation(adapter.context, R.anim.conversition_tab_menu_out);
                        contentLayout.setAnimation(animation1);
                        animation1.setAnimationListener(new CloseMenuAnimationListener(this, menuLayout, contentLayout));
                        contentLayout.setVisibility(View.VISIBLE);
                        adapter.menuOpen = true;
                        adapter.swipeEnabled = false;
                    }
                }
            	break;
            case 1: // ACTION_UP
          	  adapter.touchUpX = event.getX();
              // Returning menuOpen consumes the UP after a toggle, so the swipe does not also fire
              // the row's click.
              flag = adapter.menuOpen;
            	break;
            default:
            	break;
            
        }
        return flag;
    }
}
