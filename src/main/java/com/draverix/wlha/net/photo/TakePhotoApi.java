/*
 * Gathers the snapshot calls: list search, type list, detail, like and share. Retrofit builds the
 * Service in the injected constructor, and each public method forwards its request to the matching
 * Service method and passes the Observable with the caller's listener through BaseApi.bind. All
 * five post to CALL_PATH, so the module and method in each request pick the server action.
 */
package com.draverix.wlha.net.photo;

import javax.inject.Inject;

import com.draverix.wlha.net.BaseApi;
import com.draverix.wlha.net.ViewProxyInterface;
import com.draverix.wlha.net.photo.module.LikeBottomReq;
import com.draverix.wlha.net.photo.module.LikeBottomRes;
import com.draverix.wlha.net.photo.module.ShareNumReq;
import com.draverix.wlha.net.photo.module.ShareNumRes;
import com.draverix.wlha.net.photo.module.TakePhotoInfoReq;
import com.draverix.wlha.net.photo.module.TakePhotoInfoRes;
import com.draverix.wlha.net.photo.module.TakePhotoListReq;
import com.draverix.wlha.net.photo.module.TakePhotoListRes;
import com.draverix.wlha.net.photo.module.TakePhotoTypeReq;
import com.draverix.wlha.net.photo.module.TakePhotoTypeRes;

import retrofit.RestAdapter;
import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.POST;
import rx.Observable;

/**
 * 随手拍接口
 */
public class TakePhotoApi extends BaseApi {
	/**
	 * Every method sends its request object as the single requestValue form field; Retrofit uses
	 * the object's toString as the value.
	 */
	interface Service {
		@FormUrlEncoded
		@POST(CALL_PATH)
		Observable<TakePhotoListRes> takePhotoList(@Field("requestValue") TakePhotoListReq req);

		@FormUrlEncoded
		@POST(CALL_PATH)
		Observable<TakePhotoTypeRes> takePhotoTypeList(@Field("requestValue") TakePhotoTypeReq req);

		@FormUrlEncoded
		@POST(CALL_PATH)
		Observable<TakePhotoInfoRes> takePhotoInfoList(@Field("requestValue") TakePhotoInfoReq req);

		@FormUrlEncoded
		@POST(CALL_PATH)
		Observable<LikeBottomRes> getLikeBottomNum(@Field("requestValue") LikeBottomReq req);

		@FormUrlEncoded
		@POST(CALL_PATH)
		Observable<ShareNumRes> getShareNum(@Field("requestValue") ShareNumReq req);
	}

	private final Service service;

	@Inject
	public TakePhotoApi(RestAdapter restAdapter) {
		// Retrofit turns the interface into a working implementation once, here, and every public
		// method reuses it.
		service = restAdapter.create(Service.class);
	}

	public Observable<TakePhotoListRes> takePhotoList(TakePhotoListReq req, ViewProxyInterface listener) {
		return bind(service.takePhotoList(req), listener);
	}

	public Observable<TakePhotoTypeRes> takePhotoTypeList(TakePhotoTypeReq req, ViewProxyInterface listener) {
		return bind(service.takePhotoTypeList(req), listener);
	}

	public Observable<TakePhotoInfoRes> takePhotoInfoList(TakePhotoInfoReq req, ViewProxyInterface listener) {
		return bind(service.takePhotoInfoList(req), listener);
	}

	/**
	 * Sends a like for one photo; the reply carries thumbUpNumber as a string.
	 */
	public Observable<LikeBottomRes> getLikeBottomNum(LikeBottomReq req, ViewProxyInterface listener) {
		return bind(service.getLikeBottomNum(req), listener);
	}

	/**
	 * Records a share; the reply carries forwardNumber as a string.
	 */
	public Observable<ShareNumRes> getShareNum(ShareNumReq req, ViewProxyInterface listener) {
		return bind(service.getShareNum(req), listener);
	}
}
