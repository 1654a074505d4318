/*
 * Queues an APK download through the system DownloadManager into a fixed external storage folder.
 * The file is named after the app, and that name is recorded in PublicUtile, whose path helper and
 * stored Activity this class also reads. download returns the queue id, or -1 after falling back
 * to a browser download. clearCurrentTask takes such an id to cancel the task.
 */
package com.xy.zmk.ui.download;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.StrictMode;

import com.xy.zmk.utils.updateAppUtils;

import java.io.File;

public class DownloadManagerUtil {
    private static final String TAG = "DownloadManagerUtil";
    private Context mContext;

    public DownloadManagerUtil(Context mContext) {
        this.mContext = mContext;
    }

    public long download(String url, String appName, String appDesc) {
        DownloadManager downloadManager = (DownloadManager) mContext.getSystemService(Context.DOWNLOAD_SERVICE);
        if (Build.VERSION.SDK_INT >= 24) {//判读版本是否在7.0以上
            StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
            StrictMode.setVmPolicy(builder.build());
        }

        long ret;

        try {
            DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
            request.setTitle(appName);
            request.setDescription(appDesc);
            // The name must be stored before the path is built, because getTestApkName reads it
            // back. For appName "shop" the destination ends in /mfl/download/shop.apk.
            PublicUtile.setTestApkName(appName + ".apk");
            if (Build.VERSION.SDK_INT >= 24) {
                request.setRequiresDeviceIdle(false);
                request.setRequiresCharging(false);
            }
            request.setMimeType("application/vnd.android.package-archive");
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
            String path = PublicUtile.getApkDownPath(mContext) + PublicUtile.getTestApkName();
            request.setDestinationUri(Uri.fromFile(new File(path)));
            if (Build.VERSION.SDK_INT >= 11) {
                request.allowScanningByMediaScanner();
            }
            Activity activity = PublicUtile.getInstance().getmActivity();
            // When an Activity has been registered in PublicUtile, the system downloads screen is
            // opened before the task is queued.
            if (activity != null) {
                Intent intent = new Intent(DownloadManager.ACTION_VIEW_DOWNLOADS);
                activity.startActivity(intent);
            }
            ret = downloadManager.enqueue(request);
        } catch (Exception e) {
            updateAppUtils.userBrowserDown(mContext, url);
            ret = -1;
        }
        return ret;
    }

    public void clearCurrentTask(long taskId) {
        DownloadManager dManager = (DownloadManager) mContext.getSystemService(Context.DOWNLOAD_SERVICE);
        try {
            dManager.remove(taskId);//在下载队列中移除这个下载并且删除下载的文件
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }
}
