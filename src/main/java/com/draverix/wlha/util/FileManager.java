package com.draverix.wlha.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Environment;

import java.io.File;

public class FileManager {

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
        File files;
        String root= "/"+APP+"/apks/";
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            root = Environment.getExternalStorageDirectory() + root;
        } else {
            root = Environment.getDataDirectory() + root;
        }

        files = new File(root);
        if (!files.exists()) {
            files.mkdirs();
        }
        MLog.i("FileManage", "------------------b1");
        File[] fs = files.listFiles();
        if (fs != null) {
            MLog.i("FileManage", "------------------b2");
            for (File f : fs) {
                String path = root+f.getName();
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
