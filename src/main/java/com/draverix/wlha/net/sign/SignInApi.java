/*
 * Check-in calls over Retrofit: the constructor builds a Service implementation from the injected
 * RestAdapter, and getSignInList posts the request as the form field requestValue to CALL_PATH.
 * The resulting Observable passes through BaseApi's bind with the caller's listener before it is
 * returned.
 */
package com.draverix.wlha.net.sign;

import javax.inject.Inject;

import com.draverix.wlha.net.BaseApi;
import com.draverix.wlha.net.ViewProxyInterface;
import com.draverix.wlha.net.sign.module.SignInReq;
import com.draverix.wlha.net.sign.module.SignInRes;

import retrofit.RestAdapter;
import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.POST;
import rx.Observable;

/**
 * 签到接口
 */
public class SignInApi extends BaseApi {
	interface Service {
		@FormUrlEncoded
		@POST(CALL_PATH)
		Observable<SignInRes> getSignInList(@Field("requestValue") SignInReq req);
	}

	private final Service service;

	@Inject
	public SignInApi(RestAdapter restAdapter) {
		service = restAdapter.create(Service.class);
	}

	public Observable<SignInRes> getSignInList(SignInReq req, ViewProxyInterface listener) {
		return bind(service.getSignInList(req), listener);
	}
}
