/*
 * Runs on its own thread and streams the file at the manager's downloadUrl into savePath in 1 KB
 * reads. After each read it posts message 1 to the manager's handler to show progress, and at end
 * of stream it posts message 2 to start the install.
 */
package com.lanravo.update;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

final class DownloadTask implements Runnable
{
	final UpdateManager manager;
	
	DownloadTask(UpdateManager manager)
	{
		this.manager = manager;
	}

	public final void run()
	{
		try 
		{
			URL url = new URL(manager.downloadUrl);				
			HttpURLConnection conn = (HttpURLConnection) url.openConnection();
			conn.connect();
			int length = conn.getContentLength();
			
			InputStream is = conn.getInputStream();			
			// mkdir creates only this last level, so the parent must already exist.
			File file = new File("/sdcard/appfiles/");
			
			if(!file.exists())
			{
				file.mkdir();
			}

			String apkFilaName = manager.savePath;
			File apkFile = new File(apkFilaName);
			FileOutputStream fos = new FileOutputStream(apkFile);
			
			int count = 0;
			byte buf[] = new byte[1024];
			do
			{
			   	int numread = is.read(buf);
			   	count += numread;
			   	// This is a whole-number percentage: 512000 of 1024000 bytes gives 50.
			   	manager.progress =(int) (((float)count / length) * 100);
			   	// 更新进度
			   	manager.handler.sendEmptyMessage(1);
			   	if(numread <= 0)
			   	{	
			   		// 下载完成通知安装
			   		manager.handler.sendEmptyMessage(2);
			    	break;
			   	}
			   	fos.write(buf,0,numread);
			} 
			while(!manager.cancelled);
			fos.close();
			is.close();
		}
		catch (MalformedURLException e) 
		{
			e.printStackTrace();
		} 
		catch (IOException e) 
		{
			e.printStackTrace();
		}		
	}
}
