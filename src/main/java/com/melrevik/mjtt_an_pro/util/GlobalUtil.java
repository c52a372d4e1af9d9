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
            String[] split = docId.split(":");
            if ("com.android.externalstorage.documents".equals(uri.getAuthority())) {
                return Environment.getExternalStorageDirectory() + "/" + (split.length > 1 ? split[1] : "");
            } else if ("com.android.providers.downloads.documents".equals(uri.getAuthority())) {
                Uri contentUri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.parseLong(docId));
                return FileUtils.getRealFilePath(context, contentUri);
            } else if ("com.android.providers.media.documents".equals(uri.getAuthority()) && split.length > 1) {
                Uri contentUri = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, split[1]);
                return FileUtils.getRealFilePath(context, contentUri);
            }
        }
        return FileUtils.getRealFilePath(context, uri);
    }
}
