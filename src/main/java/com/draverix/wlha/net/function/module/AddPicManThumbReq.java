/*
 * Request that records a user's thumb on a PicMan entry under the function module; the Builder
 * sets both ids on the single instance that build() returns.
 */
package com.draverix.wlha.net.function.module;

import com.draverix.wlha.net.BaseModuleReq;

/**
 * 添加作品点赞
 */
public class AddPicManThumbReq extends BaseModuleReq {
	public String picManId;
	public String userId;

	public AddPicManThumbReq() {
		module = MODULE_FUNCTION;
		method = METHOD_ADD_PIC_MAN_THUMB;
	}

	public static class Builder {
		private final AddPicManThumbReq req = new AddPicManThumbReq();

		public Builder setPicManId(String picManId) {
			req.picManId = picManId;
			return this;
		}

		public Builder setUserId(String userId) {
			req.userId = userId;
			return this;
		}

		public AddPicManThumbReq build() {
			return req;
		}
	}
}
