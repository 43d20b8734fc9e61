package unnamed;

import java.io.FileOutputStream;

/**
 * Plain holder grouping a file path, its open output stream and an int offset.
 */
public final class DownloadOutput
{

	String path;
	FileOutputStream stream;
	int offset;

	public DownloadOutput(String s, FileOutputStream fileoutputstream, int i)
	{
		path = s;
		stream = fileoutputstream;
		offset = i;
	}
}
