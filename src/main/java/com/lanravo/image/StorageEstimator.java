/*
 * Estimates how many seconds of recording at a given bitrate still fit. Two limits apply: free
 * external storage minus a 32-block reserve, and a size cap on the target file. Callers set the
 * bitrate and target, call reset to force fresh samples, then poll getRemainingSeconds, and
 * getState reports which limit applied. Samples are kept until the measured value changes, so
 * between changes the estimate counts down by elapsed wall time.
 */
package com.lanravo.image;

import android.os.Environment;
import android.os.StatFs;

import java.io.File;

public final class StorageEstimator {
    private File targetFile;
    private long limit;
    private long fileSampleTime;
    private long fileSample;
    private long freeSampleTime;
    private long freeSample;
    private int bytesPerSecond; //每秒字节数
    private int state = 0;

    public static boolean hasFreeSpace() {
        StatFs stats = new StatFs(Environment.getExternalStorageDirectory().getAbsolutePath());
        long number = stats.getAvailableBlocks();
        // Uses the same 32-block reserve that getRemainingSeconds subtracts.
        return number > 32; //至少有32个块是空闲的
    }

    public StorageEstimator() {
    }

    public void reset() {
        state = 0;
        //初始化为－1，下次计算时重新取样
        freeSampleTime = fileSampleTime = -1;
    }

    public void setBitrate(int bitrate) {
        // Must be called with a bitrate of at least 8 before getRemainingSeconds, otherwise its
        // divisions by zero throw.
        this.bytesPerSecond = bitrate / 8;
    }

    public void setTarget(File targetFile, long limit) {
        this.targetFile = targetFile;
        this.limit = limit;
    }
    
    //计算剩余空间能够保存的时长（单位：秒）
    public long getRemainingSeconds() {
        long now = System.currentTimeMillis();
        StatFs stats = new StatFs(Environment.getExternalStorageDirectory().getAbsolutePath());
        // 空闲空间
        long blocks = stats.getAvailableBlocks() - 32;
        // 一个块的大小（Byte）
        long block = stats.getBlockSize();
        if (blocks < 0) {
            blocks = 0;
        }
        // For example, 1000 spare blocks of 4096 bytes at 128000 bit/s (16000 B/s) give 256 s, or
        // 253 s three seconds after the sample was taken.
        if (freeSampleTime == -1 || blocks != freeSample) {
            freeSampleTime = now;
            freeSample = blocks;
        }
        long remainingSeconds = freeSample * block / bytesPerSecond
                - (now - freeSampleTime) / 1000;
        if (targetFile == null) {
            state = 2;
        } else {
        	targetFile = new File(targetFile.getAbsolutePath());
            long fileSize = targetFile.length();
            if (fileSampleTime == -1 || fileSize != fileSample) {
                fileSampleTime = now;
                fileSample = fileSize;
            }
            // For example, a limit of 1,000,000 bytes with 200,000 written gives 800000/16000 − 0
            // − 1 = 49 s. That is less than 256, so state becomes 1.
            long fileTime = (limit - fileSize) / bytesPerSecond
                    - (now - fileSampleTime) / 1000 - 1;
            // 2：受剩余空间限制；1：受文件大小上限限制
            state = (remainingSeconds < fileTime) ? 2 : 1;
            remainingSeconds = Math.min(remainingSeconds, fileTime);
        }
        return remainingSeconds;
    }

    public int getState() {
        return state;
    }
}
