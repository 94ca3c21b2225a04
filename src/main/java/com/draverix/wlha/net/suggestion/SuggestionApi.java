/*
 * Retrofit calls for suggestions: the injected RestAdapter builds Service once in the constructor,
 * and both public methods wrap its calls with BaseApi's bind and the caller's listener. Both calls
 * post to the same CALL_PATH with a single form field, requestValue. The request objects tell them
 * apart through the module and method values their constructors set.
 */
package com.draverix.wlha.net.suggestion;

import javax.inject.Inject;

import com.draverix.wlha.net.BaseApi;
import com.draverix.wlha.net.ViewProxyInterface;
import com.draverix.wlha.net.suggestion.model.SuggestInfoReq;
import com.draverix.wlha.net.suggestion.model.SuggestInfoRes;
import com.draverix.wlha.net.suggestion.model.SuggestListReq;
import com.draverix.wlha.net.suggestion.model.SuggestListRes;

import retrofit.RestAdapter;
import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.POST;
import rx.Observable;

/**
 * 投诉建议接口
 */
public class SuggestionApi extends BaseApi {
	interface Service {
		@FormUrlEncoded
		@POST(CALL_PATH)
		Observable<SuggestListRes> getSuggestList(@Field("requestValue") SuggestListReq req);

		@FormUrlEncoded
		@POST(CALL_PATH)
		Observable<SuggestInfoRes> getSuggestInfo(@Field("requestValue") SuggestInfoReq req);
	}

	private final Service service;

	@Inject
	public SuggestionApi(RestAdapter restAdapter) {
		service = restAdapter.create(Service.class);
	}

	public Observable<SuggestListRes> getSuggestList(SuggestListReq req, ViewProxyInterface listener) {
		return bind(service.getSuggestList(req), listener);
	}

	public Observable<SuggestInfoRes> getSuggestInfo(SuggestInfoReq req, ViewProxyInterface listener) {
		return bind(service.getSuggestInfo(req), listener);
	}
}
