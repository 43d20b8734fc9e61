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
/**
 * 「我的」标签页：在一个 ViewAnimator 里按栈显示我的首页及从它打开的页面。
 */
public class WoDe extends ActivityGroup
{
    ViewAnimator animator;
    private ArrayList viewStack;
    public static Animation forwardInAnimation;
    public static Animation forwardOutAnimation;
    public static Animation backInAnimation;
    public static Animation backOutAnimation;
    public static WoDe instance;
    App app;
    private View pendingView;
    private LinearLayout touchLayout;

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
        setContentView(R.layout.wode);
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

        Intent homeIntent = new Intent(this, WoDe_First_Page.class);
        homeIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        homeIntent.putExtra("fromTab", "我的");
        Window homeWindow = getLocalActivityManager().startActivity(
                "WoDe_First_Page", homeIntent);
        View homeView = homeWindow.getDecorView();
        instance = WoDe.this;
        viewStack = new ArrayList();
        pendingView = homeView;
        replaceView(homeView);

        touchLayout = (LinearLayout) findViewById(R.id.touchblockviewid);
        touchLayout.setOnTouchListener(new WoDeConsumeTouchListener(this));

    }

    // 退回栈中上一页
    public void goBack()
    {
        onKeyDown(KeyEvent.KEYCODE_BACK, null);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        boolean isProcessed;
        if (keyCode == KeyEvent.KEYCODE_BACK)
        {
            if (viewStack.size() == 1)
            {
                AlertDialog.Builder builder = new AlertDialog.Builder(
                        getParent());
                builder.setMessage("确定退出晨光？");
                builder.setTitle("退出");
                builder.setPositiveButton("确定",
                        new BrightnessConfirmListener(this));
                builder.setNegativeButton("取消",
                        new WoDeDismissDialogListener(this));
                AlertDialog alert = builder.create();
                alert.show();
                isProcessed = true;
            }
            else
            {
                WoDe woDe = WoDe.instance;
                Intent intent = new Intent("hideOrShowTab");
                intent.putExtra("needHide", false);
                woDe.sendBroadcast(intent);
                try
                {
                    if (woDe.viewStack.size() > 0)
                    {
                        if (woDe.viewStack.size() == 1)
                        {
                            woDe.pendingView = (View) woDe.viewStack
                                    .get(0);
                        }
                        int i = woDe.viewStack.size() - 1;
                        View currentView = (View) woDe.viewStack
                                .get(i);
                        woDe.recycleView(currentView);
                        System.gc();

                        woDe.viewStack.remove(woDe.viewStack
                                .size() - 1);
                        woDe.animator.setInAnimation(backInAnimation);
                        woDe.animator.setOutAnimation(backOutAnimation);
                        woDe.animator.showPrevious();
                        woDe.animator
                                .setInAnimation(forwardInAnimation);
                        woDe.animator
                                .setOutAnimation(forwardOutAnimation);
                        woDe.animator.removeView(currentView);
                    }
                    else
                    {
                        woDe.finish();
                    }
                }
                catch (Exception e)
                {
                }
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
