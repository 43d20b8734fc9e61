// Stand-in for the Getui increment plug-in's installer (com.igexin.increment.util.ApkInstaller),
// which no registry serves: where an installed app's package file is, and installing a downloaded
// package, whole or as a patch (BsPatchUtil) on the installed one.
package com.igexin.increment.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;

import java.io.File;

public class ApkInstaller {
	public static String apkDir = Environment.getExternalStorageDirectory() + "/libs/tmp/";

	public static String getApkPath(Context context, String packageName) {
		try {
			return context.getPackageManager().getApplicationInfo(packageName, 0).sourceDir;
		} catch (PackageManager.NameNotFoundException e) {
			return null;
		}
	}

	public static void installDiff(Context context, String patchPath, String apkPath, String packageName) {
		String oldApk = getApkPath(context, packageName);
		if (oldApk != null && new BsPatchUtil().applyPatch(oldApk, apkPath, patchPath) == 0) {
			installFull(context, apkPath);
		}
	}

	public static void installFull(Context context, String apkPath) {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setDataAndType(Uri.fromFile(new File(apkPath)), "application/vnd.android.package-archive");
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}
}
