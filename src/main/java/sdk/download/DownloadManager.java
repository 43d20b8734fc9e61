/*
 * Keeps one process-wide manager that records download tasks as rows through the ContentResolver
 * at Downloads.CONTENT_URI, then changes or deletes them by row id. Construction starts
 * DownloadService and creates a DownloadHandler2 on the main looper. setTasks and setListener fill
 * the shared fields that this handler reads when it forwards the task collection. Callers get the
 * manager only through getInstance.
 */
package sdk.download;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;

import java.util.Collection;

import com.igexin.download.DownloadService;
import com.igexin.download.Downloads;

import sdk.common.lib.log.Logger;

public final class DownloadManager
{
	String[] projection;
	public Collection tasks;
	Handler handler;
	private Context context;
	static String downloadsPath = "/sdk/Downloads";
	/**
	 * Created lazily on the first getInstance call, so the first caller's context is the one kept.
	 */
	static DownloadManager instance;
	TaskListener listener;
	
	private DownloadManager(Context context)
	{
		projection = (new String[]
				{
				"_id", "_data", "hint", "status", "total_bytes", "current_bytes"
				});
		this.context = context;
		handler = new DownloadHandler2(this, context.getMainLooper());
		context.startService(new Intent(context, DownloadService.class));
	}

	public static DownloadManager getInstance(Context context)
	{
		// Later calls return the existing instance and ignore the context they pass.
		if (instance == null)
			instance = new DownloadManager(context);
		return instance;
	}

	public final int addTask(String name, String url, String iconName, int iswebIcon)
	{
		ContentValues contentvalues;
		ContentValues contentvalues1;
		ContentResolver contentresolver;
		contentvalues = new ContentValues();
		if(iconName!=null){
			contentvalues.put("data_6", iconName);
		}
		contentvalues.put("iswebicon", iswebIcon);
		contentvalues1 = new ContentValues();
		// The icon fields are copied into a second set of values, which then gets the destination,
		// uri, hint and timestamp columns before insertion.
		contentvalues1.putAll(contentvalues);
		contentvalues1.put("destination", 0);
		if (name != null)
			contentvalues1.put("uri", name);
		if (url != null)
			contentvalues1.put("hint", url.replaceAll("\\*", ""));
		contentresolver = context.getContentResolver();
		// Stores the insertion time in milliseconds as a string in data_10.
		contentvalues1.put("data_10", String.valueOf(System.currentTimeMillis()));
		Logger.e("GexinSdk", "downLoadTimeOut newTask : time: "
				+ System.currentTimeMillis());
		// The new row's URI is parsed as an int from its second path segment, so a path like
		// /table/42 yields 42. A non-numeric segment throws NumberFormatException.
		return Integer.parseInt(contentresolver.insert(
				Downloads.CONTENT_URI, contentvalues1).getPathSegments().get(1));
	}

	/** Queues url (saved as name, its icon a web address) for the update plug-in; mobile is not kept. */
	public final int addTask(String url, String name, String iconName, boolean mobile)
	{
		return addTask(url, name, iconName, 1);
	}

	public static void setTempDir(String path)
	{
		// setTempDir and setDownloadPath write the same static field, so whichever runs last wins.
		downloadsPath = path;
	}

	public static void setDownloadPath(String path)
	{
		downloadsPath = path;
	}

	/** Sets one column of a task's row (control 0 runs it, 1 pauses it). */
	public final void update(int id, String column, String value)
	{
		ContentValues contentvalues = new ContentValues();
		contentvalues.put(column, value);
		// Only the row matching the id appended to CONTENT_URI is updated, with no extra
		// selection.
		context.getContentResolver().update(ContentUris.withAppendedId(Downloads.CONTENT_URI, id), contentvalues, null, null);
	}

	public final void pause(int id)
	{
		update(id, "control", String.valueOf(1));
	}

	public final void setTasks(Collection collection)
	{
		// Stores the caller's reference without copying it, so later changes to the collection are
		// seen by the handler.
		if (tasks != collection)
			tasks = collection;
	}

	public final void setListener(TaskListener tasklistener)
	{
		listener = tasklistener;
	}

	public final boolean deleteTask(int id)
	{
		context.getContentResolver().delete(ContentUris.withAppendedId(Downloads.CONTENT_URI, id), null, null);
		// Returns true whatever the provider reports, even when no row was deleted.
		return true;
	}

}
