/*
 * Gathers the points shop calls: goods list and detail, total points, points history, exchange
 * records and detail, and confirming an exchange. Retrofit builds the Service in the injected
 * constructor; each public method forwards its request to the matching Service method and passes
 * the Observable with the caller's listener through BaseApi.bind. All seven post to CALL_PATH, so
 * the module and method in each request choose the server action.
 */
package com.draverix.wlha.net.shop;

import javax.inject.Inject;

import com.draverix.wlha.net.BaseApi;
import com.draverix.wlha.net.BaseModuleRes;
import com.draverix.wlha.net.ViewProxyInterface;
import com.draverix.wlha.net.shop.module.ComfirmExchangeReq;
import com.draverix.wlha.net.shop.module.ExchangeListReq;
import com.draverix.wlha.net.shop.module.ExchangeListRes;
import com.draverix.wlha.net.shop.module.IntegralDetailsReq;
import com.draverix.wlha.net.shop.module.IntegralDetailsRes;
import com.draverix.wlha.net.shop.module.IntegralExchangeDetailsReq;
import com.draverix.wlha.net.shop.module.IntegralExchangeDetailsRes;
import com.draverix.wlha.net.shop.module.IntegralGoodsDetailsReq;
import com.draverix.wlha.net.shop.module.IntegralGoodsDetailsRes;
import com.draverix.wlha.net.shop.module.IntegralGoodsListReq;
import com.draverix.wlha.net.shop.module.IntegralGoodsListRes;
import com.draverix.wlha.net.shop.module.TotalIntegralReq;
import com.draverix.wlha.net.shop.module.TotalIntegralRes;

import retrofit.RestAdapter;
import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.POST;
import rx.Observable;

/**
 * 积分商城接口
 */
public class ShopApi extends BaseApi {
	/**
	 * Each method sends the whole request as the single requestValue form field, whose value
	 * Retrofit takes from the object's toString.
	 */
	interface Service {
		@FormUrlEncoded
		@POST(CALL_PATH)
		Observable<IntegralGoodsListRes> getIntegralGoodsList(@Field("requestValue") IntegralGoodsListReq req);

		@FormUrlEncoded
		@POST(CALL_PATH)
		Observable<IntegralGoodsDetailsRes> getIntegralGoodsDetails(@Field("requestValue") IntegralGoodsDetailsReq req);

		@FormUrlEncoded
		@POST(CALL_PATH)
		Observable<TotalIntegralRes> getTotalIntegral(@Field("requestValue") TotalIntegralReq req);

		@FormUrlEncoded
		@POST(CALL_PATH)
		Observable<IntegralDetailsRes> getIntegralDetails(@Field("requestValue") IntegralDetailsReq req);

		@FormUrlEncoded
		@POST(CALL_PATH)
		Observable<ExchangeListRes> getExchangeList(@Field("requestValue") ExchangeListReq req);

		@FormUrlEncoded
		@POST(CALL_PATH)
		Observable<IntegralExchangeDetailsRes> getExchangeDetails(@Field("requestValue") IntegralExchangeDetailsReq req);

		/**
		 * Typed as plain BaseModuleRes, so only the shared reply fields are read back.
		 */
		@FormUrlEncoded
		@POST(CALL_PATH)
		Observable<BaseModuleRes> comfirmExchange(@Field("requestValue") ComfirmExchangeReq req);
	}

	private final Service service;

	@Inject
	public ShopApi(RestAdapter restAdapter) {
		// Created once here; every public method reuses this implementation.
		service = restAdapter.create(Service.class);
	}

	public Observable<IntegralGoodsListRes> getIntegralGoodsList(IntegralGoodsListReq req, ViewProxyInterface listener) {
		return bind(service.getIntegralGoodsList(req), listener);
	}

	public Observable<IntegralGoodsDetailsRes> getIntegralGoodsDetails(IntegralGoodsDetailsReq req, ViewProxyInterface listener) {
		return bind(service.getIntegralGoodsDetails(req), listener);
	}

	public Observable<TotalIntegralRes> getTotalIntegral(TotalIntegralReq req, ViewProxyInterface listener) {
		return bind(service.getTotalIntegral(req), listener);
	}

	public Observable<IntegralDetailsRes> getIntegralDetails(IntegralDetailsReq req, ViewProxyInterface listener) {
		return bind(service.getIntegralDetails(req), listener);
	}

	public Observable<ExchangeListRes> getExchangeList(ExchangeListReq req, ViewProxyInterface listener) {
		return bind(service.getExchangeList(req), listener);
	}

	public Observable<IntegralExchangeDetailsRes> getExchangeDetails(IntegralExchangeDetailsReq req, ViewProxyInterface listener) {
		return bind(service.getExchangeDetails(req), listener);
	}

	/**
	 * Sends ComfirmExchangeReq, which carries user, goods, quantity, points and address, and hands
	 * back the shared reply fields only.
	 */
	public Observable<BaseModuleRes> comfirmExchange(ComfirmExchangeReq req, ViewProxyInterface listener) {
		return bind(service.comfirmExchange(req), listener);
	}
}
