/*
 * Requests a page of inspection reports for a user; the constructor uses the photo module with the
 * patrol-list method, and the Builder fills userId, index and num before build returns its one
 * instance.
 */
package com.draverix.wlha.net.patrol.module;

import com.draverix.wlha.net.BaseModuleReq;

/**
 * 巡检报告列表
 */
public class PatrolReq extends BaseModuleReq {
	public String userId;
	public String index;
	public String num;

	public PatrolReq() {
		module = MODULE_TAKINGPHOTO;
		method = METHOD_QUERY_PATROL_LIST;
	}

	public static class Builder {
		private final PatrolReq req = new PatrolReq();

		public Builder setUserId(String userId) {
			req.userId = userId;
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

		public PatrolReq build() {
			return req;
		}
	}
}
