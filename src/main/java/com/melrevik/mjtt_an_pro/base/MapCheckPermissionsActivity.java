/*
 * Checks coarse and fine location in onResume and, if either is not granted, requests both
 * together with request code 0. The check runs only on the first resume of each activity instance,
 * whatever the user answers.
 */
package com.melrevik.mjtt_an_pro.base;

import android.Manifest;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * Base of the map screens: asks once for the location permissions they need.
 */
public class MapCheckPermissionsActivity extends BaseSupportActivity {

    private static final int PERMISSION_REQUEST_CODE = 0;
    private static final String[] needPermissions = {
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION
    };
    /**
     * Cleared before checking, so the resume that follows the permission dialog does not prompt
     * again.
     */
    private boolean isNeedCheck = true;

    @Override
    protected void onResume() {
        super.onResume();
        if (isNeedCheck) {
            isNeedCheck = false;
            for (String permission : needPermissions) {
                if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this, needPermissions, PERMISSION_REQUEST_CODE);
                    // One request covers both permissions, so the loop stops at the first missing
                    // one.
                    return;
                }
            }
        }
    }
}
