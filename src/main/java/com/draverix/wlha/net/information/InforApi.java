/*
 * Offers a version check; Retrofit builds the Service in the injected constructor.
 */
package com.draverix.wlha.net.information;

import javax.inject.Inject;

import com.draverix.wlha.net.BaseApi;
import com.draverix.wlha.net.BaseModuleReq;
import com.draverix.wlha.net.information.module.CheckVersionRes;

import retrofit.RestAdapter;
import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.POST;
import rx.Observable;

/**
 * 信息接口: 检查版本
 */
public class InforApi extends BaseApi {
	interface Service {
		@FormUrlEncoded
		@POST(CALL_PATH)
		Observable<CheckVersionRes> checkVersion(@Field("requestValue") BaseModuleReq req);
	}

	private final Service service;

	@Inject
	public InforApi(RestAdapter restAdapter) {
		service = restAdapter.create(Service.class);
	}

	/**
	 * 每次订阅都重新请求一次; 结果在主线程返回
	 */
	public Observable<CheckVersionRes> checkVersion() {
		// No request subclass exists for this call, so a bare BaseModuleReq is stamped with the
		// home module and version-check method here, and bind gets null because no view listener
		// takes part.
		BaseModuleReq req = new BaseModuleReq();
		req.module = BaseModuleReq.MODULE_HOME;
		req.method = BaseModuleReq.METHOD_CHECK_VERSION;
		return bind(service.checkVersion(req), null);
	}
}
