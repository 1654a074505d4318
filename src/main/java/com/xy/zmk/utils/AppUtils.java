package com.xy.zmk.utils;

import android.content.Context;
import android.content.Intent;

import com.xy.zmk.MyApplication;
import com.xy.zmk.ui.Login.LoginActivity;

import java.security.MessageDigest;

public class AppUtils {

    /**
     * 32 位小写 MD5
     */
    public static String md5Decode32(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            LogUtil.w("md5Decode32: " + e);
            return "";
        }
    }

    /**
     * 未登录时打开登录页并返回 true
     */
    public static boolean needLogin(Context context) {
        if (StringUtil.isNullOrEmpty(MyApplication.getAuthorization())) {
            context.startActivity(new Intent(context, LoginActivity.class));
            return true;
        }
        return false;
    }
}
