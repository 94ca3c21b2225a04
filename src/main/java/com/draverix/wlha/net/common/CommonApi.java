/*
 * Exposes the server's calls for activities, activity comments and news columns. Each public
 * method asks the Retrofit service for a request and passes it through BaseApi.bind, so results
 * arrive on the main thread and the optional view proxy is told of loading, success, empty or
 * failure. Every call is a form POST to the same CALL_PATH; the server tells operations apart only
 * by the module and method each request object's constructor sets.
 */
package com.draverix.wlha.net.common;

import javax.inject.Inject;

import com.draverix.wlha.net.BaseApi;
import com.draverix.wlha.net.ViewProxyInterface;
import com.draverix.wlha.net.common.module.ActivityListReq;
import com.draverix.wlha.net.common.module.ActivityListRes;
import com.draverix.wlha.net.common.module.AddClubCommentsReq;
import com.draverix.wlha.net.common.module.AddClubCommentsRes;
import com.draverix.wlha.net.common.module.CancelSignUpReq;
import com.draverix.wlha.net.common.module.CancelSignUpRes;
import com.draverix.wlha.net.common.module.CheckSignUpReq;
import com.draverix.wlha.net.common.module.CheckSignUpRes;
import com.draverix.wlha.net.common.module.ClubCommentsListReq;
import com.draverix.wlha.net.common.module.ClubCommentsListRes;
import com.draverix.wlha.net.common.module.ColumnsAllReq;
import com.draverix.wlha.net.common.module.ColumnsAllRes;
import com.draverix.wlha.net.common.module.SignUpReq;
import com.draverix.wlha.net.common.module.SignUpRes;

import retrofit.RestAdapter;
import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.POST;
import rx.Observable;

/**
 * 通用接口: 活动, 活动评论, 资讯栏目
 */
public class CommonApi extends BaseApi {
	/**
	 * Retrofit builds the implementation of this interface, and each request object goes out as
	 * the single form field requestValue.
	 */
	interface Service {
		@FormUrlEncoded
		@POST(CALL_PATH)
		Observable<SignUpRes> signUp(@Field("requestValue") SignUpReq req);

		@FormUrlEncoded
		@POST(CALL_PATH)
		Observable<ClubCommentsListRes> getClubCommentsList(@Field("requestValue") ClubCommentsListReq req);

		@FormUrlEncoded
		@POST(CALL_PATH)
		Observable<AddClubCommentsRes> addClubComments(@Field("requestValue") AddClubCommentsReq req);

		@FormUrlEncoded
		@POST(CALL_PATH)
		Observable<CheckSignUpRes> checkSignUp(@Field("requestValue") CheckSignUpReq req);

		@FormUrlEncoded
		@POST(CALL_PATH)
		Observable<CancelSignUpRes> cancelSignUp(@Field("requestValue") CancelSignUpReq req);

		@FormUrlEncoded
		@POST(CALL_PATH)
		Observable<ActivityListRes> getActivityList(@Field("requestValue") ActivityListReq req);

		@FormUrlEncoded
		@POST(CALL_PATH)
		Observable<ColumnsAllRes> getColumnsAll(@Field("requestValue") ColumnsAllReq req);
	}

	private final Service service;

	@Inject
	public CommonApi(RestAdapter restAdapter) {
		// The service is created once per CommonApi and reused by every call; its base address
		// comes from the injected RestAdapter.
		service = restAdapter.create(Service.class);
	}

	public Observable<SignUpRes> signUp(SignUpReq req, ViewProxyInterface listener) {
		return bind(service.signUp(req), listener);
	}

	/**
	 * The reply implements PageModel, so an empty or missing comment list reaches the proxy as
	 * onEmpty on a first load and as onNoMore on a later one, instead of onSuccess.
	 */
	public Observable<ClubCommentsListRes> getClubCommentsList(ClubCommentsListReq req, ViewProxyInterface listener) {
		return bind(service.getClubCommentsList(req), listener);
	}

	public Observable<AddClubCommentsRes> addClubComments(AddClubCommentsReq req, ViewProxyInterface listener) {
		return bind(service.addClubComments(req), listener);
	}

	public Observable<CheckSignUpRes> checkSignUp(CheckSignUpReq req, ViewProxyInterface listener) {
		return bind(service.checkSignUp(req), listener);
	}

	public Observable<CancelSignUpRes> cancelSignUp(CancelSignUpReq req, ViewProxyInterface listener) {
		return bind(service.cancelSignUp(req), listener);
	}

	/**
	 * Same paging rule as the comment list: an activity page with no items is reported as empty or
	 * no-more.
	 */
	public Observable<ActivityListRes> getActivityList(ActivityListReq req, ViewProxyInterface listener) {
		return bind(service.getActivityList(req), listener);
	}

	public Observable<ColumnsAllRes> getColumnsAll(ColumnsAllReq req, ViewProxyInterface listener) {
		return bind(service.getColumnsAll(req), listener);
	}
}
