package com.lanravo.microlife;

import android.os.Environment;

/**
 * 应用程序中各种路径常量的集中管理类。
 */
public final class AppPaths {

    /** 标准图片目录（相对路径）。 */
    public static String picDir = "/lmbang/pic/";

    /** 消息图片目录（相对路径）。 */
    public static String msgPicRoot = "/lmbang/msgPic";

    /** 临时图片文件路径。 */
    public static String tempPicPath = Environment
            .getExternalStorageDirectory() + "/lmbang/temp_pic.jpg";

    /** 消息图片的SD卡绝对路径。 */
    public static String msgPicPath = Environment
            .getExternalStorageDirectory() + "/lmbang/msgPic";

    /** 身份证临时图片路径。 */
    public static String tempIdCardPicPath = "sdcard/lmbang/temp_id_card_pic.jpg";

    /** 分享功能临时图片路径。 */
    public static String sharePhotoPath = Environment
            .getExternalStorageDirectory() + "/lmbang/share_photo.jpg";

    /** 向导转发图片路径。 */
    public static String wizardForwardPicPath = Environment
            .getExternalStorageDirectory() + "/lmbang/temp/wizard_zhuan_fa.png";

    /** 向导高清头像图片路径。 */
    public static String wizardHeadPicPath = Environment
            .getExternalStorageDirectory()
            + "/lmbang/temp/wizard_gao_qing_tou_xiang.png";
}
