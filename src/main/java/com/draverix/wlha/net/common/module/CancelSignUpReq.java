/*
 * Request to withdraw a user's sign-up for an activity, sent under the home module; the Builder
 * fills both ids on the one instance that build() returns.
 */
package com.draverix.wlha.net.common.module;

import com.draverix.wlha.net.BaseModuleReq;

/**
 * 取消报名
 */
public class CancelSignUpReq extends BaseModuleReq {
	public String activityId;
	public String userId;

	public CancelSignUpReq() {
		module = MODULE_HOME;
		method = METHOD_CANCEL_SIGN_UP;
	}

	public static class Builder {
		private final CancelSignUpReq req = new CancelSignUpReq();

		public Builder setActivityId(String activityId) {
			req.activityId = activityId;
			return this;
		}

		public Builder setUserId(String userId) {
			req.userId = userId;
			return this;
		}

		public CancelSignUpReq build() {
			return req;
		}
	}
}
