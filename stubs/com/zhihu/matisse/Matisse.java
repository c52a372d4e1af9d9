// Stand-in for Matisse (com.zhihu.matisse): the members this app calls; not the library.
package com.zhihu.matisse;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.fragment.app.Fragment;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/** Picks images through the system's picker (ACTION_GET_CONTENT); the result comes back to onActivityResult. */
public final class Matisse {
    private final WeakReference<Activity> mContext;
    private final WeakReference<Fragment> mFragment;

    private Matisse(Activity activity, Fragment fragment) {
        mContext = new WeakReference<>(activity);
        mFragment = new WeakReference<>(fragment);
    }

    public static Matisse from(Activity activity) {
        return new Matisse(activity, null);
    }

    public static Matisse from(Fragment fragment) {
        return new Matisse(fragment.getActivity(), fragment);
    }

    public SelectionCreator choose(Set<MimeType> mimeTypes) {
        return new SelectionCreator(this, mimeTypes);
    }

    Activity getActivity() {
        return mContext.get();
    }

    Fragment getFragment() {
        return mFragment.get();
    }

    /** The picked images' Uris, or null when the Intent holds none. */
    public static List<Uri> obtainResult(Intent data) {
        if (data == null) {
            return null;
        }
        List<Uri> uris = new ArrayList<>();
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                uris.add(clip.getItemAt(i).getUri());
            }
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        return uris.isEmpty() ? null : uris;
    }

    /** The picked images' file paths, or null when the Intent holds none. */
    public static List<String> obtainPathResult(Intent data) {
        List<Uri> uris = obtainResult(data);
        if (uris == null) {
            return null;
        }
        List<String> paths = new ArrayList<>();
        for (Uri uri : uris) {
            paths.add(getPath(uri));
        }
        return paths;
    }

    private static String getPath(Uri uri) {
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        Context context = SelectionCreator.sAppContext;
        if (context != null) {
            Cursor cursor = context.getContentResolver().query(uri,
                    new String[]{MediaStore.Images.Media.DATA}, null, null, null);
            if (cursor != null) {
                try {
                    if (cursor.moveToFirst()) {
                        return cursor.getString(0);
                    }
                } finally {
                    cursor.close();
                }
            }
        }
        return uri.getPath();
    }
}
