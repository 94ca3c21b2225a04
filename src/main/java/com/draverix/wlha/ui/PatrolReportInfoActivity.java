/*
 * Shows one patrol record's title and time, downloads its spreadsheet and hands it to an external
 * viewer. The record fields come from intent extras. On an io thread, showData builds a local path
 * under external storage or the app's files directory, checks that the name stays inside that
 * directory, and downloads from Config.IMG_URL plus the file name. Back on the main thread,
 * showExcle opens the result with an ACTION_VIEW intent. The file field carries the path from the
 * background step to showExcle; null means the name was rejected.
 */
package com.draverix.wlha.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.InjectView;
import butterknife.OnClick;

import com.draverix.wlha.R;
import com.draverix.wlha.ui.base.ProjBaseActivity;
import com.draverix.wlha.util.Config;
import com.draverix.wlha.util.HttpDown;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * <p>
 * 巡检信息展示页
 * </p>
 */
public class PatrolReportInfoActivity extends ProjBaseActivity {

    @InjectView(R.id.tab_name)TextView tabName;
    @InjectView(R.id.tv_time)TextView tvTime;
    @InjectView(R.id.tv_title)TextView tvTitle;
    @InjectView(R.id.tv_show)TextView tvShow;
    private String msg;

    Intent mIntent;
    public String mTitle;
    public String mExcelName;
    public String mExcelFile;
    public String mCreateTime;

    File file;
    private HttpDown http;
    private String TAG = PatrolReportInfoActivity.class.getCanonicalName();


    @OnClick(R.id.return_back)
    public void onClick() {
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_patrol_report_info);
        // initData reads from mIntent, so mIntent has to be set before initData and initView run.
        mIntent = getIntent();
        initData();
        initView();
    }

    /*
    * 初始化数据
    * */
    private void initData() {
        mTitle = mIntent.getStringExtra("title");
        mExcelName = mIntent.getStringExtra("excelName");
        mExcelFile = mIntent.getStringExtra("excelFile");
        mCreateTime = mIntent.getStringExtra("createTime");
    }

    private void initView() {
        tabName.setText(R.string.patrol_report_info);
        //加载外部的excel表格
        showData();
    }

    private void showData() {
        tvTitle.setText(mTitle);
        tvTime.setText(mCreateTime);
        // A single item drives one background step. doOnNext runs the download on io, and only
        // after it returns does showExcle run on the main thread.
        Observable.just(1)
                .subscribeOn(Schedulers.io())
                .doOnNext(new Action1<Integer>() {
                    @Override
                    public void call(Integer integer) {
                        String path = null;
                        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
                            path = Environment.getExternalStorageDirectory().getPath() + "/wlha/images/";
                        } else {
                            path = getFilesDir().getPath() + "/images/";
                        }
                        File target = new File(path, mExcelName);
                        // Rejects names that resolve outside path. For example, an excelName of
                        // "../x.xls" canonicalizes to the parent of images, so file stays null and
                        // showExcle returns without a message.
                        if (!isInsideDir(new File(path), target)) {
                            file = null;
                            return;
                        }
                        file = target;
                        if (!file.getParentFile().exists())
                            file.getParentFile().mkdirs();
                        String excelUrl = Config.IMG_URL + mExcelFile;
                        try {
                            excelUrl = URLEncoder.encode(excelUrl, "utf-8");
                            excelUrl = excelUrl.replaceAll("\\+", "%20");
                            excelUrl = excelUrl.replaceAll("%3A",":");
                            excelUrl = excelUrl.replaceAll("%2F","/");
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }
                        dowload(file, excelUrl);
                    }

                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Integer>() {
                    @Override
                    public void call(Integer integer) {
                        showExcle();
                    }
                });
    }

    /**
     * The appended separator keeps a sibling such as images2 from passing as inside images.
     * Canonical paths resolve ".." before the comparison, and any IOException counts as outside.
     */
    private static boolean isInsideDir(File base, File target) {
        try {
            String basePath = base.getCanonicalPath() + File.separator;
            return target.getCanonicalPath().startsWith(basePath);
        } catch (IOException e) {
            return false;
        }
    }

    public void showExcle() {
        if (file == null)
            return;
        // dowload leaves no file when the download failed.
        if (!file.exists()) {
            Toast.makeText(activity, "下载失败", Toast.LENGTH_SHORT).show();
            return;
        }
        try {
            // If no app handles the spreadsheet MIME type, startActivity throws
            // ActivityNotFoundException, which the catch below turns into a toast.
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Uri uri = Uri.fromFile(file);
            intent.setDataAndType(uri, "application/vnd.ms-excel");
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(activity, "系统中没有默认的excel应用", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Any earlier copy is deleted first, so after a failed download file.exists() is false and
     * showExcle reports the failure. Bytes are copied in 1024-byte chunks.
     */
    public void dowload(File file, String dwonlaodUrl) {

        if (file.exists())
            file.delete();
        try {
            URL url = new URL(dwonlaodUrl);
            HttpURLConnection con = (HttpURLConnection) url.openConnection();
            // This value is only printed; it is -1 when the server sends no length.
            int contentLength = con.getContentLength();
            System.out.println("长度 :" + contentLength);
            InputStream is = con.getInputStream();
            byte[] bs = new byte[1024];
            int len;
            OutputStream os = new FileOutputStream(file);
            // 开始读取
            while ((len = is.read(bs)) != -1) {
                os.write(bs, 0, len);
            }
            // 完毕，关闭所有链接
            os.close();
            is.close();
        } catch (Exception e) {
            e.printStackTrace();
            // A partly written file is no report.
            file.delete();
        }
    }

}
