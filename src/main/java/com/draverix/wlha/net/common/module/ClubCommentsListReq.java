/*
 * Request for one page of comments on an activity under the home module. index and num are the
 * paging values and are sent as strings; the Builder sets them on the single instance that build()
 * returns.
 */
package com.draverix.wlha.net.common.module;

import com.draverix.wlha.net.BaseModuleReq;

/**
 * 活动评论列表
 */
public class ClubCommentsListReq extends BaseModuleReq {
	public String activityId;
	public String index;
	public String num;

	public ClubCommentsListReq() {
		module = MODULE_HOME;
		method = METHOD_GET_CLUB_COMMENTS_LIST;
	}

	public static class Builder {
		private final ClubCommentsListReq req = new ClubCommentsListReq();

		public Builder setActivityId(String activityId) {
			req.activityId = activityId;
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

		public ClubCommentsListReq build() {
			return req;
		}
	}
}
