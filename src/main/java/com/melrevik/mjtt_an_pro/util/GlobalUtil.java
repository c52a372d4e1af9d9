/*
 * Turns a picked-file Uri into a filesystem path. Document Uris from the external storage,
 * downloads and media providers are rewritten first. Everything else, including unmatched document
 * Uris, goes to FileUtils.getRealFilePath.
 */
package com.melrevik.mjtt_an_pro.util;

import android.content.ContentUris;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

public class GlobalUtil {

    /**
     * File path of a file:, content: or documents-provider Uri.
     */
    public static String getPath(Context context, Uri uri) {
        if (DocumentsContract.isDocumentUri(context, uri)) {
            String docId = DocumentsContract.getDocumentId(uri);
            // Document ids look like "type:rest". For example, "primary:DCIM/a.jpg" gives split[1]
            // "DCIM/a.jpg" and the path external-storage-root/DCIM/a.jpg; the part before the
            // colon is not used.
            String[] split = docId.split(":");
            if ("com.android.externalstorage.documents".equals(uri.getAuthority())) {
                return Environment.getExternalStorageDirectory() + "/" + (split.length > 1 ? split[1] : "");
            } else if ("com.android.providers.downloads.documents".equals(uri.getAuthority())) {
                try {
                    Uri contentUri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.parseLong(docId));
                    return FileUtils.getRealFilePath(context, contentUri);
                } catch (NumberFormatException e) {
                    // Non-numeric document id: use the generic lookup below.
                }
            } else if ("com.android.providers.media.documents".equals(uri.getAuthority()) && split.length > 1) {
                // Any type other than video or audio, such as "image:42", is looked up in the
                // images collection with id 42.
                Uri base = "video".equals(split[0]) ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                        : "audio".equals(split[0]) ? MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                        : MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                Uri contentUri = Uri.withAppendedPath(base, split[1]);
                return FileUtils.getRealFilePath(context, contentUri);
            }
        }
        return FileUtils.getRealFilePath(context, uri);
    }
}
