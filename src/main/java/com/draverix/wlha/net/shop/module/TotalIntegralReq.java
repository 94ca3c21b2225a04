/*
 * Request for a user's total points, tagged with the information module and total-points method.
 * Builder sets user_id on the one instance that build returns.
 */
package com.draverix.wlha.net.shop.module;

import com.draverix.wlha.net.BaseModuleReq;

/**
 * 获取总积分
 */
public class TotalIntegralReq extends BaseModuleReq {
	public String user_id;

	public TotalIntegralReq() {
		module = MODULE_INFORMATION;
		method = METHOD_GET_TOTAL_INTEGRAL;
	}

	public static class Builder {
		private final TotalIntegralReq req = new TotalIntegralReq();

		public Builder setUser_id(String user_id) {
			req.user_id = user_id;
			return this;
		}

		public TotalIntegralReq build() {
			return req;
		}
	}
}
