/*
 * Resolves and manages the app's cache directories. Each public getter passes a category to
 * resolveDir, which picks a folder under the external storage root when media is mounted and
 * otherwise the app's internal cache directory, creating it on demand. The mount state is checked
 * on every call, so one getter can return different paths at different times. The class also reads
 * and writes whole text files as cache entries. It sums and formats the total cache size, and it
 * clears both roots plus Glide's photo cache by recursive deletion.
 */
package com.melvebex.csh.util;

import android.os.Environment;
import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.melvebex.csh.CSHApplication;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.math.BigDecimal;

/**
 * 缓存 图片缓存
 */

public class CacheUtils {

    /**
     * Joined with the platform separator, so it forms two nested folders under the external
     * storage root.
     */
    private static final String appCacheName = "58che" + File.separator + "csh";

    public static String getCarModeDir() {
        // Only the category folder is created by resolveDir; the trailing subfolder name is
        // appended as text and not created here.
        return resolveDir("car_mode") + File.separator + "car_mode";
    }

    public static String getLoopDir() {
        return resolveDir("home") + File.separator + "loop";
    }

    public static String getDataDir() {
        return resolveDir("home") + File.separator + "data";
    }

    public static String getLogDir() {
        return resolveDir("log");
    }

    public static String getDownloadDir() {
        return resolveDir("download");
    }

    public static String getPicCacheDir() {
        return resolveDir("cache" + File.separator + "pic");
    }

    public static String getClipPicDir() {
        return resolveDir("clip_pic");
    }

    public static String getNewVersionApkPath() {
        // An empty category resolves to the cache root itself, so the file path sits directly in
        // the root.
        return resolveDir("") + File.separator + "newVersion.apk";
    }

    /**
     * 外部存储（如有）或内部存储路径
     */
    private static String resolveDir(String category) {
        return isExternalStorageMounted() ? getExternalDir(category) : getInternalDir(category);
    }

    /**
     * 检测外部存储设备可用状态
     */
    private static boolean isExternalStorageMounted() {
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    }

    /**
     * 获取内部存储路径
     */
    private static String getInternalDir(String category) {
        StringBuilder sb = new StringBuilder();
        sb.append(CSHApplication.getInstance().getCacheDir().getAbsolutePath()).append(File.separator)
                .append(category);
        File dir = new File(sb.toString());
        if (!dir.exists()) {
            // mkdirs also creates missing parents; when creation fails the result is an empty
            // string, never null.
            return dir.mkdirs() ? dir.getAbsolutePath() : "";
        } else {
            return dir.getAbsolutePath();
        }
    }

    /**
     * 获取外部存储路径
     */
    private static String getExternalDir(String category) {
        StringBuilder sb = new StringBuilder();
        sb.append(Environment.getExternalStorageDirectory().getAbsolutePath()).append(File.separator)
                .append(appCacheName).append(File.separator)
                .append(category);
        File dir = new File(sb.toString());
        if (!dir.exists()) {
            return dir.mkdirs() ? dir.getAbsolutePath() : "";
        } else {
            return dir.getAbsolutePath();
        }
    }

    /**
     * 若为文件则删除，若为文件夹则递归删除
     */
    public static void deleteRecursive(File fileOrDirectory) {
        // Files and empty directories are deleted directly. Otherwise each child is removed
        // depth-first, and then the directory itself is deleted once it is empty.
        if (fileOrDirectory.isFile() || fileOrDirectory.list().length == 0) {
            fileOrDirectory.delete();
        } else {
            for (File child : fileOrDirectory.listFiles()) {
                deleteRecursive(child);
                child.delete();
            }
            if (fileOrDirectory.exists()) {
                fileOrDirectory.delete();
            }
        }
    }

