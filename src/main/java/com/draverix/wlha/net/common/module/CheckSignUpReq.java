/*
 * Request asking whether a user has signed up for an activity, under the home module; its reply
 * type has no fields of its own, so the answer comes only from the common reply fields.
 */
package com.draverix.wlha.net.common.module;

import com.draverix.wlha.net.BaseModuleReq;

/**
 * 检查是否报名
 */
public class CheckSignUpReq extends BaseModuleReq {
	public String activityId;
	public String userId;

	public CheckSignUpReq() {
		module = MODULE_HOME;
		method = METHOD_CHECK_SIGN_UP;
	}

	public static class Builder {
		private final CheckSignUpReq req = new CheckSignUpReq();

		public Builder setActivityId(String activityId) {
			req.activityId = activityId;
			return this;
		}

		public Builder setUserId(String userId) {
			req.userId = userId;
			return this;
		}

		public CheckSignUpReq build() {
			return req;
		}
	}
}
