/*
 * Builds directory paths on external storage and creates them when missing. One lazily created
 * instance fixes the prefix mfl, and getLocalStorageDir appends optional serverId, FromType and
 * LocalDirType segments, then calls mkdirs. setContext stores a static Context and its package
 * name. If it runs before the first getInstance, the constructor takes the package name from that
 * Context; otherwise it logs an error and uses com.xy.zmk.
 */
package com.xy.zmk.utils;

import android.content.Context;
import android.os.Environment;
import android.util.Log;

import java.io.File;

/**
 * 文件路径配置.
 */
public class FilePathUtils {

    private static final String TAG = "FilePathUtils";
    private String mAppName;
    private static Context mContext;

    /**
     * Can be called again later; it replaces the package name even after the instance exists.
     */
    public static void setContext(Context mContext) {
        FilePathUtils.mContext = mContext;
        mPackageName = mContext.getPackageName();
    }

    private static FilePathUtils sInstance;
    private static String mPackageName;
    private static final String SDCARD_DIR = "com.xy.zmk";

    private String mSuffixContact;
    private String mSuffixPet;
    private String mSuffixBlog;

    private FilePathUtils() {
        mSuffixContact = "friendFace";
        mSuffixPet = "petHead";
        mSuffixBlog = "blog";

        if (mContext == null){
            Log.e(TAG, "mContext is null!");
            mPackageName = SDCARD_DIR;
        }else{
            mPackageName = mContext.getPackageName();
        }

        mAppName = "mfl";

    }

    /**
     * synchronized so that concurrent first calls create only one instance.
     */
    public static synchronized FilePathUtils getInstance() {
        if (sInstance == null) {
            sInstance = new FilePathUtils();
        }
        return sInstance;
    }

    public String getProfileLargeAvatarPath(String uId) {
        if (StringUtil.isNullOrEmpty(uId)) {
            return null;
        }
        return null;

    }

    /**
     * Each value supplies one path segment in getLocalStorageDir.
     */
    public enum FromType{
        SEND("send"),RECEIVE("receive"), Third("3rd"), Res("res"), BackUp("backup");
        private String value;

        FromType(String value){
            this.value = value;
        }

        public String getValue(){
            return this.value;
        }
    };

    public enum LocalDirType{
        /**
         * voip/record and mblog/sina add two directory levels; mkdirs creates every missing
         * parent.
         */
        IMAGE("image"), VOICE("voice"), VIDEO("video"), THUMB_NAIL("thumbnail"), FILE("file"), DOWNLOAD("download"),
        FACE("avatar"), VOIP_RECORD("voip/record"), TEMP("temp"), UPGRADE("upgrade"), LOG("log"), MBLOG_SINA("mblog/sina"), IM("im");
        private String value;

        LocalDirType(String value){
            this.value = value;
        }

        public String getValue(){
            return this.value;
        }
    };

    /**
     * Null arguments skip their segment, and the result always ends with a slash. Example:
     * serverId 42, RECEIVE and IMAGE give the external storage path followed by
     * /mfl/42/receive/image/.
     */
    public String getLocalStorageDir(String serverId, FromType fromType, LocalDirType localDirType){
        StringBuilder dir = new StringBuilder();
        dir.append(Environment.getExternalStorageDirectory().getPath())
                .append("/").append(mAppName).append("/");

        if (serverId != null){
            dir.append(serverId).append("/");
        }

        if (fromType != null){
            dir.append(fromType.getValue()).append("/");
        }

        if (localDirType != null){
            dir.append(localDirType.getValue()).append("/");
        }

        File storageDir = FileUtil.getFileByPath(dir.toString());
        // Returns null when FileUtil gives no File or mkdirs fails, so callers must check the
        // result. A directory that already exists is returned unchanged.
        if (storageDir == null) {
            return null;
        }else if (!storageDir.exists()){
            if(!storageDir.mkdirs()){
                return null;
            }
        }

        return dir.toString();
    }

    public String getContactShareVcfPath(){
        return null;
    }

    public String getGroupBigLogoPath(){
        return null;
    }

}
