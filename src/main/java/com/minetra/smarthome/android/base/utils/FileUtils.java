/*
 * Stores and loads bitmaps, serialized lists and raw bytes under app-specific directories on
 * external and internal storage, and offers helpers to create, list, rename and delete files and
 * folders. init must run first: it records the Context and fills fileDir, cacheDir, cacheDir2 and
 * bmpDir, which many static methods read. envIsOk and strSDPath are fixed once when the class
 * loads. Writers and readers come in pairs that share a path layout and an end marker:
 * saveBmp2Local with getBmpFromLocal, saveData2Local with getDataFromCache, saveStorage2SDCard
 * with getStorageEntities, and saveBitmapToSDCard with getBmpFromSDCard. Failures are mostly
 * printed and turned into null, false or an empty list rather than thrown.
 */
package com.minetra.smarthome.android.base.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import com.tuya.smart.android.common.utils.L;

import java.io.ByteArrayOutputStream;
import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.List;

public class FileUtils {

    /**
     * Set only by init. saveBitmapToSDCard and copyResourceFile dereference it, so calling them
     * before init fails with a NullPointerException.
     */
    private static Context mContext;

    public static final String appName = "/SmartHome";
    public static final String BMP = "/Bitmap/";
    public static final String CACHE = "/Cache/";
    private final static String FOLDER_NAME = "/SnapShotImage";
    /**
     * bmp_format and picFormat must agree: files are encoded as PNG and named with .png, and the
     * readers rebuild paths with picFormat.
     */
    public static final Bitmap.CompressFormat bmp_format = Bitmap.CompressFormat.PNG;
    public static final String picFormat = ".png";
    public static final String TAG = "FileUtils";
    /**
     * The four directory strings stay null until init, so methods that use them before then build
     * wrong paths.
     */
    public static String bmpDir = null;
    public static String cacheDir = null;
    public static String cacheDir2 = null;
    public static String fileDir = null;
    /**
     * Evaluated once at class load, so a card mounted or removed later is not noticed through this
     * flag. isSDCardValid and the instance saveBitmapToSDCard query the mount state on every call
     * instead.
     */
    public static boolean envIsOk = Environment.getExternalStorageState().equals(
            Environment.MEDIA_MOUNTED);
    public static String strSDPath = Environment.getExternalStorageDirectory().toString();

    /**
     * Must run before the path-based helpers. Each directory string ends with two separators,
     * which java.io.File collapses when paths are built from them. cacheDir2 is the same internal
     * files directory as fileDir, while cacheDir is the external cache directory, so
     * saveData2Local and saveData2Cache write to different places.
     */
    public static void init(Context context) {
        mContext = context;
        String separtor = File.separator + File.separator;
        fileDir = context.getFilesDir() + separtor;
        cacheDir = context.getExternalCacheDir() + separtor;
        cacheDir2 = fileDir;
        bmpDir = strSDPath + appName + BMP;
    }

    /**
     * Returns a File handle for name.png in bmpDir without creating the file itself; only the
     * directory is made. Returns null when external storage was not mounted at class load.
     */
    public static File getTempPicFile(String name) {
        if (!envIsOk) {
            return null;
        }
        File tmpDir = new File(FileUtils.bmpDir);
        if (!tmpDir.exists()) {
            tmpDir.mkdirs();
        }

        File tmpFile = new File(tmpDir, name + picFormat);
        return tmpFile;
    }

