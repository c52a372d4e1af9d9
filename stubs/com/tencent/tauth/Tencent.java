// Stand-in for the Tencent QQ SDK (com.tencent.tauth): the members this app calls; not the library.
package com.tencent.tauth;

/** Records whether the user has granted the QQ SDK its permissions (privacy consent). */
public class Tencent {
    private static boolean sIsPermissionGranted;

    public static void setIsPermissionGranted(boolean granted) {
        sIsPermissionGranted = granted;
    }
}
