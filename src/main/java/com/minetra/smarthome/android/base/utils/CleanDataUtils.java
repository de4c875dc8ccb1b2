/*
 * Adds up file sizes recursively under the internal cache folder and, while external storage is
 * mounted, the external one, then turns the byte count into K, M or G text. Clearing walks the
 * same roots with the same mount check and deletes everything inside them, keeping the root
 * folders themselves.
 */
package com.minetra.smarthome.android.base.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.math.BigDecimal;

/**
 * The app's cache folders (internal and, when mounted, external): their size and clearing them.
 */
public class CleanDataUtils {

    /**
     * @return the size with two decimals and a unit letter, e.g. "0.00K", "12.50K", "3.20M"
     */
    public static String getTotalCacheSize(Context context) throws Exception {
        long size = getFolderSize(context.getCacheDir());
        if (isExternalMounted()) {
            // getExternalCacheDir can still return null; getFolderSize counts null as 0 bytes.
            size += getFolderSize(context.getExternalCacheDir());
        }
        return getFormatSize(size);
    }

    public static void clearAllCache(Context context) {
        deleteContents(context.getCacheDir());
        if (isExternalMounted()) {
            deleteContents(context.getExternalCacheDir());
        }
    }

    private static boolean isExternalMounted() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    private static long getFolderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        // listFiles returns null for an unreadable folder or an I/O error; such a folder counts as
        // 0 bytes instead of failing.
        if (children != null) {
            for (File child : children) {
                size += getFolderSize(child);
            }
        }
        return size;
    }

    private static void deleteContents(File dir) {
        if (dir == null || !dir.isDirectory()) {
            return;
        }
        File[] children = dir.listFiles();
        if (children == null) {
            return;
        }
        // A folder's children are emptied before the folder's own delete, since a non-empty folder
        // can't be deleted; a failed delete is ignored and the walk goes on.
        for (File child : children) {
            if (child.isDirectory()) {
                deleteContents(child);
            }
            child.delete();
        }
    }

    private static String getFormatSize(long bytes) {
        // Example: 1536 bytes is 1.5 K, giving "1.50K"; 3355443 bytes is about 3276.8 K, at least
        // 1024, so it becomes 3.2 M and "3.20M"; under 1024 bytes still shows as a K fraction, 512
        // giving "0.50K".
        double kb = bytes / 1024d;
        if (kb < 1024) {
            return scale(kb) + "K";
        }
        double mb = kb / 1024d;
        if (mb < 1024) {
            return scale(mb) + "M";
        }
        return scale(mb / 1024d) + "G";
    }

    private static String scale(double value) {
        return new BigDecimal(value).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }
}
