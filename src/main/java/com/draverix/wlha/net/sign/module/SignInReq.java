/*
 * Check-in request tagged with the home module and sign-in-list method, carrying user_id and
 * sign_in_type. Builder fills a single instance, and build returns that instance itself, not a
 * copy.
 */
package com.draverix.wlha.net.sign.module;

import com.draverix.wlha.net.BaseModuleReq;

/**
 * 签到 (sign_in_type "0" 查询, "1" 签到)
 */
public class SignInReq extends BaseModuleReq {
	public String user_id;
	public String sign_in_type;

	public SignInReq() {
		module = MODULE_HOME;
		method = METHOD_GET_SIGN_IN_LIST;
	}

	public static class Builder {
		private final SignInReq req = new SignInReq();

		public Builder setUser_id(String user_id) {
			req.user_id = user_id;
			return this;
		}

		public Builder setSign_in_type(String sign_in_type) {
			req.sign_in_type = sign_in_type;
			return this;
		}

		public SignInReq build() {
			return req;
		}
	}
}
