/*
 * Exposes the server's PicMan calls (lists, details, comments, thumbs, shares) and the question
 * and answer calls. Each public method takes a request object, whose constructor sets its module
 * and method, gets a Retrofit request for it and returns that through BaseApi.bind. Results
 * therefore come back on the main thread, and an optional view proxy follows the load. All nine
 * operations go to the same CALL_PATH; only the module and method inside requestValue tell them
 * apart.
 */
package com.draverix.wlha.net.function;

import javax.inject.Inject;

import com.draverix.wlha.net.BaseApi;
import com.draverix.wlha.net.ViewProxyInterface;
import com.draverix.wlha.net.function.module.AddPicManCommentReq;
import com.draverix.wlha.net.function.module.AddPicManCommentRes;
import com.draverix.wlha.net.function.module.AddPicManThumbReq;
import com.draverix.wlha.net.function.module.AddPicManThumbRes;
import com.draverix.wlha.net.function.module.CheckAnswerReq;
import com.draverix.wlha.net.function.module.CheckAnswerRes;
import com.draverix.wlha.net.function.module.IsAnswerReq;
import com.draverix.wlha.net.function.module.IsAnswerRes;
import com.draverix.wlha.net.function.module.PicManCommentListsReq;
import com.draverix.wlha.net.function.module.PicManCommentListsRes;
import com.draverix.wlha.net.function.module.PicManInfoReq;
import com.draverix.wlha.net.function.module.PicManInfoRes;
import com.draverix.wlha.net.function.module.PicManListsReq;
import com.draverix.wlha.net.function.module.PicManListsRes;
import com.draverix.wlha.net.function.module.PicManShareReq;
import com.draverix.wlha.net.function.module.PicManShareRes;
import com.draverix.wlha.net.function.module.QuestionListsReq;
import com.draverix.wlha.net.function.module.QuestionListsRes;

import retrofit.RestAdapter;
import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.POST;
import rx.Observable;

/**
 * 功能接口: 万人拍, 评论, 点赞, 分享, 答题
 */
public class FunctionApi extends BaseApi {
	/**
	 * Retrofit generates this interface; each method is a form POST whose only field,
	 * requestValue, carries the request object.
	 */
	interface Service {
		@FormUrlEncoded
		@POST(CALL_PATH)
		Observable<PicManListsRes> getPicManLists(@Field("requestValue") PicManListsReq req);

		@FormUrlEncoded
		@POST(CALL_PATH)
		Observable<PicManInfoRes> getPicManInfo(@Field("requestValue") PicManInfoReq req);

		@FormUrlEncoded
		@POST(CALL_PATH)
		Observable<PicManCommentListsRes> getPicManCommentLists(@Field("requestValue") PicManCommentListsReq req);

		@FormUrlEncoded
		@POST(CALL_PATH)
		Observable<AddPicManCommentRes> addPicManComment(@Field("requestValue") AddPicManCommentReq req);

		@FormUrlEncoded
		@POST(CALL_PATH)
		Observable<AddPicManThumbRes> addPicManThumb(@Field("requestValue") AddPicManThumbReq req);

		@FormUrlEncoded
		@POST(CALL_PATH)
		Observable<PicManShareRes> toPicManShare(@Field("requestValue") PicManShareReq req);

		@FormUrlEncoded
		@POST(CALL_PATH)
		Observable<IsAnswerRes> isAnswer(@Field("requestValue") IsAnswerReq req);

		@FormUrlEncoded
		@POST(CALL_PATH)
		Observable<QuestionListsRes> getQuestionLists(@Field("requestValue") QuestionListsReq req);

		@FormUrlEncoded
		@POST(CALL_PATH)
		Observable<CheckAnswerRes> checkAnser(@Field("requestValue") CheckAnswerReq req);
	}

	private final Service service;

	@Inject
	public FunctionApi(RestAdapter restAdapter) {
		// Created once per FunctionApi; every call reuses this service.
		service = restAdapter.create(Service.class);
	}

	/**
	 * Nothing is sent until the returned Observable is subscribed, and subscribing twice sends the
	 * request twice.
	 */
	public Observable<PicManListsRes> getPicManLists(PicManListsReq req, ViewProxyInterface listener) {
		return bind(service.getPicManLists(req), listener);
	}

	public Observable<PicManInfoRes> getPicManInfo(PicManInfoReq req, ViewProxyInterface listener) {
		return bind(service.getPicManInfo(req), listener);
	}

	public Observable<PicManCommentListsRes> getPicManCommentLists(PicManCommentListsReq req, ViewProxyInterface listener) {
		return bind(service.getPicManCommentLists(req), listener);
	}

	/**
	 * The reply's getScore field, when the server fills it, is the only data beyond the common
	 * reply fields.
	 */
	public Observable<AddPicManCommentRes> addPicManComment(AddPicManCommentReq req, ViewProxyInterface listener) {
		return bind(service.addPicManComment(req), listener);
	}

	/**
	 * A thumb reply is an AddPicManThumbRes with no fields of its own and no paging, so bind
	 * reports any reply as onSuccess.
	 */
	public Observable<AddPicManThumbRes> addPicManThumb(AddPicManThumbReq req, ViewProxyInterface listener) {
		return bind(service.addPicManThumb(req), listener);
	}

	public Observable<PicManShareRes> toPicManShare(PicManShareReq req, ViewProxyInterface listener) {
		return bind(service.toPicManShare(req), listener);
	}

	/**
	 * A null listener skips the proxy and only moves results to the main thread, as with every
	 * method here.
	 */
	public Observable<IsAnswerRes> isAnswer(IsAnswerReq req, ViewProxyInterface listener) {
		return bind(service.isAnswer(req), listener);
	}

	public Observable<QuestionListsRes> getQuestionLists(QuestionListsReq req, ViewProxyInterface listener) {
		return bind(service.getQuestionLists(req), listener);
	}

	public Observable<CheckAnswerRes> checkAnser(CheckAnswerReq req, ViewProxyInterface listener) {
		return bind(service.checkAnser(req), listener);
	}
}
