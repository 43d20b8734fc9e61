/*
 * Shows an update prompt built from the launch Intent's extras and sends analytics records about
 * it. When isWifi is true, it first queues the download with DownloadManager and, if
 * IncrementService has a database, passes the task id and DownloadInfo to TaskLauncher. It then
 * looks up the update for the pkgname extra in IncrementService's shared map; that entry is kept
 * for the back-key handler.
 */
package com.igexin.increment.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import sdk.download.DownloadManager;
import com.igexin.increment.model.DownloadInfo;
import com.igexin.increment.model.UpdateTask;
import com.igexin.increment.service.IncrementService;
import com.igexin.increment.ui.UpdateDialog;
import com.igexin.increment.storage.TaskLauncher;

public class IncrementActivity extends Activity {

  private DownloadInfo pendingUpdate;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    Intent intent = getIntent();

    boolean isWifi = intent.getBooleanExtra("isWifi", false);
    // -1 means no download task was added, and createPopupView receives the value either way.
    int tid = -1;
    if (isWifi) {
      String appIcon = intent.getStringExtra("appIcon");
      String url = intent.getStringExtra("url");
      String name = intent.getStringExtra("name");
      DownloadInfo downloadInfo = new DownloadInfo();
      downloadInfo.name = name;
      downloadInfo.appIcon = appIcon;
      downloadInfo.diffSize = intent.getLongExtra("diffSize", 0L);
      downloadInfo.fullSize = intent.getLongExtra("fullSize", 0L);
      downloadInfo.versionName = intent.getStringExtra("versionName");
      downloadInfo.description = intent.getStringExtra("description");
      downloadInfo.versionCode = intent.getIntExtra("versionCode", 0);
      downloadInfo.packageName = intent.getStringExtra("pkgname");
      downloadInfo.updateType = intent.getStringExtra("updateType");
      DownloadManager downloadManager = DownloadManager.getInstance(this);
      DownloadManager.setTempDir("/libs/tmp/");
      UpdateTask task = new UpdateTask(url, name, appIcon);
      tid = downloadManager.addTask(task.getUrl(), task.getName(), task.getAppIcon(), false);
      // Without a service database, the launch step is skipped but the download task stays queued.
      if (IncrementService.biDatabase != null) {
        new TaskLauncher(IncrementService.biDatabase).launch(tid, downloadInfo);
      }
    }

    pendingUpdate = (DownloadInfo) IncrementService.updatesByPackage.get(intent.getStringExtra("pkgname"));
    if (pendingUpdate != null) {
      // When isWifi is true, records with codes 2 and 3 are joined by a newline and sent as one
      // event; otherwise only code 2 is sent.
      IncrementService.sendBiEvent(
          isWifi
              ? IncrementService.formatBiRecord(pendingUpdate, 2, true) + "\n" + IncrementService.formatBiRecord(pendingUpdate, 3, true)
              : IncrementService.formatBiRecord(pendingUpdate, 2, true),
          "2");
    }

    View view = UpdateDialog.createPopupView(intent, isWifi, this, tid);
    setContentView(view);
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    // Record 7 goes out once per press because repeated key events are ignored, and never without
    // a pending update; the key still reaches the default handler.
    if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0 && pendingUpdate != null) {
      IncrementService.sendBiRecord(pendingUpdate, 7, true);
    }

    return super.onKeyDown(keyCode, event);
  }
}
