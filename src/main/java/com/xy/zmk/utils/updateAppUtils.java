/*
 * Shows the new-version dialog with mark as its message. The forced form cannot be cancelled and
 * stays open after the update button starts a download, while the advisory form may be dismissed.
 * Both hand the URL to DownloadManagerUtil with the app name and mark. userBrowserDown instead
 * opens the URL in whatever app views it.
 */
package com.xy.zmk.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.xy.zmk.R;
import com.xy.zmk.ui.download.DownloadManagerUtil;

/**
 * 新版本提示：强制更新只有“立即更新”且不会关闭，建议更新可以“以后再说”；安装包交给系统下载
 */
public class updateAppUtils {

    public static void dialogForce(final Context context, final String downUrl, final String mark) {
        // getButton returns a button only after show. Setting a View listener here replaces the
        // dialog's own handler, which would otherwise close it after the click, so each tap starts
        // another download.
        AlertDialog dialog = builder(context, mark).setCancelable(false).setPositiveButton("立即更新", null).show();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                download(context, downUrl, mark);
            }
        });
    }

    public static void dialogAdvice(final Context context, final String downUrl, final String mark) {
        builder(context, mark).setNegativeButton("以后再说", null)
                .setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        download(context, downUrl, mark);
                    }
                }).show();
    }

    private static AlertDialog.Builder builder(Context context, String mark) {
        return new AlertDialog.Builder(context).setTitle("发现新版本").setMessage(mark);
    }

    private static void download(Context context, String downUrl, String mark) {
        new DownloadManagerUtil(context).download(downUrl, context.getString(R.string.app_name), mark);
    }

    /**
     * 系统下载用不了时交给浏览器下载
     */
    public static void userBrowserDown(Context context, String url) {
        // Throws ActivityNotFoundException when no installed app can view the URL.
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
