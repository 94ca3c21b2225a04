/*
 * Request that signs a user up for an activity under the home module, carrying the name, phone and
 * reason entered for the sign-up. The Builder sets them on the single instance that build()
 * returns, so one Builder serves one request.
 */
package com.draverix.wlha.net.common.module;

import com.draverix.wlha.net.BaseModuleReq;

/**
 * 活动报名
 */
public class SignUpReq extends BaseModuleReq {
	public String activityId;
	public String userId;
	public String name;
	public String phone;
	public String reason;

	public SignUpReq() {
		module = MODULE_HOME;
		method = METHOD_SIGN_UP;
	}

	public static class Builder {
		private final SignUpReq req = new SignUpReq();

		public Builder setActivityId(String activityId) {
			req.activityId = activityId;
			return this;
		}

		public Builder setUserId(String userId) {
			req.userId = userId;
			return this;
		}

		public Builder setName(String name) {
			req.name = name;
			return this;
		}

		public Builder setPhone(String phone) {
			req.phone = phone;
			return this;
		}

		public Builder setReason(String reason) {
			req.reason = reason;
			return this;
		}

		public SignUpReq build() {
			return req;
		}
	}
}
