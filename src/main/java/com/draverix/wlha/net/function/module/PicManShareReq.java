/*
 * Reports a share of a picture work by a user: the constructor fixes the function module and share
 * method, and the Builder sets picManId and userId before build returns its one instance.
 */
package com.draverix.wlha.net.function.module;

import com.draverix.wlha.net.BaseModuleReq;

/**
 * 分享作品
 */
public class PicManShareReq extends BaseModuleReq {
	public String picManId;
	public String userId;

	public PicManShareReq() {
		module = MODULE_FUNCTION;
		method = METHOD_ADD_PIC_MAN_SHARE;
	}

	public static class Builder {
		private final PicManShareReq req = new PicManShareReq();

		public Builder setPicManId(String picManId) {
			req.picManId = picManId;
			return this;
		}

		public Builder setUserId(String userId) {
			req.userId = userId;
			return this;
		}

		public PicManShareReq build() {
			return req;
		}
	}
}
