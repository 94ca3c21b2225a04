/*
 * Request for the points-detail list, tagged in the constructor with the information module and
 * the points-detail method. Builder fills one instance in place, and build returns that same
 * instance each time, so setter calls made after build still change it.
 */
package com.draverix.wlha.net.shop.module;

import com.draverix.wlha.net.BaseModuleReq;

/**
 * 积分明细
 */
public class IntegralDetailsReq extends BaseModuleReq {
	public String select_type;
	public String user_id;
	public String index;
	public String num;

	public IntegralDetailsReq() {
		module = MODULE_INFORMATION;
		method = METHOD_GET_INTEGRAL_DETAILS;
	}

	public static class Builder {
		private final IntegralDetailsReq req = new IntegralDetailsReq();

		public Builder setSelect_type(String select_type) {
			req.select_type = select_type;
			return this;
		}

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

		public IntegralDetailsReq build() {
			return req;
		}
	}
}
