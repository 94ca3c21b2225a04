/*
 * Request for one page of activities; the constructor fixes the home module and the activity-list
 * method, and the Builder fills the filter and paging fields.
 */
package com.draverix.wlha.net.common.module;

import com.draverix.wlha.net.BaseModuleReq;

/**
 * 活动列表
 */
public class ActivityListReq extends BaseModuleReq {
	public String type;
	public String userId;
	public String cId;
	public String sendStatus;
	public String index;
	public String num;

	public ActivityListReq() {
		module = MODULE_HOME;
		method = METHOD_GET_ACTIVITY_LIST;
	}

	public static class Builder {
		/**
		 * The Builder owns a single request and build() returns that same instance, so setters
		 * called after build() still change the object already handed out.
		 */
		private final ActivityListReq req = new ActivityListReq();

		public Builder setType(String type) {
			req.type = type;
			return this;
		}

		public Builder setUserId(String userId) {
			req.userId = userId;
			return this;
		}

		public Builder setcId(String cId) {
			req.cId = cId;
			return this;
		}

		public Builder setSendStatus(String sendStatus) {
			req.sendStatus = sendStatus;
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

		public ActivityListReq build() {
			return req;
		}
	}
}