    public static String saveBmp2Local(String bmp_name, Bitmap bmp) {
        if (!envIsOk) {
            return null;
        }

        File tmpDir = new File(bmpDir);
        if (!tmpDir.exists()) {
            tmpDir.mkdirs();
        }

        FileOutputStream fos = null;
        // An existing image with the same name is overwritten. The method returns the path
        // bmpDir/bmp_name.png, or null on any failure.
        File imgF = new File(tmpDir, bmp_name + picFormat);
        try {
            imgF.createNewFile();
            fos = new FileOutputStream(imgF);
            // PNG is lossless, so the quality value 90 has no effect here.
            bmp.compress(FileUtils.bmp_format, 90, fos);
            fos.flush();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            try {
                if (fos != null) {
                    fos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return imgF.toString();
    }

    public static Bitmap getBmpFromLocal(String filename) {
        Bitmap bitmap = null;
        if (filename == null || filename.isEmpty())
            return bitmap;

        if (!envIsOk) {
            return bitmap;
        }

        // The path mirrors saveBmp2Local, so filename is the bare name without an extension. For
        // example, "cam1" resolves to bmpDir + "cam1.png". decodeStream yields null for unreadable
        // image data.
        String path = bmpDir + filename + picFormat;
        File file = new File(path);
        if (!file.exists()) {
            return bitmap;
        }

        FileInputStream fis = null;
        try {
            fis = new FileInputStream(file);
            bitmap = BitmapFactory.decodeStream(fis);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } finally {
            try {
                if (fis != null) {
                    fis.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return bitmap;
    }

    /**
     * Copies the stream to file in 8 KB chunks, overwriting earlier content. It then closes both
     * the output and the caller's input stream, so is cannot be reused afterwards. Errors are
     * printed, not reported to the caller.
     */
    public static void InStream2File(InputStream is, File file) {
        try {
            if (!file.exists()) {

                file.createNewFile();
            }
            FileOutputStream fos = new FileOutputStream(file);
            byte[] buffer = new byte[8 * 1024];
            int len = 0;
            while ((len = is.read(buffer, 0, buffer.length)) != -1) {
                fos.write(buffer, 0, len);
            }
            fos.close();
            is.close();
            L.d(TAG, "file path = " + file.getPath());

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    /**
     * Reads one byte at a time until the end of the stream and does not close is; the caller keeps
     * ownership of it.
     */
    public static byte[] InputStreamToByte(InputStream is) throws IOException {
        ByteArrayOutputStream bytestream = new ByteArrayOutputStream();
        int ch;
        while ((ch = is.read()) != -1) {
            bytestream.write(ch);
        }
        byte imgdata[] = bytestream.toByteArray();
        bytestream.close();
        return imgdata;
    }

    /**
     * objs must actually be an ArrayList. The cast sits outside the try, so any other List type
     * throws ClassCastException to the caller. The file in cacheDir is replaced on each call.
     */
    public static void saveData2Local(String filename, List objs) {

        if (!envIsOk)
            return;

        ArrayList tmpDevList = (ArrayList) objs;

        File tmpDir = new File(cacheDir);
        if (!tmpDir.exists()) {
            tmpDir.mkdirs();
        }

        ObjectOutputStream objOut = null;
        FileOutputStream fis = null;
        File cacheF = new File(tmpDir, filename);
        try {
            fis = new FileOutputStream(cacheF);
            objOut = new ObjectOutputStream(fis);
            objOut.writeObject(tmpDevList);
            // A trailing null marks the end of the stream, the same convention getStorageEntities
            // loops on. getDataFromCache reads only the first object and never reaches the marker.
            objOut.writeObject(null);
            objOut.flush();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (objOut != null) {
                    objOut.close();
                }
                if (fis != null) {
                    fis.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Reads the list written by saveData2Local from cacheDir. It returns an empty list when the
     * file is missing, empty (EOFException) or unreadable. Because the cast is unchecked, a wrong
     * T only fails when the elements are used.
     */
    public static <T> List<T> getDataFromCache(String filename) {
        File cacheF = null;
        cacheF = new File(cacheDir, filename);
        ArrayList<T> needToExport = new ArrayList();
        ObjectInputStream objIn = null;
        FileInputStream fos = null;
        try {

            if (!cacheF.exists()) {
                // The finally block still runs on this early return and on the one below, closing
                // whichever streams were opened.
                return needToExport;
            }

            fos = new FileInputStream(cacheF.toString());
            try {
                objIn = new ObjectInputStream(fos);
                needToExport = (ArrayList<T>) objIn.readObject();

            } catch (EOFException ex) {
                return needToExport;
            } catch (Exception e) {
                e.printStackTrace();
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (objIn != null) {
                    objIn.close();
                }
                if (fos != null) {
                    fos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return needToExport;
    }

    /**
     * Uses the same format as saveData2Local, but the file goes to cacheDir2, the internal files
     * directory. getDataFromCache reads cacheDir, not this directory, and removeFile2 is the
     * matching delete.
     */
    public static void saveData2Cache(String filename, List objs) {

        if (!envIsOk)
            return;

        ArrayList tmpDevList = (ArrayList) objs;

        File tmpDir = new File(cacheDir2);
        if (!tmpDir.exists()) {
            tmpDir.mkdirs();
        }

        ObjectOutputStream objOut = null;
        FileOutputStream fis = null;
        File cacheF = new File(tmpDir, filename);
        try {
            fis = new FileOutputStream(cacheF);
            objOut = new ObjectOutputStream(fis);
            objOut.writeObject(tmpDevList);
            objOut.writeObject(null);
            objOut.flush();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (objOut != null) {
                    objOut.close();
                }
                if (fis != null) {
                    fis.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Writes bitmap as fileFolder/filename.png under the SmartHome folder on external storage and
     * returns that path. It returns null if storage was not mounted at class load or if writing
     * fails. A failed folder creation is only logged; the write that follows then fails and yields
     * null.
     */
    public static String saveBitmapToSDCard(Bitmap bitmap, String filename, String fileFolder) { // 照片保存在设备指定文件夹下
        String fileName = null;
        if (!envIsOk)
            return null;
        String folderString = strSDPath + appName + "/" + fileFolder;
        boolean ret = isFolderExists(folderString);
        if (!ret) {
            L.e(TAG, "创建文件夹失败!");
        }
        FileOutputStream fos = null;
        File tempFile = null;
        try {
            tempFile = new File(folderString, filename + picFormat);
            fileName = tempFile.toString();
            fos = new FileOutputStream(fileName);
            bitmap.compress(bmp_format, 90, fos);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            try {
                if (fos != null) {
                    fos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        // After writing, the bitmap is also inserted into the MediaStore image collection. A
        // media-scan broadcast for the new file then asks the scanner to index it. Both steps need
        // mContext, which init sets.
        MediaStore.Images.Media.insertImage(mContext.getContentResolver(), bitmap,
                fileName, null);
        Intent intent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
        intent.setData(Uri.fromFile(tempFile));
        mContext.sendBroadcast(intent);
        return fileName;
    }

    public static Bitmap getBmpFromSDCard(String filename, String fileFolder) {
        Bitmap bitmap = null;
        if (!envIsOk)
            return bitmap;
        // Builds the same path as saveBitmapToSDCard: folder "photos" and name "a" give
        // strSDPath/SmartHome/photos/a.png. A directory with that name is rejected by the isFile
        // check.
        String path = strSDPath + appName + "/" + fileFolder + "/" + filename + picFormat;
        File file = new File(path);
        if (!file.exists()) {
            return bitmap;
        }
        if (!file.isFile()) {
            return bitmap;
        }
        FileInputStream fis = null;
        try {
            fis = new FileInputStream(path);
            bitmap = BitmapFactory.decodeStream(fis);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } finally {
            try {
                if (fis != null) {
                    fis.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return bitmap;
    }

    /**
     * Lists only the names of regular files directly in path, without recursion or full paths;
     * subdirectories are logged and skipped. It returns null, not an empty list, when path is
     * missing or cannot be listed, so callers must check for null.
     */
    public static List<String> getFileNameList(String path) {
        List<String> files = new ArrayList<String>();
        File fi = new File(path);
        if (!fi.exists()) {
            L.e(TAG, path + "not exists");
            return null;
        }

        File files2[] = fi.listFiles();
        if (files2 == null) {
            return null;
        }
        for (int i = 0; i < files2.length; i++) {
            File f = files2[i];
            if (f.isDirectory()) {
                L.e(TAG, f.getName() + "[目录]");
            } else {
                files.add(f.getName());
                L.e(TAG, f.getName());
            }
        }

        return files;
    }

    /**
     * 判断文件夹是否存在 不存在则创建
     *
     * @param folderPath
     */
    public static boolean isFolderExists(String folderPath) {
        // Returns true even when folderPath exists as an ordinary file, so true does not guarantee
        // a directory.
        boolean ret = true;
        File file = new File(folderPath);
        if (file.exists()) {

        } else {
            ret = file.mkdirs();
        }
        return ret;
    }

    /**
     * Creates path one level at a time with mkdir and returns false at the first level that
     * neither exists nor can be made.
     */
    public static boolean createDir(String path) {
        File dir = new File(path);
        if (dir.exists()) {
            return true;
        } else {
            // 不存在，则一个一个的建立
            String[] dirArray = path.split("/");
            StringBuffer sb = new StringBuffer();
            for (int i = 0; i < dirArray.length; i++) {
                sb.append("/");
                sb.append(dirArray[i]);
                String sbStr = sb.toString();
                File dirTemp = new File(sbStr);
                if (dirTemp.exists()) {
                    continue;
                } else {
                    if (dirTemp.mkdir()) {
                        continue;
                    } else {
                        return false;
                    }
                }
            }
            return true;
        }
    }

    /**
     * Writes buff to SmartHome/fileName on external storage, appending when isAppend is true and
     * overwriting otherwise. The parent folder is not created here, and envIsOk is not consulted.
     * Returns false for a null buff or on any I/O error.
     */
    public static boolean saveRecvFile(byte[] buff, String fileName, boolean isAppend) {
        if (strSDPath != null && buff != null) {
            StringBuffer sb = new StringBuffer(strSDPath)
                    .append(appName).append('/')
                    .append(fileName);
            try {
                File file = new File(sb.toString());
                // 创建FileOutputStream对象
                FileOutputStream outputStream = new FileOutputStream(file, isAppend);
                // 写入内容
                outputStream.write(buff, 0, buff.length);
                System.out.println("文件写入成功");
                // 关闭文件输出流
                outputStream.close();
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                return false;
            } catch (IOException e) {
                e.printStackTrace();
                return false;
            }
            return true;
        }
        return false;
    }

    /**
     * 把原来的file名字改成新的file名字
     *
     * @param SDPath      必须在SD卡写权限情况下，才可以进行文件读写。
     * @param oldFileName
     * @param newFileName
     * @return
     */
    public static String renameFile(String SDPath, String suffix, String oldFileName, String newFileName) {
        // suffix is appended to both names, so ("/sd", ".png", "a", "b") renames /sd/a.png to
        // /sd/b.png. Null is returned whenever renameTo reports failure, including when the source
        // is missing.
        File oldFile = new File(SDPath, oldFileName + suffix);
        File newFile = new File(SDPath, newFileName + suffix);
        if (!oldFile.renameTo(newFile)) {
            return null;
        }
        return newFile.toString();
    }

    /**
     * 删除照片文件
     *
     * @param name
     */
    public static void deleteBmp(String name) {
        // name is the bare name as used by saveBmp2Local. A missing file is silently ignored.
        File file = new File(bmpDir + name + picFormat);
        if (file.exists()) {
            file.delete();
        }
    }

    public static void removeDataFile(String path, String filename) {
        // Uses plain concatenation, so path needs a trailing separator: "/x" and "y" give /xy
        // rather than /x/y.
        File cacheFile = new File(path + filename);
        if (cacheFile.exists())
            cacheFile.delete();
    }

    public static void removeFile(String filename) {
        // Pairs with saveData2Local; removeFile2 below pairs with saveData2Cache.
        File cacheFile = new File(cacheDir + filename);
        if (cacheFile.exists())
            cacheFile.delete();
    }

    public static void removeFile2(String filename) {
        File cacheFile = new File(cacheDir2 + filename);
        if (cacheFile.exists())
            cacheFile.delete();
    }

    /**
     * Serializes one object, followed by a null end marker, to SmartHome/Cache/filename on
     * external storage. Any previous content is overwritten, and errors are only printed.
     */
    public static void saveStorage2SDCard(Object obj, String filename) {
        if (!envIsOk)
            return;
        ObjectOutputStream objOut = null;
        FileOutputStream fis = null;
        String cacheDirPath = strSDPath + appName + CACHE;
        String cacheFilePath = cacheDirPath + filename;
        try {
            File tmpDir = new File(cacheDirPath);
            if (!tmpDir.exists()) {
                tmpDir.mkdirs();
            }

            File cacheF = new File(cacheFilePath);
            if (!cacheF.exists()) {
                cacheF.createNewFile();
            }
            fis = new FileOutputStream(cacheF.toString());
            objOut = new ObjectOutputStream(fis);
            objOut.writeObject(obj);// 写入Object
            objOut.writeObject(null);// 写入结束标识
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (objOut != null) {
                    objOut.close();
                }
                if (fis != null) {
                    fis.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * dir is the file name that was given to saveStorage2SDCard. Objects are read until the null
     * end marker and the last one is kept, so each object must be an ArrayList. A cast failure, or
     * a stream without the marker, is caught and leaves either the last list read or an empty
     * list.
     */
    public static ArrayList getStorageEntities(String dir) {
        String cacheFileDirPath = strSDPath + appName + CACHE + dir;
        ArrayList needToExport = new ArrayList();

        ObjectInputStream objIn = null;
        FileInputStream fos = null;
        try {
            File cacheF = new File(cacheFileDirPath);
            if (!cacheF.exists()) {
                return needToExport;
            }

            fos = new FileInputStream(cacheF.toString());
            objIn = new ObjectInputStream(fos);

            Object obj = null;
            while ((obj = objIn.readObject()) != null) {
                needToExport = (ArrayList) obj;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (objIn != null) {
                    objIn.close();
                }
                if (fos != null) {
                    fos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return needToExport;
    }

    /**
     * Removes the whole SmartHome folder by running an external rm -r process and blocking until
     * it exits. If the wait is interrupted, the exception is printed and the wait is abandoned.
     */
    private void clearResource() {
        Process process;
        try {
            String cmd[] = {"rm", "-r", strSDPath + appName};
            process = Runtime.getRuntime().exec(cmd);
            try {
                process.waitFor();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs an external mkdir for the SmartHome folder and waits for it to exit. Unlike mkdirs,
     * this does not create missing parent folders.
     */
    private void buildResource() {
        Process process;
        try {
            String cmd[] = {"mkdir", strSDPath + appName};
            process = Runtime.getRuntime().exec(cmd);
            try {
                process.waitFor();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Copies the raw resource IdRrc to TargetFile in 32 KB chunks, overwriting the target. It
     * needs mContext from init, and exceptions propagate to the caller.
     */
    private void copyResourceFile(int IdRrc, String TargetFile)
            throws IOException {
        InputStream inputStream = mContext.getResources().openRawResource(
                IdRrc);
        FileOutputStream fileOutputStream = new FileOutputStream(TargetFile);
        byte[] buf = new byte[1024 * 32];
        int read;

        while ((read = inputStream.read(buf)) != -1) {
            fileOutputStream.write(buf, 0, read);
        }
        inputStream.close();
        fileOutputStream.close();
    }


    /**
     * Unlike the static variant, this checks the mount state live, saves to SnapShotImage under
     * the storage root, uses filename exactly as given with no extension added, and skips the
     * media scan. fileName is assigned before the stream opens, so null comes back only when
     * storage is not mounted.
     */
    public String saveBitmapToSDCard(String filename, Bitmap bitmap) { // 照片保存在设备指定文件夹下
        String fileName = null;
        if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {
            String folderString = Environment.getExternalStorageDirectory()
                    + FOLDER_NAME;
            boolean ret = createDir(folderString);
            if (!ret) {
                L.e(TAG, "创建文件夹失败!");
            }
            FileOutputStream fos = null;
            try {
                File tempFile = new File(folderString, filename);
                fileName = tempFile.toString();
                fos = new FileOutputStream(fileName);
                bitmap.compress(Bitmap.CompressFormat.PNG, 90, fos);
                fos.close();
            } catch (Exception ex) {
                L.e(TAG, ex.toString());
            } finally {
                try {
                    if (fos != null) {
                        fos.close();
                    }
                } catch (IOException e) {
                    L.e(TAG, e.toString());
                }
            }
        }
        return fileName;
    }

    /**
     * @param resourceid 目录名的字符串资源, eg /SmartHome
     * @param cxt
     * @return
     */
    public static String createDir(int resourceid, Context cxt) {
        StringBuilder stringBuffer = new StringBuilder();
        if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {
            stringBuffer.append(Environment.getExternalStorageDirectory().getPath());
            stringBuffer.append(cxt.getResources().getString(resourceid));

            File f = new File(stringBuffer.toString());
            if (!f.exists()) {
                f.mkdirs();
            }
        } else {
            return null;
        }
        return stringBuffer.toString();
    }

    /**
     * 删除文件
     * dir是要删除的文件目录
     */
    public static void deltree(File dir) throws FileNotFoundException {
        if (dir.exists() && dir.isDirectory()) { //判断是文件还是目录
            empty(dir);
            dir.delete();
        } else {
            throw new FileNotFoundException("dir now Found!");
        }
    }

    /**
     * dir是要删除的文件目录
     */
    public static void delFile(File dir) {
        if (dir.exists()) {
            dir.delete();
        } else {
            L.e(TAG, "dir now Found!");
        }
    }

    /**
     * 清空一个目录
     * @param dir
     */
    public static void empty(File dir) throws FileNotFoundException {

        if (dir.exists() && dir.isDirectory()) {
            File[] allfile = dir.listFiles();
            for (int i = 0; i < allfile.length; i++) {
                if (allfile[i].isDirectory()) {
                    deltree(allfile[i]); // 递归删除目录中的子目录下
                } else {
                    allfile[i].delete(); // 目录下的文件直接删除
                }
            }
        } else throw new FileNotFoundException("dir now Found!");

    }

    /**
     * Queries the mount state on every call, unlike the envIsOk flag.
     */
    public static boolean isSDCardValid() {
        return Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED);
    }

    /**
     * name is a full file path; the bitmap is written as JPEG at quality 90, replacing any
     * existing file. Returns true when compress, flush and close all finish without throwing. A
     * null or empty name gives false without touching storage.
     */
    public static boolean saveImage(String name, Bitmap bitmap) {
        if (name != null && name.length() > 0) {
            FileOutputStream out = null;
            try {
                out = new FileOutputStream(name, false);
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
                out.flush();
                out.close();
                return true;
            } catch (Exception e) {
                System.out.println("saveImage(.): " + e.getMessage());
            } finally {
                try {
                    if (out != null) {
                        out.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return false;
    }


}
