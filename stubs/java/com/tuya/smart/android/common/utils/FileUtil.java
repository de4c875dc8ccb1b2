// Stands in for the Tuya SDK class com.tuya.smart.android.common.utils.FileUtil.
package com.tuya.smart.android.common.utils;

import java.io.File;

public class FileUtil {
    /** Deletes the file (or folder with its contents); true when nothing is left. */
    public static boolean deleteFileSafely(File file) {
        if (file == null || !file.exists()) {
            return true;
        }
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteFileSafely(child);
            }
        }
        return file.delete();
    }

    public static boolean isExists(String path) {
        return path != null && new File(path).exists();
    }
}
