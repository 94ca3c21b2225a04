/*
 * Cleans the app's apk download folder. deleteAllFiles picks the folder, creates it if absent, and
 * removes each file whose name contains "app-" unless getUninatllApkInfo can read it as a package
 * archive.
 */
package com.draverix.wlha.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Environment;

import java.io.File;

public class FileManager {

    /**
     * Returns true only when the package manager parses the file as an archive. A null result or
     * any exception gives false, so a missing or partial file counts as unreadable.
     */
    public static boolean getUninatllApkInfo(Context context, String filePath) {
        boolean result = false;
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo info = pm.getPackageArchiveInfo(filePath, PackageManager.GET_ACTIVITIES);
            if (info != null) {
                result = true;
                MLog.i("-------------------------------", "info is not null");
            }
        } catch (Exception e) {
            e.printStackTrace();
            result = false;
            MLog.i("-------------------------------", "info is error");
        }

        return result;

    }

    public static void deleteAllFiles(Context context) {
        String APP="app";
        File apkDir;
        String root= "/"+APP+"/apks/";
        // With external storage mounted the folder is <external root>/app/apks/; otherwise it sits
        // under the data directory.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            root = Environment.getExternalStorageDirectory() + root;
        } else {
            root = Environment.getDataDirectory() + root;
        }

        apkDir = new File(root);
        if (!apkDir.exists()) {
            apkDir.mkdirs();
        }
        MLog.i("FileManage", "------------------b1");
        // listFiles returns null when the path is not a readable directory, for example if mkdirs
        // failed; then nothing is deleted.
        File[] dirFiles = apkDir.listFiles();
        if (dirFiles != null) {
            MLog.i("FileManage", "------------------b2");
            for (File f : dirFiles) {
                String path = root+f.getName();
                // Only names containing "app-" are checked; all other files are left alone.
                if (f.getName().contains(APP+"-")) {
                    if (getUninatllApkInfo(context, path)) {
                        // readable archive: keep it
                    } else {

                        f.delete();

                    }

                }

            }

        }

    }
}
