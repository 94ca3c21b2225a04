/*
 * Confirms a points exchange: the constructor fixes the shop module and confirm method, and the
 * Builder fills user_id, goods_id, exchange_num, exchange_integral_num and address, all as strings
 * passed on unchanged.
 */
package com.draverix.wlha.net.shop.module;

import com.draverix.wlha.net.BaseModuleReq;

/**
 * 确认兑换
 */
public class ComfirmExchangeReq extends BaseModuleReq {
	public String user_id;
	public String goods_id;
	public String exchange_num;
	/**
	 * exchange_integral_num is sent as given; nothing here checks it against exchange_num.
	 */
	public String exchange_integral_num;
	public String address;

	public ComfirmExchangeReq() {
		module = MODULE_SHOP;
		method = METHOD_GET_COMFIRM_EXCHANGE;
	}

	public static class Builder {
		private final ComfirmExchangeReq req = new ComfirmExchangeReq();

		public Builder setUser_id(String user_id) {
			req.user_id = user_id;
			return this;
		}

		public Builder setGoods_id(String goods_id) {
			req.goods_id = goods_id;
			return this;
		}

		public Builder setExchange_num(String exchange_num) {
			req.exchange_num = exchange_num;
			return this;
		}

		public Builder setExchange_integral_num(String exchange_integral_num) {
			req.exchange_integral_num = exchange_integral_num;
			return this;
		}

		public Builder setAddress(String address) {
			req.address = address;
			return this;
		}

		/**
		 * Returns the Builder's single instance, so setters called afterwards still change that
		 * request.
		 */
		public ComfirmExchangeReq build() {
			return req;
		}
	}
}
