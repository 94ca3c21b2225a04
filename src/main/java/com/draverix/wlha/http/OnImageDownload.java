/*
 * Callback receiving a downloaded bitmap together with its source path and target ImageView.
 */
package com.draverix.wlha.http;

import android.graphics.Bitmap;
import android.widget.ImageView;

/**
 * 此接口可用来处理图片下载完毕之后要作的一些工作
 */
public interface OnImageDownload {
	public abstract void onDownloadSucc(Bitmap bitmap, String path, ImageView imageView);
}
