// Stand-in for Matisse (com.zhihu.matisse): the members this app calls; not the library.
package com.zhihu.matisse.internal.entity;

/** Where a photo taken from the picker would be stored: public or not, FileProvider authority, folder. */
public class CaptureStrategy {
    public final boolean isPublic;
    public final String authority;
    public final String directory;

    public CaptureStrategy(boolean isPublic, String authority, String directory) {
        this.isPublic = isPublic;
        this.authority = authority;
        this.directory = directory;
    }
}
