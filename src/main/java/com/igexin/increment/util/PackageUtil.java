/*
 * Gathers package and version data for an update request. buildPackageJson looks for an installed
 * package older than the offered versionCode. If one is found, it reports the package name, the
 * installed versionCode and an MD5 of its APK, computed by fileMd5 and rendered by Md5Util.toHex.
 * readStoredVersion parses a number from a file on external storage, and getAppId reads the appid
 * meta-data entry.
 */
package com.igexin.increment.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public final class PackageUtil
{
	public static long readStoredVersion()
	{
		// Stays 0 when the file is missing or unreadable, or when its contents do not parse as a
		// long.
		long notifyVersion = 0;
		File file = new File(Environment.getExternalStorageDirectory().getPath() + "/libs/notify.db");
		if(file.exists())
		{
			try 
			{
				FileInputStream fileInputStream = new FileInputStream(file);
				byte[] result = new byte[30];
				int totalLength = 0;
				int byteReadCount = 0;
				// Reads up to 15 bytes per call into a 30-byte buffer, appending at totalLength
				// until end of stream.
				while((byteReadCount = fileInputStream.read(result, totalLength, 15)) != -1)
				{
					totalLength += byteReadCount;
				}
				
				byte[] notifyArray = new byte[totalLength];
				System.arraycopy(result, 0, notifyArray, 0, totalLength);
				String notifyVersionStr = new String(notifyArray);
				// For example, a file holding "1024" yields 1024. A trailing newline or space
				// makes parseLong throw, and the result stays 0.
				notifyVersion = Long.parseLong(notifyVersionStr);
				fileInputStream.close();
			}
			catch (FileNotFoundException e)
			{
				e.printStackTrace();
			}
			catch (IOException e)
			{
				e.printStackTrace();
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		}

		return notifyVersion;
	}
	
	public static String getAppId(Context context) 
	{
		String appid = null;
		String packageName = context.getApplicationContext().getPackageName();
		try 
		{
			ApplicationInfo appInfo = context.getPackageManager().getApplicationInfo(packageName, PackageManager.GET_META_DATA);
			if (appInfo.metaData != null) 
			{
				// Returns null when the entry is absent or is not a string value, or when the
				// package cannot be found.
				appid = appInfo.metaData.getString("appid");
			}
		}
		catch (PackageManager.NameNotFoundException e)
		{
			e.printStackTrace();
		}
		
		return appid;
	}
	
	public static String fileMd5(String filePath)
    {
        // "0" doubles as the failure value. It is returned when MD5 is unavailable or the file
        // cannot be opened or read.
        final String them_fail = "0";
        String checksum = them_fail;
        byte[] buffer = new byte[1024 * 10];
        MessageDigest digest = null;
        File file = new File(filePath);
        int len;

        try
        {
            try 
            {
            	digest = MessageDigest.getInstance("MD5");
            	if(digest == null) return them_fail;
            } 
            catch (NoSuchAlgorithmException e)
            {
            	return them_fail;
            }
            
            FileInputStream in = new FileInputStream(file);
            //Stream it through the MessageDigest
            while ((len = in.read(buffer)) > 0)
            {

				// Only the filled part of the buffer is hashed. A short read is first copied into
				// an array of exactly that size.
				if(len < buffer.length)
				{
					byte[] bytes = new byte[len];
					System.arraycopy(buffer, 0, bytes, 0, len);
					digest.update(bytes);
				}
				else
				{
					digest.update(buffer);
				}
            }

            byte[] bytes = digest.digest();
            // Gives 32 lowercase hex characters for the 16-byte digest.
            checksum = Md5Util.toHex(bytes, bytes.length);
            in.close();
        }
        catch (FileNotFoundException e)
        {
        }
        catch (IOException e)
        {
        }

        return checksum;
    }
	
	public static JSONObject buildPackageJson(Context context, String packageName, String versionCode)
	{
		List<PackageInfo> packageList = new ArrayList<PackageInfo>();
		
		PackageManager pm = context.getPackageManager();
		packageList = pm.getInstalledPackages(0);
		
		int version = -1;
		
		for(int i = 0; i < packageList.size(); i++)
		{
			PackageInfo info = packageList.get(i);
			
			// Only an installed version strictly older than versionCode counts. For example,
			// installed 5 with offered "7" gives 5, while installed 7 gives no match and a null
			// result. versionCode must parse as an int, or NumberFormatException is thrown.
			if(packageName.equals(info.packageName) && info.versionCode < Integer.valueOf(versionCode))
			{
				version = info.versionCode;
				break;
			}
		}
		
		JSONObject json = null;
		
		if(version != -1)
		{
			json = new JSONObject();
	
			try 
			{
				json.put("packageName", packageName);
				String apkPath = ApkInstaller.getApkPath(context, packageName);
				// If getApkPath returns null, the checksum is "0", the same value fileMd5 returns
				// on failure.
				json.put("checksum", apkPath != null ? fileMd5(apkPath) : "0");
				json.put("versionCode", version);
			} 
			catch (JSONException e) 
			{
				e.printStackTrace();
			}
		}

		return json;
	}
}
