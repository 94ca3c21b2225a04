/*
 * Request for one exchange record's details, tagged with the shop module and exchange-details
 * method. Its Builder sets exchange_id on a single instance that build returns as is.
 */
package com.draverix.wlha.net.shop.module;

import com.draverix.wlha.net.BaseModuleReq;

/**
 * 兑换记录详情
 */
public class IntegralExchangeDetailsReq extends BaseModuleReq {
	public String exchange_id;

	public IntegralExchangeDetailsReq() {
		module = MODULE_SHOP;
		method = METHOD_GET_EXCHANGE_DETAILS;
	}

	public static class Builder {
		private final IntegralExchangeDetailsReq req = new IntegralExchangeDetailsReq();

		public Builder setExchange_id(String exchange_id) {
			req.exchange_id = exchange_id;
			return this;
		}

		public IntegralExchangeDetailsReq build() {
			return req;
		}
	}
}
