/*
 * Holds download state shared across the package. It keeps a static APK file name, written by
 * DownloadManagerUtil before it builds the destination path, and a lazily created single instance
 * carrying an optional Activity used to open the downloads screen.
 */
package com.xy.zmk.ui.download;

import android.app.Activity;
import android.content.Context;
import android.os.Environment;

public class PublicUtile {
    public static String TestApkName;
    private Activity mActivity;

    public static PublicUtile getInstance() {
        if (mPublicUtile == null)
            mPublicUtile = new PublicUtile();
        return mPublicUtile;
    }

    private static PublicUtile mPublicUtile;

    public static String getTestApkName() {
        return TestApkName;
    }

    public static void setTestApkName(String testApkName) {
        TestApkName = testApkName;
    }

    public static String getApkDownPath(Context context) {
        // The path ends with a slash so the stored file name can be appended directly.
        return Environment.getExternalStorageDirectory().getPath() + "/mfl/download/";
    }

    public Activity getmActivity() {
        return mActivity;
    }

    public void setmActivity(Activity mActivity) {
        this.mActivity = mActivity;
    }
}
