// Stand-in for XXPermissions (com.hjq.permissions): the members this app calls; not the library.
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {
    /** Some permissions granted; all says whether every requested one is. */
    void onGranted(List<String> permissions, boolean all);

    /** Some permissions denied; never says whether one was denied for good. */
    void onDenied(List<String> permissions, boolean never);
}
