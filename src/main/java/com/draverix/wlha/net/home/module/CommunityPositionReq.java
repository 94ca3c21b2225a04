/*
 * Requests a page of community job posts. The constructor sets the common module and job-list
 * method; the Builder fills the type and area filters, the serchValue search text, and index and
 * num for the page, all strings passed on unchanged.
 */
package com.draverix.wlha.net.home.module;

import com.draverix.wlha.net.BaseModuleReq;

/**
 * 社区招聘职位列表
 */
public class CommunityPositionReq extends BaseModuleReq {
	public String position_type_id;
	public String area_id;
	public String serchValue;
	public String index;
	public String num;

	public CommunityPositionReq() {
		module = MODULE_COMMON;
		method = METHOD_GET_COMMUNITY_POS;
	}

	public static class Builder {
		private final CommunityPositionReq req = new CommunityPositionReq();

		public Builder setPosition_type_id(String position_type_id) {
			req.position_type_id = position_type_id;
			return this;
		}

		public Builder setArea_id(String area_id) {
			req.area_id = area_id;
			return this;
		}

		public Builder setSerchValue(String serchValue) {
			req.serchValue = serchValue;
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

		/**
		 * Returns the Builder's single instance on every call.
		 */
		public CommunityPositionReq build() {
			return req;
		}
	}
}
