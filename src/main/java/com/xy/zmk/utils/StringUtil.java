/*
 * Assorted helpers: a blank check, app version lookup, reflecting an object's fields into request
 * parameters, device and network identifiers, and trimming a coupon label. The blank check, which
 * also treats the literal text "null" as empty, is reused by the version, MAC and label helpers
 * and by many callers elsewhere.
 */
package com.xy.zmk.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.provider.Settings;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.net.NetworkInterface;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class StringUtil {

    public static boolean isNullOrEmpty(String str) {
        // Only the exact text "null" counts. "NULL" and " null " do not, while "   " does.
        return str == null || str.trim().length() == 0 || "null".equals(str);
    }

    /**
     * 版本名
     */
    public static String versionName(Context context) {
        PackageInfo info = packageInfo(context);
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    /**
     * 版本号
     */
    public static int versionCode(Context context) {
        PackageInfo info = packageInfo(context);
        // Returns 0 when the context is null or the package lookup fails.
        return info == null ? 0 : info.versionCode;
    }

    private static PackageInfo packageInfo(Context context) {
        if (context == null) {
            return null;
        }
        try {
            // Flags 0 asks for the basic package record, which is enough for the version fields.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /**
     * 对象的非静态字段转成请求参数，null 的字段不放
     */
    public static Map<String, String> objectToMap(Object obj) throws Exception {
        Map<String, String> map = new HashMap<>();
        if (obj == null) {
            return map;
        }
        // Only fields declared on the object's own class count, not inherited ones, and the map
        // order is unspecified. A private field is read after setAccessible, and an access failure
        // is thrown to the caller.
        for (Field field : obj.getClass().getDeclaredFields()) {
            if (Modifier.isStatic(field.getModifiers())) {
                continue;
            }
            field.setAccessible(true);
            Object value = field.get(obj);
            if (value != null) {
                // String.valueOf turns 5 into "5" and false into "false".
                map.put(field.getName(), String.valueOf(value));
            }
        }
        return map;
    }

    /**
     * 设备标识：读不到 IMEI，用 ANDROID_ID
     */
    public static String getDeviceId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // Never returns null.
        return id == null ? "" : id;
    }

    public static String getOaid() {
        // Always returns the empty string.
        return "";
    }

    /**
     * wlan0 的 MAC，取不到时返回 ""，不会返回 null
     */
    public static String getMac(Context context) {
        try {
            // Every interface is scanned, but only one named wlan0, in any letter case, with a
            // hardware address is used. Each byte becomes two hex digits, so six bytes give a
            // 17-character text.
            for (NetworkInterface nif : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                byte[] mac = nif.getHardwareAddress();
                if (!"wlan0".equalsIgnoreCase(nif.getName()) || mac == null) {
                    continue;
                }
                StringBuilder sb = new StringBuilder();
                for (byte b : mac) {
                    if (sb.length() > 0) {
                        sb.append(":");
                    }
                    sb.append(String.format("%02x", b));
                }
                return sb.toString();
            }
        } catch (Exception e) {
            // Any failure, including a null interface list, falls through to the empty result.
            LogUtil.w("getMac: " + e);
        }
        return "";
    }

    /**
     * "领5元优惠券" 去掉开头的 "领"，得到 "5元优惠券"
     */
    public static String subStringbyStr(String str) {
        if (isNullOrEmpty(str)) {
            return "";
        }
        // Only the first character is dropped, and only when it is 领. Other labels come back
        // unchanged.
        return str.startsWith("领") ? str.substring(1) : str;
    }
}
