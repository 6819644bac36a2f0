/*
 * Static helpers for the reader's file work: picking cache directories, creating and deleting
 * files and folders, sizing folders and formatting byte counts, guessing a text file's charset,
 * and reading or writing raw text. getCacheDir supplies the directory for getPatchFilePath and for
 * the per-user image path, which is built on first use and kept in two static fields. createFile
 * relies on the recursive createDir to build missing parent folders. getFormatSize turns the
 * counts from getFolderSize, getDownloadSize and free space into labels. Most failures are printed
 * and turned into a fallback return value rather than thrown.
 */
package com.garvebex.read.book.cafe.novel.ui.readercore.utils;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import com.garvebex.read.book.cafe.novel.ApplicationContext;
import com.garvebex.read.book.cafe.novel.config.tool.Utils;
import com.garvebex.read.book.cafe.novel.config.tool.report.UserUtils;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileFilter;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.math.BigDecimal;

public class FileUtils {

    /**
     * Lower-case name suffixes that read() accepts for files; each is compared against the
     * lower-cased file name.
     */
    private static final String[] filters = { ".txt"};

    /**
     * Returns the array itself, so a caller that changes its elements also changes what read()
     * accepts.
     */
    public static String[] getFilters() {
        return filters;
    }

    /**
     * 创建文件夹
     *
     * @param dir
     */
    public static String createDir(String dir) {
        // Builds the path from the top down. If the parent exists, only this level is made;
        // otherwise the parent chain is first created by recursion. For /a/b/c with only /a
        // present, the call makes /a/b and then c. The absolute path is returned only on the first
        // branch. After recursion, or when an exception is caught, for example on a root path with
        // no parent, the input string comes back unchanged.
        try {
            File pFile = new File(dir);
            if (pFile.getParentFile().exists()) {
                pFile.mkdir();
                return pFile.getAbsolutePath();
            }
            String parentDir = pFile.getParentFile().getAbsolutePath();
            createDir(parentDir);
            pFile.mkdir();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return dir;
    }

    /**
     * 创建文件
     */
    public static String createFile(File pFile) {
        // Uses the same parent check as createDir, but the absolute path is returned only when the
        // parent already existed. When parents had to be made first, or creation throws, the
        // result is an empty string.
        try {
            if (pFile.getParentFile().exists()) {
                pFile.createNewFile();
                return pFile.getAbsolutePath();
            }
            String parentDir = pFile.getParentFile().getAbsolutePath();
            createDir(parentDir);
            pFile.createNewFile();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 根据缓存路径
     *
     * @param context
     * @return
     */
    public static String createRootPath(Context context) {
        // Prefers the app's external cache when external storage is mounted. It falls back to the
        // internal cache if that lookup throws or storage is absent. As a last resort it uses a
        // cafereader_cache folder under the external storage root, creating the folder if it is
        // missing.
        String cacheRootPath = "";
        if (isSdCardAvailable()) {
            try {

                // /sdcard/Android/data/<application package>/cache
                if (context.getExternalCacheDir() != null) {
                    cacheRootPath = context.getExternalCacheDir().getPath();
                }
            } catch (Exception e) {
                // /data/data/<application package>/cache
                if (context.getCacheDir() != null) {
                    cacheRootPath = context.getCacheDir().getPath();
                }
            }
        } else {
            // /data/data/<application package>/cache
            if (context.getCacheDir() != null) {
                cacheRootPath = context.getCacheDir().getPath();
            }
        }
        // Reached when neither cache directory was available, so cacheRootPath is still empty.
        if (TextUtils.isEmpty(cacheRootPath)) {
            File file = new File(Environment.getExternalStorageDirectory(),
                    "cafereader_cache");
            if (!file.exists()) {
                file.mkdirs();
            }
            cacheRootPath = file.getPath();
        }
        return cacheRootPath;
    }

    /**
     * 根据路径删除指定的目录，无论存在与否
     *
     * @param filePathAndName String 要删除的目录或文件
     * @param self            true:删除自身
     * @return boolean 返回true则表示成功删除，返回false则表示删除失败。
     */
    public static boolean deleteFolderFile(String filePathAndName, boolean self) {
        // 删除完里面所有内容
        String filePath = filePathAndName;
        // Children are always removed with self=true, so the whole tree is deleted depth first.
        // self only decides whether the starting path itself goes, which lets a caller empty a
        // folder but keep it.
        try {
            File myFilePath = new File(filePath);
            if (myFilePath.isDirectory()) {
                File[] childs = myFilePath.listFiles();
                for (File child : childs) {
                    deleteFolderFile(child.getAbsolutePath(), true);
                }
            }
            if (self) {
                if (!myFilePath.isDirectory()) { // 如果不是目录则直接删除
                    myFilePath.delete();
                } else {
                    // Lists the folder again after its children were processed, and deletes it
                    // only if nothing in it remains, so one child that fails to delete leaves all
                    // its parents in place.
                    if (myFilePath.listFiles().length == 0) {
                        myFilePath.delete(); // 删除空文件夹;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Any exception stops the walk and reports false, for example when listing a directory
            // gives no array. A true result means no exception was thrown, not that each delete
            // returned true.
            return false;
        }
        return true;
    }

    /**
     * 根据path获取缓存路径
     *
     * @param context
     * @return
     */
    public static File getCacheDir(Context context) {
        // Uses the external cache when external storage is mounted or built in (not removable),
        // then the internal cache, then the external storage root. When storage is removable and
        // not mounted, it goes straight to the internal cache.
        String cachePath;
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
                || !Environment.isExternalStorageRemovable()) {
            if (context.getExternalCacheDir() != null) {
                cachePath = context.getExternalCacheDir().getPath();
            } else {
                if (context.getCacheDir() != null) {
                    cachePath = context.getCacheDir().getPath();
                } else {
                    cachePath = Environment.getExternalStorageDirectory().getPath();
                }
            }
        } else {
            cachePath = context.getCacheDir().getPath();
        }
        return new File(cachePath);
    }

    /**
     * Guesses a file's text encoding and defaults to GBK. First the three leading bytes are
     * matched against byte order marks: FF FE gives UTF-16LE, FE FF gives UTF-16BE and EF BB BF
     * gives UTF-8. An empty file keeps GBK.
     */
    public static String getCharset(String fileName) {
        String charset = "GBK";
        byte[] first3Bytes = new byte[3];
        BufferedInputStream bis = null;
        try {
            bis = new BufferedInputStream(new FileInputStream(fileName));
            boolean checked = false;
            bis.mark(0);

            int read = bis.read(first3Bytes, 0, 3);
            if (read == -1) {
                bis.close();
                return charset; // 文件编码为 ANSI
            } else if (first3Bytes[0] == (byte) 0xFF
                    && first3Bytes[1] == (byte) 0xFE) {
                charset = "UTF-16LE"; // 文件编码为 Unicode
                checked = true;
            } else if (first3Bytes[0] == (byte) 0xFE
                    && first3Bytes[1] == (byte) 0xFF) {
                charset = "UTF-16BE"; // 文件编码为 Unicode big endian
                checked = true;
            } else if (first3Bytes[0] == (byte) 0xEF
                    && first3Bytes[1] == (byte) 0xBB
                    && first3Bytes[2] == (byte) 0xBF) {
                charset = "UTF-8"; // 文件编码为 UTF-8
                checked = true;
            }
            bis.mark(0);
            // Without a mark, the following bytes are scanned. Bytes below 0x80 are passed over,
            // and a lead byte 0xC0–0xDF followed by one continuation byte (0x80–0xBF) keeps the
            // scan going. A lead byte 0xE0–0xEF followed by two continuation bytes, such as E4 B8
            // AD, decides UTF-8. A byte of 0xF0 or more, a lone continuation byte or a broken
            // sequence ends the scan with GBK, and so does a file made only of ASCII and two-byte
            // pairs.
            if (!checked) {
                while ((read = bis.read()) != -1) {
                    if (read >= 0xF0)
                        break;
                    if (0x80 <= read && read <= 0xBF)
                        break; // 单独出现BF以下的，也算是GBK
                    if (0xC0 <= read && read <= 0xDF) {
                        read = bis.read();
                        if (0x80 <= read && read <= 0xBF)
                            continue; // 双字节 (0xC0 - 0xDF)
                        // (0x80 - 0xBF),也可能在GB编码内
                        else
                            break;
                    } else if (0xE0 <= read && read <= 0xEF) {// 也有可能出错，但是几率较小
                        read = bis.read();
                        if (0x80 <= read && read <= 0xBF) {
                            read = bis.read();
                            if (0x80 <= read && read <= 0xBF) {
                                charset = "UTF-8";
                                break;
                            } else
                                break;
                        } else
                            break;
                    }
                }
            }

            bis.close();
        } catch (Exception e) {
            e.printStackTrace();
            // On a read failure the stream is closed here, and whatever charset was chosen so far
            // is returned.
            if (bis != null) {
                try {
                    bis.close();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }

            }
        }
        return charset;
    }

    /**
     * 下载文件文件夹总大小
     *
     * @param file
     * @return
     */
    public static long getDownloadSize(File file) {
        // Sums only the direct children whose path ends in download.txt, without entering
        // subfolders. A non-directory or an unlistable folder gives 0.
        long size = 0;
        try {
            File[] fileList = file.listFiles();
            if (fileList == null) {
                return 0;
            }
            for (File mFile : fileList) {
                if (mFile.getPath().endsWith("download.txt")) {
                    size += mFile.length();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return size;
    }

    /**
     * 获取文件夹大小，递归不得太深
     *
     * @param file File类型
     * @return long
     */
    public static long getFolderSize(File file) {
        // Recursive total of file lengths, where each subdirectory adds its own sum, so a very
        // deep tree means a deep call stack. A folder that cannot be listed contributes 0.
        long size = 0;
        try {
            File[] fileList = file.listFiles();
            if (fileList == null) {
                return 0;
            }
            for (File f : fileList) {
                if (f.isDirectory()) {
                    size += getFolderSize(f);
                } else {
                    size += f.length();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return size;
    }

    /**
     * 转换文件大小单位(b/kb/mb)
     *
     * @param fileSize
     * @return
     */
    public static String getFormatSize(double fileSize) {
        // Divides by 1024 step by step and prints the first unit whose next step would fall below
        // 1, rounded half up to two decimals. 1536 gives value 1.5 and kb about 0.0015, so the
        // result is 1.50KB. 512 gives 512.0Byte, since the double is joined to the text as it is.
        // Exactly 0 gives an empty string.
        double value = fileSize / 1024;
        if (value < 1) {
            if (value == 0){
                return "";
            }
            return fileSize + "Byte";
        }
        double kb = value / 1024;
        if (kb < 1) {
            return new BigDecimal(Double.toString(value)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "KB";
        }
        double mb = kb / 1024;
        if (mb < 1) {
            return new BigDecimal(Double.toString(kb)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "MB";
        }
        double gb = mb / 1024;
        if (gb < 1) {
            return new BigDecimal(Double.toString(mb)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "GB";
        }
        // Sizes of 1024 GB or more end up here and are labelled TB.
        return new BigDecimal(gb).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "TB";
    }

    /***
     * 临时读取补丁的路径
     *
     * @return
     */
    public static String getPatchFile() {
        // Deletes any existing file at the patch path and creates an empty one, so each call
        // starts from an empty file. An IOException is printed, and the path is still returned.
        File file = new File(getPatchFilePath());
        try {
            if (file.exists()) {
                file.delete();
            }
            file.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return file.getPath();
    }

    /**
     * 设置补丁保存地址
     *
     * @return
     */
    public static String getPatchFilePath() {
        // Joins the fixed name ps7z to the directory that getCacheDir picks for the application
        // context.
        return FileUtils.getCacheDir(ApplicationContext.Companion.context()).getPath() + "/ps7z";
    }

    /**
     * 获取外部存储可用空间大小
     *
     * @return
     */
    public static String getReadSystem() {
        // Free bytes on the external storage root, formatted by getFormatSize.
        return getFormatSize(Environment.getExternalStorageDirectory().getFreeSpace());
    }

    /**
     * Both fields are set together by initUserStoragePath. Once the image path is non-empty, it is
     * reused for later calls.
     */
    private static String ROOT_PATH = null;
    private static String RESOURCE_USER_IMAGE_CACHE_PATH = null;

    public static String getUserIamgePath(Context context) {
        // Built on first use. If the current user id is blank, the path stays null, so this call
        // returns null and the next call tries again.
        if (TextUtils.isEmpty(RESOURCE_USER_IMAGE_CACHE_PATH)) {
            initUserStoragePath(context, UserUtils.getUserId());
        }
        return RESOURCE_USER_IMAGE_CACHE_PATH;
    }

    private static void initUserStoragePath(Context context, String uid) {
        ROOT_PATH = FileUtils.getCacheDir(context).getPath();
        if (Utils.isNotBlank(uid)) {
            // The layout is <cache dir>/<uid>/image, so user 42 gets .../42/image, and mkdirs
            // creates every missing level.
            RESOURCE_USER_IMAGE_CACHE_PATH = ROOT_PATH + File.separator + uid + File.separator + "image";
            new File(RESOURCE_USER_IMAGE_CACHE_PATH).mkdirs();
        }
    }

    /**
     * Counts storage as available when it is mounted, writable or read-only, and a root directory
     * is reported. An empty state string or any exception gives false.
     */
    public static boolean isSdCardAvailable() {
        try {
            boolean sdCardExist = false;
            // SD card mounted, either writable or read-only
            String storageState = Environment.getExternalStorageState();
            if (storageState != null && storageState.length() > 0) {
                sdCardExist = storageState.equals(Environment.MEDIA_MOUNTED)
                        || storageState.equals(Environment.MEDIA_MOUNTED_READ_ONLY);

                sdCardExist = sdCardExist && Environment.getExternalStorageDirectory() != null;
            }
            return sdCardExist;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 保存内容
     *
     * @param path
     * @param contents
     * @param b
     */
    public static void writeFile(String path, String contents, boolean b) {
        // b selects append (true) or overwrite (false). The string is encoded with the platform
        // default charset, not with a charset that getCharset might detect.
        FileOutputStream fos = null;
        try {
            // Booleans also a text for how the operation, if true,
            // is written to the file, appended at the end of the document, if
            // not set to true, the default is false,
            // Said to the file was written after the overwrite operation
            fos = new FileOutputStream(path, b);
            byte[] bs = contents.getBytes();
            fos.write(bs);
            fos.close();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Closes the stream when the write threw before the close inside the try.
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public static File[] read(File file) {
        // Lists a directory's subfolders plus files whose lower-cased name ends with a suffix in
        // filters, so Book.TXT is kept. A path that is not a directory gives null, not an empty
        // array.
        if (file.isDirectory()) {
            return file.listFiles(new FileFilter() {
                @Override
                public boolean accept(File file) {
                    if (file.isDirectory()) {
                        return true;
                    }
                    if (file.isFile()) {
                        for (int i = 0; i < filters.length; i++) {
                            if (file.getName().toLowerCase()
                                    .endsWith(filters[i])) {
                                return true;
                            }
                        }
                    }
                    return false;
                }
            });
        }
        return null;
    }

    /**
     * 第几节 开始读取多少个字节
     *
     * @param file
     * @param seek
     * @param len
     * @return
     */
    public static String readString(File file, int seek,
                                    int len) {

        DataInputStream dateTxt = null;

        ByteArrayOutputStream bos = null;
        try {

            // Skips seek bytes, then makes a single read of up to len bytes and decodes them as
            // UTF-8. With seek 100 and len 50 on a 120-byte file, 20 bytes come back. Reading at
            // end of file, or any exception, returns null.
            dateTxt = new DataInputStream(new FileInputStream(file));
            bos = new ByteArrayOutputStream();
            // Skip to a few characters
            dateTxt.skip(seek);
            // Read the particular text
            byte[] buffer = new byte[len];
            int bytesRead = dateTxt.read(buffer, 0, len);
            if (bytesRead != -1) {
                bos.write(buffer, 0, bytesRead);

            } else {
                bos.close();
                dateTxt.close();
                return null;
            }

            dateTxt.close();
            return bos.toString("UTF-8");
        } catch (Exception e) {
        }
        return null;
    }

}
