/*
 * Builds fixed storage paths once at class load by joining folder names onto the external storage
 * root; every constant ends with a separator, so a file name can be appended directly. All paths
 * except the camera one sit under the Pet folder.
 */
package com.valtavia.wxl.petsuser.pro;

import android.os.Environment;

import java.io.File;

public class BaseSDPath {
    /**
     * Read during static initialization, so the root is fixed for the rest of the process.
     */
    public static final String SD_DIR = Environment.getExternalStorageDirectory() + File.separator;

    /**
     * sd卡主目录名
     */
    public static final String BASD_FILE_DIR = "Pet" + File.separator;

    /**
     * 基础路径 sdcard/Pet/
     */
    public static final String BASE_SDCARD_PATH = SD_DIR + BASD_FILE_DIR;

    /**
     * 图片存放的目录 sdcard/Pet/images/
     */
    public static final String BASE_IMG_PATH = BASE_SDCARD_PATH + "images/";

    /**
     * 相机存放的目录
     */
    public static final String BASE_ALBUM_IMG_PATH = SD_DIR + "DCIM/Camera/";

    /**
     * 文件存放的目录 sdcard/Pet/files/
     */
    public static final String BASE_FILE_PATH = BASE_SDCARD_PATH + "files/";

    /**
     * 视频存放的目录 sdcard/Pet/videos/
     */
    public static final String BASE_VIDEO_PATH = BASE_SDCARD_PATH + "videos/";

    /**
     * 音乐存放的目录 sdcard/Pet/music/
     */
    public static final String BASE_MUSIC_PATH = BASE_SDCARD_PATH + "music/";

}
