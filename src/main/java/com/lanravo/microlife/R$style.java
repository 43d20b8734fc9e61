package com.lanravo.microlife;

/**
 * Integer IDs for style resources. Like the string IDs, each value has to match the resource table
 * shipped with the app.
 */
public final class R$style {
    public static final int ActionBar = 2131427335;
    public static final int ActionBarHomeItem = 2131427337;
    public static final int ActionBarHomeLogo = 2131427338;
    public static final int ActionBarItem = 2131427336;
    public static final int ActionBarProgressBar = 2131427339;
    public static final int AnimationActivity = 2131427329;
    public static final int ContentOverlay = 2131427331;
    public static final int DashboardButton = 2131427334;
    public static final int ThemeActivity = 2131427328;
    public static final int Transparent = 2131427330;
    public static final int create_group_chat = 2131427333;
    public static final int dialog = 2131427332;
    public static final int umeng_xp_dialog_animations = 2131427347;
    public static final int umeng_xp_dialog_but = 2131427343;
    public static final int umeng_xp_dialog_cancel = 2131427345;
    public static final int umeng_xp_dialog_download = 2131427344;
    public static final int umeng_xp_dialog_download_window = 2131427346;
    public static final int umeng_xp_download_but = 2131427341;
    public static final int umeng_xp_grad_but = 2131427340;
    public static final int umeng_xp_more_but = 2131427342;
}
