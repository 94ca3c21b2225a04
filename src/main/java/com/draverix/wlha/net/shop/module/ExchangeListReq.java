/*
 * Requests a page of a user's exchange records; the constructor fixes the shop module and list
 * method, and the Builder fills user_id, index and num.
 */
package com.draverix.wlha.net.shop.module;

import com.draverix.wlha.net.BaseModuleReq;

/**
 * 兑换记录列表
 */
public class ExchangeListReq extends BaseModuleReq {
	public String user_id;
	public String index;
	public String num;

	public ExchangeListReq() {
		module = MODULE_SHOP;
		method = METHOD_GET_EXCHANGE_LIST;
	}

	public static class Builder {
		private final ExchangeListReq req = new ExchangeListReq();

		public Builder setUser_id(String user_id) {
			req.user_id = user_id;
			return this;
		}

		public Builder setIndex(String index) {
			req.index = index;
			return this;
		}

		public Builder setNum(String num) {
			req.num = num;
			return this;
		}

		/**
		 * Returns the same instance on every call.
		 */
		public ExchangeListReq build() {
			return req;
		}
	}
}
