/*
 * Checks and requests the external storage read and write permissions as one pair, using the same
 * array for both.
 */
package com.xy.zmk.ui.download;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

public class AndroidPermissionUtils {

    private static String[] permission = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    public static boolean hasAndroidPermission(Context context) {
        for (String str : permission) {
            // Returns false at the first permission not granted, so true means both are held.
            if (ContextCompat.checkSelfPermission(context, str) != PackageManager.PERMISSION_GRANTED)
                return false;
        }
        return true;
    }

    public static void requestAndroidPermission(Activity activity, int requestCode) {
        // Runtime requests exist only from API 23, and below that the call does nothing. The
        // outcome arrives in the activity's permission callback under requestCode.
        if (Build.VERSION.SDK_INT >= 23) {
            ActivityCompat.requestPermissions(activity, permission, requestCode);
        }
    }
}
