/*
 * Holds a shared ImageLoader and the 100 by 100 thumbnail size that decodeSampled targets.
 */
package com.lanravo.image;

public final class ImageLoaderConfig {
	public static ImageLoader loader = new ImageLoader();
	public static int thumbWidth = 100;
	public static int thumbHeight = 100;
	public static int cacheCount = 8;
}
