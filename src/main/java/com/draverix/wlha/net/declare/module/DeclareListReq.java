/*
 * Request for the declarations list, sent under the common module with a method name this class
 * defines itself; the Builder fills name, user and community on the one instance that build()
 * returns.
 */
package com.draverix.wlha.net.declare.module;

import com.draverix.wlha.net.BaseModuleReq;

/**
 * 我的申报列表
 */
public class DeclareListReq extends BaseModuleReq {
	/** BaseModuleReq 中没有申报列表的方法名 */
	public static final String METHOD_GET_DECLARE_LIST = "getDeclareList";

	public String name;
	public String userId;
	public String communityId;

	public DeclareListReq() {
		module = MODULE_COMMON;
		method = METHOD_GET_DECLARE_LIST;
	}

	public static class Builder {
		private final DeclareListReq req = new DeclareListReq();

		public Builder setName(String name) {
			req.name = name;
			return this;
		}

		public Builder setUserId(String userId) {
			req.userId = userId;
			return this;
		}

		public Builder setCommunityId(String communityId) {
			req.communityId = communityId;
			return this;
		}

		public DeclareListReq build() {
			return req;
		}
	}
}
