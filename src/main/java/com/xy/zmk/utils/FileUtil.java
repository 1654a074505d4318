/*
 * Turns a path into a File, or returns null when the path is blank or the text "null".
 */
package com.xy.zmk.utils;

import java.io.File;

public class FileUtil {

    public static File getFileByPath(String filePath) {
        return StringUtil.isNullOrEmpty(filePath) ? null : new File(filePath);
    }
}
