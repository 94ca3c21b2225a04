/*
 * Wraps GalHttpRequest for two kinds of network work: static helpers that fetch a bitmap by URL
 * and put it into an ImageView or TextView, and instance methods that send a requestValue string
 * to Config.SERVER_URL. The instance methods hand each text reply, with the caller's requestCode,
 * to the ResponeDataCallback given to the constructor; the synchronous variant returns the text
 * instead. Every method stores its new request in one static field, so that field only refers to
 * the most recent request made from any instance.
 */
package com.draverix.wlha.http;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.util.Log;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.TextView;

import com.galhttprequest.GalHttpRequest;
import com.galhttprequest.GalHttpRequest.GalHttpLoadImageCallBack;
import com.galhttprequest.GalHttpRequest.GalHttpLoadTextCallBack;
import com.draverix.wlha.logic.ResponeDataCallback;
import com.draverix.wlha.util.Config;

import org.apache.http.message.BasicNameValuePair;

public class RequestUrlUtil{
	private static String TAG = RequestUrlUtil.class.getCanonicalName();

	private static GalHttpRequest request;
	private static String result;
	private ResponeDataCallback callback;
	
	public	RequestUrlUtil(ResponeDataCallback callback){
		this.callback = callback;
	}
	
	/**
	 * 下载图片
	 * @param context 上下文环境
	 * @param imageView 下载后要显示的图片控件
	 */
	public static void asynImg(Context context ,final ImageView imageView,final String path){
		request = GalHttpRequest.requestWithURL(context,path);
		request.startAsynRequestBitmap(new GalHttpLoadImageCallBack() {
			@Override
			public void imageLoaded(final Bitmap bitmap) {
					imageView.setScaleType(ScaleType.CENTER_CROP);
					// Drops the bitmap when the view's tag no longer equals this path, so a view
					// retagged for another image before the download finished keeps the newer one.
					if(path.equals(imageView.getTag())){
						imageView.setImageBitmap(bitmap);
					}
			}
		});
	}
	
	/**
	 * Unlike asynImg, sets the bitmap without checking the view's tag.
	 */
	public static void asynImg2(Context context ,final ImageView imageView,final String path){
		request = GalHttpRequest.requestWithURL(context,path);
		request.startAsynRequestBitmap(new GalHttpLoadImageCallBack() {
			@Override
			public void imageLoaded(final Bitmap bitmap) {
				imageView.setScaleType(ScaleType.CENTER_CROP);
				imageView.setImageBitmap(bitmap);
			}
		});
	}
	
	
	public static void asynTextImg(Context context ,final TextView textView,final String path){
		request = GalHttpRequest.requestWithURL(context,path);
		request.startAsynRequestBitmap(new GalHttpLoadImageCallBack() {
			@Override
			public void imageLoaded(final Bitmap bitmap) {
				if(path.equals(textView.getTag())){
					BitmapDrawable drawable = new BitmapDrawable(bitmap);
		    		// setCompoundDrawables draws a drawable within the bounds it already has, so
		    		// the 100 by 100 box is set first; the image goes above the text.
		    		drawable.setBounds(0,0,100,100);
		    		textView.setCompoundDrawables(null, drawable, null, null);
				}
			}
		});
	}
	
	
	
	public void httpRequest(Context context, String requestData, final int requestCode){
		request = GalHttpRequest.requestWithURL(context, Config.SERVER_URL, new BasicNameValuePair("requestValue", requestData));
		request.startAsynRequestString(new GalHttpLoadTextCallBack() {
			@Override
			public void textLoaded(String text) {
				Log.i(TAG, "httpRequest 服务器返回的数据:::::" + text);
				callback.callHandleMessage(requestCode, text);
 			}
		});
	}
	
	
	/**
	 * Returns the reply text directly and never calls the callback.
	 */
	public String SyncRequestString(Context context, String requestData){
		request = GalHttpRequest.requestWithURL(context, Config.SERVER_URL);
		request.setPostValueForKey("requestValue", requestData);
		return request.startSyncRequestString();
	}

	public void postRequest(Context context, String requestData, final int requestCode) {
		request = GalHttpRequest.requestWithURL(context, Config.SERVER_URL);
		request.setPostValueForKey("requestValue", requestData);

		request.startAsynRequestString(new GalHttpLoadTextCallBack() {
			@Override
			public void textLoaded(String text) {
				callback.callHandleMessage(requestCode, text);
			}
		});
	}

}
