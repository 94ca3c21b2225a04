/*
 * Fetches the user's community declarations: the Retrofit service posts the request to CALL_PATH
 * as the requestValue field, and the public method wraps it with BaseApi.bind. The reply is a
 * PageModel, so an empty list reaches the proxy as onEmpty or onNoMore.
 */
package com.draverix.wlha.net.declare;

import javax.inject.Inject;

import com.draverix.wlha.net.BaseApi;
import com.draverix.wlha.net.ViewProxyInterface;
import com.draverix.wlha.net.declare.module.DeclareListReq;
import com.draverix.wlha.net.declare.module.DeclareListRes;

import retrofit.RestAdapter;
import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.POST;
import rx.Observable;

/**
 * 社区申报接口
 */
public class DeclareApi extends BaseApi {
	interface Service {
		@FormUrlEncoded
		@POST(CALL_PATH)
		Observable<DeclareListRes> DeclareListInfo(@Field("requestValue") DeclareListReq req);
	}

	private final Service service;

	@Inject
	public DeclareApi(RestAdapter restAdapter) {
		service = restAdapter.create(Service.class);
	}

	public Observable<DeclareListRes> DeclareListInfo(DeclareListReq req, ViewProxyInterface listener) {
		return bind(service.DeclareListInfo(req), listener);
	}
}
