/*
 * Request for one suggestion's details, keyed by id and tagged with the home module and detail
 * method. build returns the very instance its setter filled.
 */
package com.draverix.wlha.net.suggestion.model;

import com.draverix.wlha.net.BaseModuleReq;

/**
 * 获取意见详情
 */
public class SuggestInfoReq extends BaseModuleReq {
	public String id;

	public SuggestInfoReq() {
		module = MODULE_HOME;
		method = METHOD_GET_COMANDSUGDETAIL;
	}

	public static class Builder {
		private final SuggestInfoReq req = new SuggestInfoReq();

		public Builder setId(String id) {
			req.id = id;
			return this;
		}

		public SuggestInfoReq build() {
			return req;
		}
	}
}
