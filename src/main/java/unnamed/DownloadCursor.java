/*
 * Wraps a provider's query cursor so that the CrossProcessCursor window and move calls reach the
 * wrapped cursor, which lets results cross process boundaries. The provider reference is stored
 * but never read here.
 */
package unnamed;

import android.database.CrossProcessCursor;
import android.database.Cursor;
import android.database.CursorWindow;
import android.database.CursorWrapper;

import com.igexin.download.DownloadProvider;

public final class DownloadCursor extends CursorWrapper implements
		CrossProcessCursor
{

	private CrossProcessCursor cursor;
	final DownloadProvider provider;

	public DownloadCursor(DownloadProvider downloadprovider, Cursor cursor1)
	{
		super(cursor1);
		provider = downloadprovider;
		// The cast throws ClassCastException if the given cursor is not a CrossProcessCursor.
		cursor = (CrossProcessCursor) cursor1;
	}

	public final void fillWindow(int i, CursorWindow cursorwindow)
	{
		cursor.fillWindow(i, cursorwindow);
	}

	public final CursorWindow getWindow()
	{
		return cursor.getWindow();
	}

	public final boolean onMove(int i, int j)
	{
		return cursor.onMove(i, j);
	}

}
