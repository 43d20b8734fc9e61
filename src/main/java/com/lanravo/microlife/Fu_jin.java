/*
 * Keeps a stack of page views inside one ViewAnimator so that pages opened in this tab slide in
 * forward and the back key slides them out. onCreate loads four shared animations, starts the
 * first child activity through the local activity manager and pushes its decor view with
 * replaceView. Later pages also go through replaceView, reachable via the static instance.
 * onKeyDown pops and recycles the top view, or asks the user to confirm leaving when only the
 * first page remains.
 */
package com.lanravo.microlife;

import android.app.ActivityGroup;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.ViewAnimator;

import com.elrora.statistics.SessionTracker;

import java.util.ArrayList;

/**
 * ActivityGroup，管理页面的跳转与返回
 * 
 */
public class Fu_jin extends ActivityGroup
{
    ViewAnimator animator;
    /**
     * Pushed views in order; the last is the page on screen and index 0 is the first page.
     */
    private ArrayList viewStack;
    /**
     * Static and shared by every page; onKeyDown swaps in the back pair only around one
     * showPrevious.
     */
    public static Animation forwardInAnimation;
    public static Animation forwardOutAnimation;
    public static Animation backInAnimation;
    public static Animation backOutAnimation;
    public static Fu_jin instance;
    App app;
    /**
     * First page waiting for an empty stack; replaceView moves it into viewStack and clears it.
     */
    private View pendingView;
    private LinearLayout touchLayout;

    /**
     * Works depth-first: it detaches each background drawable's callback and empties every
     * ViewGroup after its children are handled. Any exception ends the walk silently.
     */
    private void recycleView(View view)
    {
        if (view.getBackground() != null)
        {
            view.getBackground().setCallback(null);
        }
        try
        {
            if (view instanceof ViewGroup)
            {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                {
                    recycleView(((ViewGroup) view).getChildAt(i));
                }
                ((ViewGroup) view).removeAllViews();
            }
        }
        catch (Exception e)
        {
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fujin);
        animator = (ViewAnimator) findViewById(R.id.container);
        forwardInAnimation = AnimationUtils.loadAnimation(this,
                R.anim.forward_in_out_fujin);
        forwardOutAnimation = AnimationUtils.loadAnimation(this,
                R.anim.forward_out_out_fujin);
        backInAnimation = AnimationUtils.loadAnimation(this,
                R.anim.backward_in_out_fujin);
        backOutAnimation = AnimationUtils.loadAnimation(this,
                R.anim.backward_out_out_fujin);
        animator.setInAnimation(forwardInAnimation);
        animator.setOutAnimation(forwardOutAnimation);
        app = ((App) getApplication());

        Intent homeIntent = new Intent(this, HotMomActivity.class);
        homeIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        homeIntent.putExtra("fromTab", "我的");
        Window homeWindow = getLocalActivityManager().startActivity(
                "WoDe_First_Page", homeIntent);
        View homeView = homeWindow.getDecorView();
        instance = Fu_jin.this;
        // viewStack and pendingView must be set before replaceView runs, because replaceView
        // pushes pendingView rather than its argument into an empty stack, giving [homeView].
        viewStack = new ArrayList();
        pendingView = homeView;
        replaceView(homeView);

        touchLayout = (LinearLayout) findViewById(R.id.touchblockviewid);
        touchLayout.setOnTouchListener(new FuJinTouchBlocker(this));

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        boolean isProcessed;
        if (keyCode == KeyEvent.KEYCODE_BACK)
        {
            // With only the first page left nothing can be popped, so back opens an exit
            // confirmation built on the parent activity.
            if (viewStack.size() == 1)
            {
                AlertDialog.Builder builder = new AlertDialog.Builder(
                        getParent());
                builder.setMessage("确定退出晨光？");
                builder.setTitle("退出");
                builder.setPositiveButton("确定",
                        new FuJinBrightnessDialogListener(this));
                builder.setNegativeButton("取消",
                        new FuJinDismissDialogListener(this));
                AlertDialog alert = builder.create();
                alert.show();
                isProcessed = true;
            }
            else
            {
                Fu_jin fujinInstance = Fu_jin.instance;
                // Each pop first broadcasts hideOrShowTab with needHide false.
                Intent intent = new Intent("hideOrShowTab");
                intent.putExtra("needHide", false);
                fujinInstance.sendBroadcast(intent);
                try
                {
                    if (fujinInstance.viewStack.size() > 0)
                    {
                        if (fujinInstance.viewStack.size() == 1)
                        {
                            fujinInstance.pendingView = (View) fujinInstance.viewStack
                                    .get(0);
                        }
                        // Example: with [home, detail] the index is 1, so detail is recycled and
                        // removed, leaving [home], and showPrevious brings home back.
                        int i = fujinInstance.viewStack.size() - 1;
                        View currentView = (View) fujinInstance.viewStack
                                .get(i);
                        fujinInstance.recycleView(currentView);
                        System.gc();

                        fujinInstance.viewStack.remove(fujinInstance.viewStack
                                .size() - 1);
                        // The back pair is used only for this showPrevious and the forward pair is
                        // restored at once, so the next replaceView slides forward.
                        fujinInstance.animator.setInAnimation(backInAnimation);
                        fujinInstance.animator.setOutAnimation(backOutAnimation);
                        fujinInstance.animator.showPrevious();
                        fujinInstance.animator
                                .setInAnimation(forwardInAnimation);
                        fujinInstance.animator
                                .setOutAnimation(forwardOutAnimation);
                        // The popped view leaves the animator only after showPrevious has moved
                        // off it.
                        fujinInstance.animator.removeView(currentView);
                    }
                    else
                    {
                        fujinInstance.finish();
                    }
                }
                catch (Exception e)
                {
                }
                // The back key counts as handled even if the pop threw, since the exception is
                // swallowed.
                isProcessed = true;
            }
        }
        else
        {
            isProcessed = super.onKeyDown(keyCode, event);
        }
        return isProcessed;
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        SessionTracker.onResume(this);
    }

    @Override
    protected void onStop()
    {
        super.onStop();
        SessionTracker.onStop(this);
    }

    public void replaceView(View v)
    {
        // On an empty stack pendingView is pushed instead of v; if pendingView is null at that
        // point, v is shown but never stacked.
        if (viewStack.size() == 0)
        {
            if (pendingView != null)
            {
                viewStack.add(pendingView);
                pendingView = null;
            }
        }
        else
        {
            viewStack.add(v);
        }
        animator.addView(v);
        animator.showNext();
    }
}
