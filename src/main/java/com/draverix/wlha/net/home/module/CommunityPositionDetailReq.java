/*
 * Requests the detail of one job post by position_id; the constructor sets the common module even
 * though HomeApi sends it, and the Builder fills the id.
 */
package com.draverix.wlha.net.home.module;

import com.draverix.wlha.net.BaseModuleReq;

/**
 * 社区招聘职位详情
 */
public class CommunityPositionDetailReq extends BaseModuleReq {
	public String position_id;

	public CommunityPositionDetailReq() {
		module = MODULE_COMMON;
		method = METHOD_GET_COMMUNITY_POS_DETAIL;
	}

	public static class Builder {
		private final CommunityPositionDetailReq req = new CommunityPositionDetailReq();

		public Builder setPosition_id(String position_id) {
			req.position_id = position_id;
			return this;
		}

		public CommunityPositionDetailReq build() {
			return req;
		}
	}
}
