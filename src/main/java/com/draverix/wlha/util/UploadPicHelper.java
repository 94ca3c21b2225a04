package com.draverix.wlha.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Getting a photo to upload: the camera or the gallery, then the system crop. The activity gets
 * the results in onActivityResult under the request codes 100 (camera; the photo is in the file
 * takePicturePath), 101 (gallery; the picture's Uri is data.getData()) and 102 (crop; the Bitmap
 * is the "data" extra).
 */
public class UploadPicHelper {

    private static final int TAKE_PICTURE = 100;
    private static final int PICK_PICTURE = 101;
    private static final int CROP_PICTURE = 102;
    /**
     * Side of the square the crop returns, in pixels.
     */
    private static final int CROP_SIZE = 300;

    /**
     * The file the camera writes its photo to; set each time the camera is opened.
     */
    public static String takePicturePath;

    /**
     * Asks whether to take a photo or pick one from the gallery, and starts that screen for the
     * activity's result.
     */
    public static void showPicDialog(final Activity activity) {
        new AlertDialog.Builder(activity)
                .setTitle("选择图片")
                .setItems(new String[]{"拍照", "从相册选择"}, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (which == 0) {
                            takePicture(activity);
                        } else {
                            pickPicture(activity);
                        }
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    /**
     * The camera app writes the full-size photo to wlha/images/take_picture.jpg on external
     * storage when it is mounted, and into the app's files otherwise.
     */
    private static void takePicture(Activity activity) {
        File dir;
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            dir = new File(Environment.getExternalStorageDirectory().getPath() + "/wlha/images/");
        } else {
            dir = new File(activity.getFilesDir().getPath() + "/images/");
        }
        dir.mkdirs();
        File picture = new File(dir, "take_picture.jpg");
        takePicturePath = picture.getPath();
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(picture));
        activity.startActivityForResult(intent, TAKE_PICTURE);
    }

    private static void pickPicture(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        activity.startActivityForResult(intent, PICK_PICTURE);
    }

    /**
     * Opens the system crop on the picture, square, returning a CROP_SIZE x CROP_SIZE Bitmap in
     * the "data" extra.
     */
    public static void startPhotoZoom(Uri uri, Activity activity) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", CROP_SIZE);
        intent.putExtra("outputY", CROP_SIZE);
        intent.putExtra("return-data", true);
        activity.startActivityForResult(intent, CROP_PICTURE);
    }

    /**
     * Saves a copy of the cropped picture as a JPEG named by the time into dir (created when
     * missing) and tells the media scanner about it. When the file cannot be written, the error
     * is only printed: the upload uses the Bitmap, not this copy.
     */
    public static void saveMyBitmap(Bitmap bitmap, File dir, Activity activity) {
        dir.mkdirs();
        File file = new File(dir, System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
    }
}
