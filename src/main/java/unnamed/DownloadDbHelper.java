/*
 * Opens the downloads SQLite database under the name returned by DownloadProvider.a(), at schema
 * version 101. Creation and upgrades hand the database to static DownloadProvider methods.
 */
package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.igexin.download.DownloadProvider;

public final class DownloadDbHelper extends SQLiteOpenHelper
{

	final DownloadProvider provider;

	public DownloadDbHelper(DownloadProvider downloadprovider, Context context)
	{
		super(context, DownloadProvider.a(), null, 101);
		provider = downloadprovider;
	}

	public final void onCreate(SQLiteDatabase sqlitedatabase)
	{
		DownloadProvider.a(sqlitedatabase);
	}

	public final void onUpgrade(SQLiteDatabase sqlitedatabase, int i, int j)
	{
		// An upgrade from exactly 31 to 100 does nothing, while every other pair logs the change
		// and then runs b followed by a on the database.
		if (i != 31 || j != 100)
		{
			// 31 升级时按 100 记录
			if (i == 31)
				i = 100;
			Log.i("GexinSdkDownloadService", (new StringBuilder()).append(
					"Upgrading downloads database from version ").append(i).append(" to ").append(j).append(", which will destroy all old data").toString());
			DownloadProvider.b(sqlitedatabase);
			DownloadProvider.a(sqlitedatabase);
		}
	}
}
