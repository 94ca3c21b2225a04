/*
 * Request that adds a comment to a PicMan entry under the function module; the Builder sets the
 * entry id, the user and the comment text on one instance, and build() returns that same instance
 * rather than a copy.
 */
package com.draverix.wlha.net.function.module;

import com.draverix.wlha.net.BaseModuleReq;

/**
 * 添加作品评论
 */
public class AddPicManCommentReq extends BaseModuleReq {
	public String picManId;
	public String userId;
	public String commentContent;

	public AddPicManCommentReq() {
		module = MODULE_FUNCTION;
		method = METHOD_ADD_PIC_MAN_COMMENT;
	}

	public static class Builder {
		private final AddPicManCommentReq req = new AddPicManCommentReq();

		public Builder setPicManId(String picManId) {
			req.picManId = picManId;
			return this;
		}

		public Builder setUserId(String userId) {
			req.userId = userId;
			return this;
		}

		public Builder setCommentContent(String commentContent) {
			req.commentContent = commentContent;
			return this;
		}

		public AddPicManCommentReq build() {
			return req;
		}
	}
}
