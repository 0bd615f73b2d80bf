// Stand-in for com.hjq.permissions.OnPermissionCallback (XXPermissions), not served by the registry.
package com.hjq.permissions;

import java.util.List;

/** The outcome of an XXPermissions request. */
public interface OnPermissionCallback {
    /** @param all whether every requested permission was granted */
    void onGranted(List<String> permissions, boolean all);

    /** @param never whether a permission was denied for good (the system no longer asks) */
    void onDenied(List<String> permissions, boolean never);
}
