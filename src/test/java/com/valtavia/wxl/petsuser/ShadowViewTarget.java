package com.valtavia.wxl.petsuser;

import com.bumptech.glide.request.target.ViewTarget;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.ReflectionHelpers;

/**
 * Robolectric runs Apps.onCreate once per test in one class loader, while Glide allows
 * ViewTarget.setTagId only before its first image request of the process: the tag id is set as
 * for a fresh process each time (registered in robolectric.properties).
 */
@Implements(ViewTarget.class)
public class ShadowViewTarget {

    @Implementation
    protected static void setTagId(int tagId) {
        // The flag is cleared first, so Glide accepts the new tag id as if no image request had
        // run yet in this process.
        ReflectionHelpers.setStaticField(ViewTarget.class, "isTagUsedAtLeastOnce", false);
        ReflectionHelpers.setStaticField(ViewTarget.class, "tagId", tagId);
    }
}
