/*
 * Single shared entry point that turns screen-level requests into server calls and delivers the
 * replies as Android Messages. Each request method passes mContext and a reply code to
 * RequestUrlUtil; the reply comes back through callHandleMessage, which wraps the text in a
 * Message whose what is that code and posts it to mHandler, and mHandler passes it to the current
 * JsonDataCallback. StartEngine must run before any request method so a Context is available, and
 * setJsonCallback before replies arrive, or they are only logged. setUserFlag and setPropertyFlag
 * instead save login details through PropertiesUtil.
 */
package com.draverix.wlha.logic;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.draverix.wlha.bean.UserInfoBean;
import com.draverix.wlha.bean.property.PropertyInfoBean;
import com.draverix.wlha.http.RequestUrlUtil;
import com.draverix.wlha.util.ConstantValue;
import com.draverix.wlha.util.PropertiesUtil;

public class ServiceProcess implements ResponeDataCallback{

	public Context mContext;	
	/**
	 * Built eagerly at class load, so the no-argument Handler below binds to the Looper of
	 * whichever thread first touches this class; that thread must have one.
	 */
	private static ServiceProcess callEngine = new ServiceProcess();
	private JsonDataCallback callback;	
	private RequestUrlUtil requestUrlUtil;
	
	private String TAG = ServiceProcess.class.getCanonicalName();
	
	private final Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// callback is read when the message is handled, not when the request is sent, so
			// replacing it with setJsonCallback redirects replies to requests still in flight.
			if (callback == null) {
				Log.i(TAG, "ServiceProcess调用回调函数没有初始化====================================");	
			}
			else {
				callback.setJson(msg);
			}
		}
	};
	
	private ServiceProcess() {
		// Passing this makes every text reply from requestUrlUtil arrive in callHandleMessage.
		requestUrlUtil = new RequestUrlUtil(this);
	}
	
	public static ServiceProcess getInstance() {
		return callEngine;
	}

	public void StartEngine(Context context) {
		mContext = context;
	}

	/******************************************************************
	 * 
	 *  1、上传图片
	 *  
	 * ****************************************************************
	 **/
	
	public void imgUploadRequest(String requestData) {
		Log.i(TAG, "getLifeDataRequest:::::::::::::::ConstantValue.GET_NEAR_MERCHANT_SERVER");
		requestUrlUtil.postRequest(mContext, requestData, ConstantValue.IMG_UPLOAD_INFO);
	}
	
	/******************************************************************
	 * 
	 *  2、获取 精品超市的数据
	 *  
	 * ****************************************************************
	 **/
	public void getLifeSupermarketHttpRequest(String requestData) {
		// 超市数据自己的what，与上传图片(34)、投诉(11、19)的回复分开
		requestUrlUtil.postRequest(mContext, requestData, 35);
	}

	/******************************************************************
	 * 
	 *  8、获取 投诉记录信息
	 *  
	 * ****************************************************************
	 **/
	public void getComplainInfoHttpRequest(String requestData) {
		Log.i(TAG, " 获取投诉记录信息:::::::::::::::");
		requestUrlUtil.httpRequest(mContext, requestData, ConstantValue.GET_COMPLAIN_INFO);
	}
	
        /******************************************************************
	 * 
	 *  9、提交 投诉信息
	 *  
	 * ****************************************************************
	 **/
	public void setComplainInfoHttpRequest(String requestData) {
		Log.i(TAG, " 提交投诉信息:::::::::::::::");
		requestUrlUtil.postRequest(mContext, requestData, ConstantValue.SET_COMPLAIN);
	}
	/**
	 * 设置登录成功的标识符
	 * @param userInfoBean 用户信息
	 * @param pwdFlag 是否保存密码
	 */
	public void setUserFlag(UserInfoBean userInfoBean,boolean pwdFlag){
		ConstantValue.isLogin = true;
		Log.i(TAG, " 用户ID存入文件中  :::::::::::::::" + userInfoBean.getUserID());
		PropertiesUtil.setProperties("userID",userInfoBean.getUserID());
		PropertiesUtil.setProperties("loginName", userInfoBean.getLoginName());
		PropertiesUtil.setProperties("password", userInfoBean.getPassword());
		// Name, phone and address are written only when a true name is present; otherwise the
		// values already stored under those keys stay.
		if(userInfoBean.getTrueName() != null){
			PropertiesUtil.setProperties("trueName", userInfoBean.getTrueName());
			PropertiesUtil.setProperties("phone", userInfoBean.getTel());
			PropertiesUtil.setProperties("address", userInfoBean.getAddress());
		}
		Log.i(TAG,"存入用户所属社区ID userInfoBean.getPrtyId()  :::::::::::::::" + userInfoBean.getPrtyId());
		PropertiesUtil.setProperties("communityID", userInfoBean.getPrtyId());
		if (userInfoBean.getPrtyName() != null ) {
			Log.i(TAG,"存入用户所属社区名称 userInfoBean.getPrtyName()  :::::::::::::::" + userInfoBean.getPrtyName());
			PropertiesUtil.setProperties("communityName", userInfoBean.getPrtyName());
		}
		Log.i(TAG, "是否保存密码自动登录===========================" + pwdFlag);
		// Stored as the text "true" or "false" from pwdFlag, while ConstantValue.isLogin above is
		// set to true regardless.
		PropertiesUtil.setProperties("isLogin", ""+pwdFlag);
		
		PropertiesUtil.setProperties("houseID", userInfoBean.getHouseID());
		PropertiesUtil.setProperties("managerTel", userInfoBean.getManagerTel());
		PropertiesUtil.setProperties("isMember", userInfoBean.getIsMember());
		
	}
	
	/**
	 * Unlike setUserFlag, writes every field without null checks, also stores roleId, and leaves
	 * ConstantValue.isLogin unchanged.
	 */
	public void setPropertyFlag(PropertyInfoBean propertyInfoBean,boolean isLogin){
		PropertiesUtil.setProperties("userID", propertyInfoBean.getUserID());
		PropertiesUtil.setProperties("loginName", propertyInfoBean.getLoginName());
		PropertiesUtil.setProperties("password", propertyInfoBean.getPassword());
		PropertiesUtil.setProperties("trueName", propertyInfoBean.getTrueName());
		PropertiesUtil.setProperties("phone", propertyInfoBean.getTel());
		PropertiesUtil.setProperties("roleId", propertyInfoBean.getRoleId());
		PropertiesUtil.setProperties("isLogin", ""+isLogin);
	}
	
	public void setJsonCallback(JsonDataCallback callback){
		this.callback = callback;
	}

	/**
	 * 获取一个可以访问的Hander,处理服务器返回的数据
	 * @param requestCode 接收请求到数据之后发送到主Activity的Handler中的what，由发出这一个请求的方法给出
	 */
	@Override
	public void callHandleMessage(int requestCode, String responeData) {
		Log.i(TAG, "得到服务器返回的数据=================================");
		// The receiver reads the text from the bundle key responeData and the request from what;
		// for example a reply to setComplainInfoHttpRequest arrives with what equal to
		// ConstantValue.SET_COMPLAIN.
		Message message= mHandler.obtainMessage();
		message.what = requestCode;
		Bundle data = new Bundle();
		data.putString("responeData", responeData);
		message.setData(data);
		mHandler.sendMessage(message);
	}
	
	
}
