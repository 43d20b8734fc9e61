/*
 * Builds an update popup and then keeps it current from outside events. createPopupView inflates a
 * layout that it looks up by resource name and fills it from intent extras and asset images. It
 * stores every widget, the intent, the context and the task id in static fields. The later static
 * callbacks (updateProgress, updateButtonState, updateOpenState) change those same widgets, and so
 * do the action helpers (pause, install, run), which also use the stored context. They therefore
 * depend on createPopupView having run first. User actions leave as broadcasts plus BI records
 * through IncrementService. Up to four recommendation rows are tracked as ItemHolder entries in
 * recommendItems.
 */
package com.igexin.increment.ui;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.NinePatch;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import sdk.download.DownloadManager;
import com.igexin.increment.storage.TaskLauncher;
import com.igexin.increment.model.Constants;
import com.igexin.increment.model.DownloadInfo;
import com.igexin.increment.model.UpdateTask;
import com.igexin.increment.service.IncrementService;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class UpdateDialog {

    public static ImageView actionButton;
    public static ProgressBar appProgress;
    public static LinearLayout downClickLayout;
    public static TextView appNameText;
    public static TextView appVersion;
    public static TextView appSize;
    public static TextView appNeedSize;
    public static TextView statusText;
    public static ImageView appLogo;
    public static LinearLayout clickDownLayout;
    public static ImageView clickDownImage;
    public static TextView updateMsgTitle;
    public static TextView updateMsg1;
    public static TextView updateMsg2;
    public static ImageView closeButton;
    public static TextView manageAppButton;
    public static TextView wifiDownloadButton;
    public static TextView appNameTitle;
    public static TextView nextTimeButton;
    public static ProgressBar recommendProgress1, recommendProgress2, recommendProgress3, recommendProgress4;
    public static ImageView recommendLogo1, recommendLogo2, recommendLogo3, recommendLogo4;
    public static TextView recommendName1, recommendName2, recommendName3, recommendName4;
    public static TextView installButton1, installButton2, installButton3, installButton4;
    public static TextView status1, status2, status3, status4;
    /**
     * Recommendation entries are read as DownloadInfo. createPopupView shows at most the first
     * four.
     */
    public static List recommendList = new ArrayList();
    /**
     * One ItemHolder per recommendation row that is shown. The list is cleared at the start of
     * each createPopupView, so rows from an earlier popup are never matched by the update
     * callbacks.
     */
    static List recommendItems = new ArrayList();
    /**
     * Stays -1 until createPopupView stores the main download's id. updateButtonState compares
     * incoming ids against it.
     */
    public static int taskId = -1;
    /**
     * The path last reported by updateProgress for the main app's download.
     */
    public static String installPath;
    public static Handler handler = null;
    public static Intent intent;
    public static Context context;

    static Activity hostActivity;

    static boolean dialogShown = false;
    static String pkgName = "";
    static int pendingCount = 0;
    /**
     * The main action button's mode as set here: 0 initial, 1 showing pause while downloading, 2
     * paused, 3 ready to install, 4 open. ItemHolder.state uses the values 1 to 4 in the same way.
     */
    static int buttonState = 0;

    static View.OnClickListener recommendClickListener = new ItemClickListener();

    /**
     * Resolves a resource by name within the app's own package. Resources.getIdentifier returns 0
     * when no such resource exists, and only the layout lookup checks for that.
     */
    private static int getResourceId(Context context, String name, String type) {
        ApplicationInfo appInfo = context.getApplicationInfo();
        return context.getResources().getIdentifier(name, type, appInfo.packageName);
    }

    /**
     * Uses info.fileName as the download URL and defaults a missing type to "full". It returns the
     * id that DownloadManager assigns, after recording that id against info when the BI database
     * is available. It reads the static context, which must already be set.
     */
    public static int startDownload(DownloadInfo info, boolean mobile) {

        if (info.type == null) info.type = "full";

        String appName = info.name;
        String downUrl = info.fileName;

        String appIcon = info.appIcon;

        String extName = "/libs/tmp/";
        DownloadManager dm = DownloadManager.getInstance(context);

        // The download path is set on DownloadManager before the task is added.
        DownloadManager.setDownloadPath(extName);

        UpdateTask task = new UpdateTask(downUrl, appName, appIcon);

        int taskId = dm.addTask(task.getUrl(), task.getName(), task.getAppIcon(), mobile);

        if (IncrementService.biDatabase != null) {
            TaskLauncher biLauncher = new TaskLauncher(IncrementService.biDatabase);
            biLauncher.recordTask(taskId, info);
        }

        return taskId;
    }

    /**
     * Builds the popup view and wires all listeners. It returns null if the layout resource cannot
     * be found. As a side effect it replaces every static widget field, the handler, the context,
     * the intent and the task id. This means the update callbacks and action helpers act on the
     * most recently built popup.
     */
    public static View createPopupView(Intent intent, boolean downloading, Activity parent, int taskId) {

        UpdateDialog.taskId = taskId;
        handler = new ImageHandler();

        // Clears holders left from an earlier popup before new rows are added below.
        recommendItems.clear();

        hostActivity = parent;

        context = parent;

        pkgName = intent.getStringExtra("pkgname");
        UpdateDialog.intent = intent;

        LayoutInflater inflater = LayoutInflater.from(context);

        int layoutId = getResourceId(context, "increment_popup_dialog", "layout");

        if (layoutId == 0) {
            return null;
        }


        View dialogView = inflater.inflate(layoutId, null);
        // The background asset is applied only when the decoded bitmap carries a valid nine-patch
        // chunk. Otherwise the view keeps its layout background.
        View viewBackGround = dialogView.findViewById(getResourceId(context, "m_background", "id"));
        try {
            AssetManager assetManager = context.getAssets();
            InputStream inputStream = assetManager.open("bg.9.png");
            Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
            byte[] chunk = bitmap.getNinePatchChunk();
            if (NinePatch.isNinePatchChunk(chunk)) {
                viewBackGround.setBackgroundDrawable(new NinePatchDrawable(bitmap,
                        chunk, new Rect(), null));
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        // This lookup can yield null. The listeners receive it as is, and pauseDownload,
        // installPackage and runApp skip their BI records when info is null.
        DownloadInfo info = (DownloadInfo) IncrementService.updatesByPackage.get(pkgName);

        appNameTitle = (TextView) dialogView.findViewById(getResourceId(context, "app_name_title", "id"));
        appNameTitle.setText(String.format("%1$s正在升级...", intent.getStringExtra("name")));

        appNameText = (TextView) dialogView.findViewById(getResourceId(context, "app_name", "id"));
        appNameText.setText(intent.getStringExtra("name"));

        appVersion = (TextView) dialogView.findViewById(getResourceId(context, "app_version", "id"));
        appVersion.setText(String.format("版本:%1$s", intent.getStringExtra("versionName")));

        statusText = (TextView) dialogView.findViewById(getResourceId(context, "upload_status", "id"));
        statusText.setText("更新");

        long fullSize = intent.getLongExtra("fullSize", 0);
        long diffSize = intent.getLongExtra("diffSize", 0);

        appSize = (TextView) dialogView.findViewById(getResourceId(context, "app_size", "id"));
        // Sizes are bytes shown in megabytes with two decimals. For example, fullSize 5242880
        // gives 5242880 / 1048576 = 5.00 and the text "大小:5.00M".
        appSize.setText(String.format("大小:%1$s", String.format("%.2f", (float) (fullSize) / (1024 * 1024)) + "M"));
        // When a diff package exists, the full size is struck through and the smaller diff size is
        // shown next to a badge image. For example, diffSize 1572864 gives "只需:1.50M".
        if (diffSize > 0) {
            appSize.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            appNeedSize = (TextView) dialogView.findViewById(getResourceId(context, "app_need_size", "id"));
            appNeedSize.setVisibility(View.VISIBLE);
            appNeedSize.setText(String.format("只需:%1$s", String.format("%.2f", (float) (diffSize) / (1024 * 1024)) + "M"));
            try {
                ImageView provinceImage = (ImageView) dialogView.findViewById(getResourceId(context, "app_logo_province", "id"));
                provinceImage.setVisibility(View.VISIBLE);
                provinceImage.setImageBitmap(
                        BitmapFactory.decodeStream(context.getAssets().open("province.png")));
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        String updateMsg = intent.getStringExtra("description");

        // The description is split on "<br>". Only the first segment and, if present, the second
        // are shown, and any later segments are dropped.
        String[] msgs = updateMsg.split("<br>");
        if (msgs != null && msgs.length > 0) {
            updateMsgTitle = (TextView) dialogView.findViewById(getResourceId(context, "update_msg", "id"));
            updateMsgTitle.setText("更新说明:");

            updateMsg1 = (TextView) dialogView.findViewById(getResourceId(context, "update_msg1", "id"));
            updateMsg1.setText(msgs[0].toString());

            updateMsg2 = (TextView) dialogView.findViewById(getResourceId(context, "update_msg2", "id"));
            if (msgs.length > 1) {
                updateMsg2.setText(msgs[1].toString());
            }
        }

        appLogo = (ImageView) dialogView.findViewById(getResourceId(context, "app_logo", "id"));
        // This asset bitmap acts as a placeholder for the main logo and, further down, for every
        // recommendation logo until loaded icons arrive.
        Bitmap bitmap = IncrementService.getInstance().loadAssetBitmap("inc-default.png");
        if (bitmap != null) {
            appLogo.setImageBitmap(bitmap);
        } else {
            appLogo.setImageResource(android.R.drawable.sym_def_app_icon);
        }
        // Position 0 is the number that ImageHandler maps to appLogo.
        loadRecommendIcon(0, intent.getStringExtra("appIcon"));

        // All five asset images share one try block. An IOException on any asset skips the rest of
        // the block, so the fields after it are not reassigned for this popup.
        try {
            actionButton = (ImageView) dialogView.findViewById(getResourceId(context, "click_upload", "id"));
            actionButton.setImageBitmap(
                    BitmapFactory.decodeStream(context.getAssets().open("update.png")));

            closeButton = (ImageView) dialogView.findViewById(getResourceId(context, "close", "id"));
            closeButton.setImageBitmap(
                    BitmapFactory.decodeStream(context.getAssets().open("icon_close.png")));

            clickDownImage = (ImageView) dialogView.findViewById(getResourceId(context, "click_down_img", "id"));
            clickDownImage.setImageBitmap(
                    BitmapFactory.decodeStream(context.getAssets().open("click_down.png")));

            clickDownLayout = (LinearLayout) dialogView.findViewById(getResourceId(context, "click_down", "id"));
            clickDownLayout.setBackgroundDrawable(Drawable.createFromStream(context.getAssets().open("more.png"), null));

            downClickLayout = (LinearLayout) dialogView.findViewById(getResourceId(context, "down_click_linearLayout", "id"));
            downClickLayout.setBackgroundDrawable(Drawable.createFromStream(context.getAssets().open("bg2.png"), null));
        } catch (IOException e) {
            e.printStackTrace();
        }

        TextView textView = (TextView) dialogView.findViewById(getResourceId(context, "other_operation", "id"));
        textView.setText("还可以进行以下操作：");

        manageAppButton = (TextView) dialogView.findViewById(getResourceId(context, "manage_app", "id"));
        try {
            AssetManager assetManager = context.getAssets();
            InputStream inputStream = assetManager.open("btn_normal.png");
            Drawable localDrawable = new BitmapDrawable(BitmapFactory.decodeStream(inputStream));
            manageAppButton.setBackgroundDrawable(localDrawable);
        } catch (IOException e) {
            e.printStackTrace();
        }
        manageAppButton.setText("管理此应用");

        wifiDownloadButton = (TextView) dialogView.findViewById(getResourceId(context, "wifi_download", "id"));
        try {
            AssetManager assetManager = context.getAssets();
            InputStream inputStream = assetManager.open("btn_focus.png");
            Drawable localDrawable = new BitmapDrawable(BitmapFactory.decodeStream(inputStream));
            wifiDownloadButton.setBackgroundDrawable(localDrawable);
        } catch (IOException e) {
            e.printStackTrace();
        }
        wifiDownloadButton.setText("WiFi下下载");

        nextTimeButton = (TextView) dialogView.findViewById(getResourceId(context, "next_time", "id"));
        nextTimeButton.setText("下次再说");
        nextTimeButton.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

        appProgress = (ProgressBar) dialogView.findViewById(getResourceId(context, "app_progress", "id"));

        // A download already in progress starts the button in its pause mode, state 1, instead of
        // the update mode.
        if (downloading) {
            try {
                actionButton.setImageBitmap(
                        BitmapFactory.decodeStream(context.getAssets().open("pause.png")));
                statusText.setText("暂停");
                buttonState = 1;
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        // Each listener captures this popup's info. The play toggle also receives the initial
        // downloading flag.
        actionButton.setOnClickListener(new PlayToggleListener(downloading, info));

        closeButton.setOnClickListener(new CloseListener(info));

        manageAppButton.setOnClickListener(new ManageClickListener(info));

        wifiDownloadButton.setOnClickListener(new ExitListener(info));

        clickDownLayout.setOnClickListener(new DetailToggleListener());

        nextTimeButton.setOnClickListener(new DismissListener(info));

        final int recommendLen = recommendList.size();
        if (recommendLen > 0) {
            TextView textV = (TextView) dialogView.findViewById(getResourceId(context, "maybe", "id"));
            if (textV != null) {
                textV.setVisibility(View.VISIBLE);
                textV.setText("您可能还喜欢如下应用：");
            }

            // Caps the row count at four, because the layout has exactly four recommendation rows.
            // For example, 6 entries give len 4 and 2 entries give len 2.
            int len = 4;
            if (recommendLen <= 4) len = recommendLen;

            String appList = "";

            AssetManager assetManager = context.getAssets();
            Drawable drawable = null;
            try {
                drawable = new BitmapDrawable(BitmapFactory.decodeStream(assetManager.open("setup_bg.png")));
            } catch (IOException e) {
                e.printStackTrace();
            }

            // Each index fills its own row, because every row has separate static widget fields.
            // The icon position passed is i + 1, so it runs from 1 to 4, matching the ImageHandler
            // cases for recommendLogo1 to recommendLogo4.
            for (int i = 0; i < len; i++) {
                switch (i) {
                    case 0:
                        dialogView.findViewById(getResourceId(context, "recommend_lin1", "id")).setVisibility(View.VISIBLE);
                        recommendLogo1 = (ImageView) dialogView.findViewById(getResourceId(context, "recommend_logo1", "id"));
                        if (bitmap != null) {
                            recommendLogo1.setImageBitmap(bitmap);
                        } else {
                            recommendLogo1.setImageResource(android.R.drawable.sym_def_app_icon);
                        }
                        loadRecommendIcon(i + 1, ((DownloadInfo) recommendList.get(i)).appIcon);
                        recommendName1 = (TextView) dialogView.findViewById(getResourceId(context, "recommend1", "id"));
                        recommendName1.setText(((DownloadInfo) recommendList.get(i)).name);
                        status1 = (TextView) dialogView.findViewById(getResourceId(context, "status1", "id"));
                        installButton1 = (TextView) dialogView.findViewById(getResourceId(context, "rec_install1", "id"));
                        if (drawable != null) {
                            installButton1.setBackgroundDrawable(drawable);
                        }
                        installButton1.setText("点击安装");

                        recommendProgress1 = (ProgressBar) dialogView.findViewById(getResourceId(context, "recommend_pro1", "id"));

                        ItemHolder item1 = new ItemHolder();

                        item1.info = (DownloadInfo) recommendList.get(i);
                        item1.icon = recommendLogo1;
                        item1.status = status1;
                        item1.title = installButton1;
                        item1.progressBar = recommendProgress1;
                        // The holder ties a recommendation's DownloadInfo to its row widgets.
                        // updateProgress matches holders by url, and updateButtonState and
                        // updateOpenState then use them.
                        recommendItems.add(item1);

                        // All four logos share one listener instance. The row is told apart
                        // through the position stored on the DownloadInfo next.
                        recommendLogo1.setOnClickListener(recommendClickListener);
                        ((DownloadInfo) recommendList.get(i)).position = i + 1;

                        break;
                    case 1:
                        dialogView.findViewById(getResourceId(context, "recommend_lin2", "id")).setVisibility(View.VISIBLE);
                        recommendLogo2 = (ImageView) dialogView.findViewById(getResourceId(context, "recommend_logo2", "id"));
                        if (bitmap != null) {
                            recommendLogo2.setImageBitmap(bitmap);
                        } else {
                            recommendLogo2.setImageResource(android.R.drawable.sym_def_app_icon);
                        }
                        loadRecommendIcon(i + 1, ((DownloadInfo) recommendList.get(i)).appIcon);
                        recommendName2 = (TextView) dialogView.findViewById(getResourceId(context, "recommend2", "id"));
                        recommendName2.setText(((DownloadInfo) recommendList.get(i)).name);

                        status2 = (TextView) dialogView.findViewById(getResourceId(context, "status2", "id"));
                        installButton2 = (TextView) dialogView.findViewById(getResourceId(context, "rec_install2", "id"));
                        if (drawable != null) {
                            installButton2.setBackgroundDrawable(drawable);
                        }
                        installButton2.setText("点击安装");

                        recommendProgress2 = (ProgressBar) dialogView.findViewById(getResourceId(context, "recommend_pro2", "id"));

                        ItemHolder item2 = new ItemHolder();

                        item2.info = (DownloadInfo) recommendList.get(i);
                        item2.icon = recommendLogo2;
                        item2.status = status2;
                        item2.title = installButton2;
                        item2.progressBar = recommendProgress2;
                        recommendItems.add(item2);

                        recommendLogo2.setOnClickListener(recommendClickListener);
                        ((DownloadInfo) recommendList.get(i)).position = i + 1;

                        break;
                    case 2:
                        dialogView.findViewById(getResourceId(context, "recommend_lin3", "id")).setVisibility(View.VISIBLE);
                        recommendLogo3 = (ImageView) dialogView.findViewById(getResourceId(context, "recommend_logo3", "id"));
                        if (bitmap != null) {
                            recommendLogo3.setImageBitmap(bitmap);
                        } else {
                            recommendLogo3.setImageResource(android.R.drawable.sym_def_app_icon);
                        }
                        loadRecommendIcon(i + 1, ((DownloadInfo) recommendList.get(i)).appIcon);
                        recommendName3 = (TextView) dialogView.findViewById(getResourceId(context, "recommend3", "id"));
                        recommendName3.setText(((DownloadInfo) recommendList.get(i)).name);

                        status3 = (TextView) dialogView.findViewById(getResourceId(context, "status3", "id"));
                        installButton3 = (TextView) dialogView.findViewById(getResourceId(context, "rec_install3", "id"));
                        if (drawable != null) {
                            installButton3.setBackgroundDrawable(drawable);
                        }
                        installButton3.setText("点击安装");

                        recommendProgress3 = (ProgressBar) dialogView.findViewById(getResourceId(context, "recommend_pro3", "id"));

                        ItemHolder item3 = new ItemHolder();

                        item3.info = (DownloadInfo) recommendList.get(i);
                        item3.icon = recommendLogo3;
                        item3.status = status3;
                        item3.title = installButton3;
                        item3.progressBar = recommendProgress3;
                        recommendItems.add(item3);

                        recommendLogo3.setOnClickListener(recommendClickListener);
                        ((DownloadInfo) recommendList.get(i)).position = i + 1;

                        break;
                    case 3:
                        dialogView.findViewById(getResourceId(context, "recommend_lin4", "id")).setVisibility(View.VISIBLE);
                        recommendLogo4 = (ImageView) dialogView.findViewById(getResourceId(context, "recommend_logo4", "id"));
                        if (bitmap != null) {
                            recommendLogo4.setImageBitmap(bitmap);
                        } else {
                            recommendLogo4.setImageResource(android.R.drawable.sym_def_app_icon);
                        }
                        loadRecommendIcon(i + 1, ((DownloadInfo) recommendList.get(i)).appIcon);
                        recommendName4 = (TextView) dialogView.findViewById(getResourceId(context, "recommend4", "id"));
                        recommendName4.setText(((DownloadInfo) recommendList.get(i)).name);

                        status4 = (TextView) dialogView.findViewById(getResourceId(context, "status4", "id"));
                        installButton4 = (TextView) dialogView.findViewById(getResourceId(context, "rec_install4", "id"));
                        if (drawable != null) {
                            installButton4.setBackgroundDrawable(drawable);
                        }
                        installButton4.setText("点击安装");

                        recommendProgress4 = (ProgressBar) dialogView.findViewById(getResourceId(context, "recommend_pro4", "id"));

                        ItemHolder item4 = new ItemHolder();

                        item4.info = (DownloadInfo) recommendList.get(i);
                        item4.icon = recommendLogo4;
                        item4.status = status4;
                        item4.title = installButton4;
                        item4.progressBar = recommendProgress4;
                        recommendItems.add(item4);

                        recommendLogo4.setOnClickListener(recommendClickListener);
                        ((DownloadInfo) recommendList.get(i)).position = i + 1;

                        break;
                }

                if (i < 4) {
                    // Only entries with a non-empty url are registered in updatesByPackage under
                    // that url and reported. The url acts as the package key, as updateOpenState
                    // shows.
                    if (((DownloadInfo)recommendList.get(i)).url != null && !((DownloadInfo)recommendList.get(i)).url.equals("")) {
                        IncrementService.updatesByPackage.put(((DownloadInfo)recommendList.get(i)).url, recommendList.get(i));

                        String rec = IncrementService.formatBiRecord(((DownloadInfo)recommendList.get(i)), 1, false);
                        // Records are joined with newlines. For example, two qualifying entries
                        // give "rec1\nrec2", which is sent as one batch.
                        if (appList.equals("")) {
                            appList = rec;
                        }
                        else {
                            appList += "\n" + rec;
                        }
                    }
                }
            }

            if (!appList.equals("")) {
                // One BI event of type "3" covers all shown recommendations, and none is sent if
                // no entry had a url.
                IncrementService.sendBiEvent(appList, "3");
            }
        } else {
            // With no recommendations the heading view is hidden.
            dialogView.findViewById(getResourceId(context, "maybe", "id")).setVisibility(View.GONE);
        }


        return dialogView;
    }

    /**
     * Starts the launch intent that PackageManager reports for the package, using the stored
     * context.
     */
    public static void launchApp(String pkgName) {
        PackageManager pm = context.getPackageManager();
        Intent intent = pm.getLaunchIntentForPackage(pkgName);
        context.startActivity(intent);
    }

    /**
     * Asks the download component to pause the task through a broadcast keyed by task id. The BI
     * code is 8 when downloading and 6 otherwise.
     */
    public static void pauseDownload(int taskId, DownloadInfo info, boolean downloading) {
        Intent intent = new Intent("com.igexin.download.action.notify.click");
        intent.putExtra("action", "pause");
        intent.putExtra("id", taskId);

        context.sendBroadcast(intent);

        if (info != null) {
            if (downloading)
                IncrementService.sendBiRecord(info, 8, downloading);
            else
                IncrementService.sendBiRecord(info, 6, downloading);
        }
    }

    /**
     * Installing is requested through a broadcast limited to this app's package and carrying
     * Constants.buildNumber.
     */
    static void installPackage(int downloadId, String filePath, DownloadInfo info, boolean downloading) {
        Intent intent = new Intent("com.igexin.increment");
        intent.setPackage(context.getPackageName());
        intent.putExtra("action", "install");
        intent.putExtra("filepath", filePath);
        intent.putExtra("downloadId", downloadId);
        intent.putExtra("verifyCode", Constants.buildNumber);

        context.sendBroadcast(intent);

        // The download notification id is derived from the download id.
        ((NotificationManager) context.getSystemService("notification")).cancel(downloadId << 11);

        // The BI code is 6 when downloading and 5 otherwise.
        if (info != null) {
            if (downloading)
                IncrementService.sendBiRecord(info, 6, downloading);
            else
                IncrementService.sendBiRecord(info, 5, downloading);
        }
    }

    /**
     * Routes a progress report either to the main app row or to a recommendation row. Nothing
     * happens before a popup exists (intent null) or when the task id has no pending DownloadInfo.
     */
    public static void updateProgress(int taskId, int progress, String path) {

        if (intent == null)
            return;

        DownloadInfo info = IncrementService.pendingUpdates.get(taskId);
        String nameItem = intent.getStringExtra("name");
        if (info != null) {
            // A name that differs from the popup's app name marks a recommendation. Its holder is
            // then found by comparing urls.
            if (!info.name.equals(nameItem)) {
                for (Iterator iterator = recommendItems.iterator(); iterator.hasNext(); ) {
                    ItemHolder item = (ItemHolder) iterator.next();
                    if (info.url.equals(item.info.url)) {
                        item.progressBar.setProgress(progress);
                        // Stores the task id on the holder so that updateButtonState can later
                        // find this row by id.
                        item.position = taskId;

                        // At 100 the row switches to install mode, state 3, and keeps the file
                        // path for installing.
                        if (progress == 100) {
                            item.state = 3;
                            item.fileName = path;
                            item.status.setText("安装");
                        }

                        break;
                    }
                }

            } else {
                appProgress.setProgress(progress);
                installPath = path;
                // At 100 the main button switches to the setup image with state 3. If that asset
                // fails to load, the text and state stay unchanged because the exception comes
                // first.
                if (progress == 100) {
                    try {
                        actionButton.setImageBitmap(
                                BitmapFactory.decodeStream(context.getAssets().open("setup.png")));
                        statusText.setText("安装");
                        buttonState = 3;
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * The main task is matched through the stored taskId. Recommendation rows are matched only
     * through the task id that updateProgress stored on their holder. The status "pause" gives
     * state 2, and any other status gives state 1.
     */
    public static void updateButtonState(int taskId, String status) {
        if (UpdateDialog.taskId == taskId) {
            try {
                if ("pause".equals(status)) {
                    buttonState = 2;
                    actionButton.setImageBitmap(
                            BitmapFactory.decodeStream(context.getAssets().open("start.png")));
                    statusText.setText("继续");
                } else {
                    buttonState = 1;
                    statusText.setText("暂停");
                    actionButton.setImageBitmap(
                            BitmapFactory.decodeStream(context.getAssets().open("pause.png")));
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            for (Iterator iterator = recommendItems.iterator(); iterator.hasNext(); ) {
                ItemHolder item = (ItemHolder) iterator.next();
                if (item.position == taskId) {
                    if ("pause".equals(status)) {
                        item.state = 2;
                        item.status.setText("暂停");
                    } else {
                        item.state = 1;
                        item.status.setText("正在下载");
                    }
                }
            }
        }
    }

    /**
     * Sends a run request for the task through the same broadcast action as pause. The BI code is
     * 9 when downloading and 7 otherwise.
     */
    public static void runApp(int taskId, DownloadInfo info, boolean downloading) {
        Intent intent = new Intent("com.igexin.download.action.notify.click");
        intent.putExtra("action", "run");
        intent.putExtra("id", taskId);

        context.sendBroadcast(intent);

        if (info != null) {
            if (downloading)
                IncrementService.sendBiRecord(info, 9, downloading);
            else
                IncrementService.sendBiRecord(info, 7, downloading);
        }
    }

    /**
     * Moves a finished package to open mode, state 4. The popup's own app is matched by its "name"
     * extra, and recommendation rows by their url. An IOException while loading the open image
     * leaves the main button's text and state unchanged.
     */
    public static void updateOpenState(String pkgName) {
        if (intent == null)
            return;

        try {
            String nameItem = intent.getStringExtra("name");
            if (pkgName.equals(nameItem)) {
                actionButton.setImageBitmap(
                        BitmapFactory.decodeStream(context.getAssets().open("open.png")));
                statusText.setText("打开");
                buttonState = 4;
            } else {
                for (Iterator iterator = recommendItems.iterator(); iterator.hasNext(); ) {
                    ItemHolder item = (ItemHolder) iterator.next();
                    if (pkgName.equals(item.info.url)) {
                        item.status.setText("打开");
                        item.state = 4;
                    }
                }
            }

        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Fetches and decodes an image over HTTP on the calling thread, with a 6-second connect
     * timeout. Any failure, including a bad URL, returns null. Android rejects network calls on
     * the main thread, so callers must run this from a worker.
     */
    public static Bitmap loadBitmap(String url) {

        Bitmap bitmap = null;

        try {
            URL imgUrl = new URL(url);
            HttpURLConnection conn = (HttpURLConnection) imgUrl.openConnection();
            conn.setConnectTimeout(6000);
            conn.setDoInput(true);
            conn.setUseCaches(false);
            InputStream is = conn.getInputStream();
            bitmap = BitmapFactory.decodeStream(is);
            is.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return bitmap;
    }

    /**
     * Starts an asynchronous load for one icon slot. The position uses the 0 to 4 numbering: 0 is
     * the main logo and 1 to 4 are the recommendation rows.
     */
    private static void loadRecommendIcon(int position, String iconUrl) {
        new BitmapLoadTask(iconUrl, position).execute();
    }
}
