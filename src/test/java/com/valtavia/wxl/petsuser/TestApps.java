package com.valtavia.wxl.petsuser;

import com.bumptech.glide.request.target.ViewTarget;

import java.lang.reflect.Field;

/**
 * Robolectric starts the application anew for each test (it takes Test + the manifest's application class),
 * but in one class loader: Glide's view-target tag, which Apps sets once per process, refuses a second setting
 * once a view target was used, so the tests clear that flag before Apps starts.
 */
public class TestApps extends Apps {

    @Override
    public void onCreate() {
        try {
            Field used = ViewTarget.class.getDeclaredField("isTagUsedAtLeastOnce");
            used.setAccessible(true);
            used.setBoolean(null, false);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        super.onCreate();
    }
}
