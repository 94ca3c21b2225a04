// Stand-in for the AndroidUpdateManager library (com.sharyuke.tool.update): checks the server's version
// through the app's Observable, offers the newer APK in a dialog, downloads it with HttpURLConnection into
// <external storage or files dir>/app/apks/app-<versionName>.apk and opens the installer.
package com.sharyuke.tool.update;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import rx.Observable;
import rx.Subscriber;

public class UpdateManager {
    private static final String TAG = "UpdateManager";

    public enum Status {NORMAL, CHECKING, DOWNLOADING}

    private static UpdateManager instance;

    private Observable<? extends ResUpdateModel> api;
    private String apkUrl;
    private int versionCode;
    private int dialogTheme;
    private Status status = Status.NORMAL;

    public static synchronized UpdateManager getInstance() {
        if (instance == null) {
            instance = new UpdateManager();
        }
        return instance;
    }

    /**
     * A new api starts idle: a check still running for the previous app instance (several in one
     * test JVM) no longer blocks checkUpdate.
     *
     * @param api         emits the server's latest version, on the main thread
     * @param apkUrl      where the new APK is downloaded from
     * @param versionCode this app's version code
     */
    public UpdateManager initUpdateManager(Observable<? extends ResUpdateModel> api, String apkUrl, int versionCode) {
        status = Status.NORMAL;
        this.api = api;
        this.apkUrl = apkUrl;
        this.versionCode = versionCode;
        return this;
    }

    public UpdateManager setDialogTheme(int dialogTheme) {
        this.dialogTheme = dialogTheme;
        return this;
    }

    public Status getStatus() {
        return status;
    }

    public void checkUpdate(Activity activity) {
        checkUpdate(activity, false);
    }

    /**
     * @param silently when true, says nothing unless a newer version is found
     */
    public void checkUpdate(final Activity activity, final boolean silently) {
        if (status != Status.NORMAL) {
            return;
        }
        status = Status.CHECKING;
        api.subscribe(new Subscriber<ResUpdateModel>() {
            @Override
            public void onNext(ResUpdateModel model) {
                status = Status.NORMAL;
                if (model.getVersionCode() > versionCode) {
                    showUpdateDialog(activity, model.getVersionName());
                } else if (!silently) {
                    Toast.makeText(activity, "已是最新版本", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onCompleted() {
                if (status == Status.CHECKING) {
                    status = Status.NORMAL;
                }
            }

            @Override
            public void onError(Throwable e) {
                Log.w(TAG, "version check failed", e);
                if (status == Status.CHECKING) {
                    status = Status.NORMAL;
                }
                if (!silently) {
                    Toast.makeText(activity, "检查更新失败", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private void showUpdateDialog(Activity activity, final String versionName) {
        final Context context = activity.getApplicationContext();
        AlertDialog.Builder builder = dialogTheme != 0
                ? new AlertDialog.Builder(activity, dialogTheme) : new AlertDialog.Builder(activity);
        builder.setTitle("发现新版本")
                .setMessage("最新版本：" + versionName + "，是否下载更新？")
                .setPositiveButton("下载", (dialog, which) -> download(context, versionName))
                .setNegativeButton("以后再说", null)
                .show();
    }

    /** The folder util/FileManager.deleteAllFiles prunes when external storage is mounted. */
    private static File apkDir(Context context) {
        File root = Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
                ? Environment.getExternalStorageDirectory() : context.getFilesDir();
        return new File(root, "app/apks");
    }

    private void download(final Context context, String versionName) {
        status = Status.DOWNLOADING;
        Toast.makeText(context, "正在下载新版本", Toast.LENGTH_SHORT).show();
        final File file = new File(apkDir(context), "app-" + versionName + ".apk");
        final String url = apkUrl;
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            boolean ok = false;
            HttpURLConnection connection = null;
            try {
                connection = (HttpURLConnection) new URL(url).openConnection();
                if (connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                    file.getParentFile().mkdirs();
                    try (InputStream in = connection.getInputStream();
                         OutputStream out = new FileOutputStream(file)) {
                        byte[] buffer = new byte[8192];
                        int n;
                        while ((n = in.read(buffer)) != -1) {
                            out.write(buffer, 0, n);
                        }
                    }
                    ok = true;
                }
            } catch (IOException e) {
                Log.w(TAG, "download failed: " + url, e);
            } finally {
                if (connection != null) {
                    connection.disconnect();
                }
            }
            final boolean downloaded = ok;
            mainHandler.post(() -> {
                status = Status.NORMAL;
                if (downloaded) {
                    Toast.makeText(context, "下载完成", Toast.LENGTH_SHORT).show();
                    Intent install = new Intent(Intent.ACTION_VIEW);
                    install.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
                    install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(install);
                } else {
                    file.delete();
                    Toast.makeText(context, "下载失败", Toast.LENGTH_SHORT).show();
                }
            });
        }).start();
    }
}
