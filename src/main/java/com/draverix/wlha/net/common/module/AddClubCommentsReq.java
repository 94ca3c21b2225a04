/*
 * Request that posts a comment on an activity under the home module; the Builder sets the
 * activity, the commenting user and the text on one shared instance, which build() returns as is.
 */
package com.draverix.wlha.net.common.module;

import com.draverix.wlha.net.BaseModuleReq;

/**
 * 评论活动
 */
public class AddClubCommentsReq extends BaseModuleReq {
	public String activityId;
	public String userId;
	public String content;

	public AddClubCommentsReq() {
		module = MODULE_HOME;
		method = METHOD_ADD_CLUB_COMMENTS;
	}

	public static class Builder {
		private final AddClubCommentsReq req = new AddClubCommentsReq();

		public Builder setActivityId(String activityId) {
			req.activityId = activityId;
			return this;
		}

		public Builder setUserId(String userId) {
			req.userId = userId;
			return this;
		}

		public Builder setContent(String content) {
			req.content = content;
			return this;
		}

		public AddClubCommentsReq build() {
			return req;
		}
	}
}
