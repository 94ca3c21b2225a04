/*
 * Exposes four home-screen calls: login, community job list, job detail and points tasks. A
 * Retrofit RestAdapter turns the inner Service interface into an implementation in the injected
 * constructor. Each public method calls the matching Service method and passes its Observable,
 * with the caller's listener, through BaseApi.bind. Every call posts to the same CALL_PATH, so the
 * module and method set in each request's constructor are what tell the calls apart.
 */
package com.draverix.wlha.net.home;

import javax.inject.Inject;

import com.draverix.wlha.net.BaseApi;
import com.draverix.wlha.net.ViewProxyInterface;
import com.draverix.wlha.net.home.module.CommunityPositionDetailReq;
import com.draverix.wlha.net.home.module.CommunityPositionDetailRes;
import com.draverix.wlha.net.home.module.CommunityPositionReq;
import com.draverix.wlha.net.home.module.CommunityPositionRes;
import com.draverix.wlha.net.home.module.IntegralTasksReq;
import com.draverix.wlha.net.home.module.IntegralTasksRes;
import com.draverix.wlha.net.home.module.LoginReq;
import com.draverix.wlha.net.home.module.LoginRes;

import retrofit.RestAdapter;
import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.POST;
import rx.Observable;

/**
 * 首页接口: 登录, 积分任务, 社区招聘
 */
public class HomeApi extends BaseApi {
	/**
	 * Each method sends the whole request object as one form field named requestValue; Retrofit
	 * takes the field's text from the object's toString, so that form is the payload.
	 */
	interface Service {
		@FormUrlEncoded
		@POST(CALL_PATH)
		Observable<LoginRes> login(@Field("requestValue") LoginReq req);

		@FormUrlEncoded
		@POST(CALL_PATH)
		Observable<CommunityPositionRes> getCommunityPosition(@Field("requestValue") CommunityPositionReq req);

		@FormUrlEncoded
		@POST(CALL_PATH)
		Observable<CommunityPositionDetailRes> getCommunityPositionDetail(@Field("requestValue") CommunityPositionDetailReq req);

		@FormUrlEncoded
		@POST(CALL_PATH)
		Observable<IntegralTasksRes> getIntegralTasks(@Field("requestValue") IntegralTasksReq req);
	}

	private final Service service;

	@Inject
	public HomeApi(RestAdapter restAdapter) {
		service = restAdapter.create(Service.class);
	}

	public Observable<LoginRes> login(LoginReq req, ViewProxyInterface listener) {
		return bind(service.login(req), listener);
	}

	public Observable<CommunityPositionRes> getCommunityPosition(CommunityPositionReq req, ViewProxyInterface listener) {
		return bind(service.getCommunityPosition(req), listener);
	}

	public Observable<CommunityPositionDetailRes> getCommunityPositionDetail(CommunityPositionDetailReq req, ViewProxyInterface listener) {
		return bind(service.getCommunityPositionDetail(req), listener);
	}

	public Observable<IntegralTasksRes> getIntegralTasks(IntegralTasksReq req, ViewProxyInterface listener) {
		return bind(service.getIntegralTasks(req), listener);
	}
}
