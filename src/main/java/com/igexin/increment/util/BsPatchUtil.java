/*
 * Applies a binary patch to an old APK to produce a new one by calling the native bsPatch. That
 * method lives in the "increment" library, which is loaded once when the class initialises.
 */
package com.igexin.increment.util;

public class BsPatchUtil {
	
	static{
		System.loadLibrary("increment");
	}
	
	private native int bsPatch(String oldApk, String newApk, String patchFile);
	
	/**
	 * 
	 * 应用差分升级包
	 * 
	 * @param String oldApk  原来应用路径
	 * @param String newApk  差分以后生成新应用包路径  
	 * @param String patchFile  差分包路径
	 * 
	 * @return int   native bsPatch 的返回值
	 * 
	 */
	public final int applyPatch(String oldApk, String newApk, String patchFile)
	{
		return bsPatch(oldApk, newApk,patchFile);
	}
}
