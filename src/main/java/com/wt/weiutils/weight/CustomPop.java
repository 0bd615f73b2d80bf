package com.wt.weiutils.weight;

/**
 * Request codes of the camera and photo-library permission requests.
 */
public class CustomPop {
    /**
     * The two codes differ, so a permission result can be matched to the request that asked for
     * it.
     */
    public static final int CAMERA_PERMISSION_CODE = 100;
    public static final int PHOTO_PERMISSION_CODE = 101;
}
