/*
 * Requests one page of comments on a picture work: the constructor fixes module and method, and
 * the Builder fills picManId, index and num.
 */
package com.draverix.wlha.net.function.module;

import com.draverix.wlha.net.BaseModuleReq;

/**
 * 作品评论列表
 */
public class PicManCommentListsReq extends BaseModuleReq {
	public String picManId;
	public String index;
	public String num;

	public PicManCommentListsReq() {
		module = MODULE_FUNCTION;
		method = METHOD_GET_PIC_MAN_COMMENT_LISTS;
	}

	public static class Builder {
		private final PicManCommentListsReq req = new PicManCommentListsReq();

		public Builder setPicManId(String picManId) {
			req.picManId = picManId;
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
		 * Returns the Builder's single instance, so setters called after build still change that
		 * same request.
		 */
		public PicManCommentListsReq build() {
			return req;
		}
	}
}
