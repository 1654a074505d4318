/*
 * Saves an image from a URL into the shared image collection. donwloadImg runs save on a new
 * thread, keeping the network read off the main thread. It then posts a toast with the outcome
 * through a main-looper Handler. save streams the response body straight into a new MediaStore
 * entry and reports success as a boolean instead of throwing.
 */
package com.xy.zmk.utils;

import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.Toast;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 保存网络图片到相册：子线程下载，写进系统相册的 Pictures 目录，回到主线程提示结果
 */
public class DonwloadSaveImg {

    public static void donwloadImg(final Context context, final String url) {
        // The Handler is built before the thread starts, so the toast always runs on the main
        // looper, whatever thread calls this.
        final Handler handler = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                final boolean saved = save(context, url);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(context, saved ? "图片已保存到相册" : "图片保存失败", Toast.LENGTH_SHORT).show();
                    }
                });
            }
        }).start();
    }

    private static boolean save(Context context, String url) {
        HttpURLConnection conn = null;
        OutputStream out = null;
        try {
            conn = (HttpURLConnection) new URL(url).openConnection();
            InputStream in = conn.getInputStream();
            ContentValues values = new ContentValues();
            // The current time in milliseconds keeps the names of successive saves distinct.
            values.put(MediaStore.Images.Media.DISPLAY_NAME, "zmk_" + System.currentTimeMillis());
            // The MIME type is the server's Content-Type header as sent.
            values.put(MediaStore.Images.Media.MIME_TYPE, conn.getContentType());
            // The RELATIVE_PATH column exists from API 29. Older versions use the store's default
            // location.
            if (Build.VERSION.SDK_INT >= 29) {
                values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
            }
            // A null Uri, or any network or write error, lands in the catch and yields false.
            Uri uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            out = context.getContentResolver().openOutputStream(uri);
            byte[] buffer = new byte[8192];
            // Copies in 8 KB chunks until read returns -1 at the end of the stream.
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
            return true;
        } catch (Exception e) {
            LogUtil.w("donwloadImg: " + e);
            return false;
        } finally {
            // Close errors are swallowed, so they cannot change the result already chosen.
            try {
                if (out != null) {
                    out.close();
                }
            } catch (Exception ignored) {
            }
            if (conn != null) {
                conn.disconnect();
            }
        }
    }
}
