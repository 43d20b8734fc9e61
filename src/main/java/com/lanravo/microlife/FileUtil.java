/*
 * Static helpers that create directories and files under a base path and copy an input stream into
 * a file. basePath is assigned only by the constructor, so an instance must exist before the
 * static methods build useful paths; until then getBasePath returns null. saveStream depends on
 * MainTab.imageLoader to decide whether copying should continue.
 */
package com.lanravo.microlife;

import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * File Util
 */
public final class FileUtil {

  private static String basePath;
  /**
   * Chunk size for each read in saveStream.
   */
  static int bufferSize = 4096;

  public FileUtil() {
    // Each construction overwrites the shared static base path with the external storage root plus
    // a slash.
    basePath = Environment.getExternalStorageDirectory() + "/";
  }

  public static File createDir(String dir) {
    File dirs = new File(getBasePath() + dir);
    // The result of mkdirs is ignored, so an existing directory is fine.
    dirs.mkdirs();
    return dirs;
  }

  public static File createFile(String fileName) throws IOException {
    File file = new File(getBasePath() + fileName);
    // An existing file is kept; the stream opened in saveStream truncates it.
    file.createNewFile();
    return file;
  }

  public static String getBasePath() {
    return basePath;
  }

  public static boolean fileExists(String file) {
    boolean exists = true;
    File dirs = new File(getBasePath() + file);
    // True for directories as well as files.
    if (!dirs.exists()) {
      exists = false;
    }
    return exists;
  }

  public static File saveStream(String path, String fileName,
      InputStream input, String fileUrl) {
    if (input != null) {
      OutputStream output = null;
      File file = null;
      try {
        createDir(path);
        // path and fileName are joined directly, so path needs its own trailing separator.
        file = createFile(path + fileName);
        output = new FileOutputStream(file);
        byte[] buffer = new byte[bufferSize];
        int readLen = 0;
        while ((readLen = input.read(buffer)) != -1) {
          // Each chunk is written only while the loader still reports this URL as loading; once it
          // stops, the loop ends and the partial file is returned.
          if (MainTab.imageLoader.isLoading(fileUrl)) {
            output.write(buffer, 0, readLen);
          } else {
            break;
          }
        }
        output.flush();
      } catch (Exception e) {
        // Failures are only printed, so the result may be null or a partly written file.
        e.printStackTrace();
      } finally {
        try {
          if (output != null) {
            output.close();
          }
        } catch (IOException e) {
          e.printStackTrace();
        }
      }
      // The input stream is left open for the caller to close.
      return file;
    }
    return null;
  }
}
