/*
 * Request for a user's suggestion list, tagged with the home module and user-suggestion-list
 * method. It carries userid, title, progress, and the paging strings index and num. Builder sets
 * each field on one instance, so reusing a Builder after build also changes the built request.
 */
package com.draverix.wlha.net.suggestion.model;

import com.draverix.wlha.net.BaseModuleReq;

/**
 * 获取意见列表
 */
public class SuggestListReq extends BaseModuleReq {
	public String userid;
	public String title;
	public String progress;
	public String index;
	public String num;

	public SuggestListReq() {
		module = MODULE_HOME;
		method = METHOD_USER_COMANDSUGLIST;
	}

	public static class Builder {
		private final SuggestListReq req = new SuggestListReq();

		public Builder setUserid(String userid) {
			req.userid = userid;
			return this;
		}

		public Builder setTitle(String title) {
			req.title = title;
			return this;
		}

		public Builder setProgress(String progress) {
			req.progress = progress;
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

		public SuggestListReq build() {
			return req;
		}
	}
}
