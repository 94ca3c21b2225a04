/*
 * Fetches inspection report pages: Retrofit builds the Service in the injected constructor, and
 * takePatrolList posts the request as the requestValue form field to CALL_PATH, then returns the
 * Observable after passing it and the listener through BaseApi.bind.
 */
package com.draverix.wlha.net.patrol;

import javax.inject.Inject;

import com.draverix.wlha.net.BaseApi;
import com.draverix.wlha.net.ViewProxyInterface;
import com.draverix.wlha.net.patrol.module.PatrolReq;
import com.draverix.wlha.net.patrol.module.PatrolRes;

import retrofit.RestAdapter;
import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.POST;
import rx.Observable;

/**
 * 巡检报告接口
 */
public class PatrolApi extends BaseApi {
	interface Service {
		@FormUrlEncoded
		@POST(CALL_PATH)
		Observable<PatrolRes> takePatrolList(@Field("requestValue") PatrolReq req);
	}

	private final Service service;

	@Inject
	public PatrolApi(RestAdapter restAdapter) {
		service = restAdapter.create(Service.class);
	}

	public Observable<PatrolRes> takePatrolList(PatrolReq req, ViewProxyInterface listener) {
		return bind(service.takePatrolList(req), listener);
	}
}