    /**
     * 文件是否存在，若存在，读取缓存
     */
    public static String readCache(String path) {
        // Stays null when the file is missing or reading throws; an existing empty file yields an
        // empty string.
        String content = null;
        File file = new File(path);
        if (file.exists()) {
            try (BufferedReader br = new BufferedReader(new FileReader(path))) {
                StringBuilder sb = new StringBuilder();
                String line;
                while ((line = br.readLine()) != null) {
                    // readLine drops line terminators, so lines "a" and "b" come back as "ab".
                    sb.append(line);
                }
                content = sb.toString();
            } catch (Exception e) {
                Logger.error(e);
            }
            if (TextUtils.isEmpty(content)) {
                Logger.log("***NOT CACHE***");
            } else {
                Logger.log("***READ CACHE***\r\n" + content);
            }
        }
        return content;
    }

    /**
     * 写入缓存
     */
    public static Boolean writeCache(String path, String content) {
        Boolean written = false;
        // FileWriter truncates any existing file. Returns true only after write, flush and close all
        // succeed; any exception yields false, and the file is closed either way.
        try (BufferedWriter bw = new BufferedWriter(new FileWriter(path))) {
            // A null content throws here and is caught, returning false, after FileWriter has
            // already created or truncated the file.
            bw.write(content.toCharArray());
            bw.flush();
            Logger.log("***WRITE CACHE***::" + content);
            written = true;
        } catch (Exception e) {
            Logger.error(e);
        }
        return written;
    }

    /**
     * 获取总缓存大小
     */
    public static String getTotalCacheSize() {
        // Passing an empty category makes getInternalDir create the root if it is absent, so
        // measuring can create an empty directory.
        long internalSize = calculateSize(new File(getInternalDir("")));
        long externalSize = isExternalStorageMounted() ? calculateSize(new File(getExternalDir(""))) : 0;
        return formatSize(internalSize + externalSize);
    }

    /**
     * 清除缓存
     */
    public static void clearCache() {
        // The roots themselves are deleted; the next getter call recreates whichever directory it
        // needs.
        File internalDir = new File(getInternalDir(""));
        if (internalDir.exists()) {
            deleteRecursive(internalDir);
        }
        if (isExternalStorageMounted()) {
            File externalDir = new File(getExternalDir(""));
            if (externalDir.exists()) {
                deleteRecursive(externalDir);
            }
        }
        File glidePath = Glide.getPhotoCacheDir(DensityUtil.getContext());
        if (glidePath.exists()) {
            deleteRecursive(glidePath);
        }
    }

    /**
     * 获取文件大小
     */
    public static long calculateSize(File f) {
        // Sums file lengths, recursing into subdirectories. If f is a plain file, listFiles gives
        // null, and the exception is caught, so the result is 0. A failure partway keeps the
        // partial sum.
        long size = 0;
        if (f != null && f.exists()) {
            try {
                File flist[] = f.listFiles();
                for (int i = 0; i < flist.length; i++) {
                    if (flist[i].isDirectory()) {
                        size = size + calculateSize(flist[i]);
                    } else {
                        size = size + flist[i].length();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return size;
    }

    /**
     * 文件大小格式化
     */
    public static String formatSize(double size) {
        String formatSize;
        if (0D == size) {
            formatSize = "0K";
        } else {
            // Divides by 1024 until the value drops below the next unit. For example, 1536 bytes
            // gives ksize 1.5 and msize under 1, so the result is "1.5K". 3221225472 bytes gives
            // gsize 3, so the result is "3G".
            double ksize = size / 1024D;
            double msize = ksize / 1024D;
            if (msize < 1) {
                // Double.toString gives a short decimal before rounding to two places half-up.
                // Trailing zeros are stripped, so 1024 bytes gives "1K", and 100 bytes gives
                // 0.09765625, rounded to "0.1K".
                formatSize = new BigDecimal(Double.toString(ksize)).setScale(2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString() + "K";
            } else {
                double gsize = msize / 1024D;
                if (gsize < 1) {
                    formatSize = new BigDecimal(Double.toString(msize)).setScale(2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString() + "M";
                } else {
                    double tsize = gsize / 1024D;
                    if (tsize < 1) {
                        formatSize = new BigDecimal(Double.toString(gsize)).setScale(2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString() + "G";
                    } else {
                        formatSize = new BigDecimal(tsize).setScale(2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString() + "T";
                    }
                }
            }
        }
        return formatSize;
    }

    public static String getQrCodeDir() {
        return resolveDir("qr_code");
    }
}
