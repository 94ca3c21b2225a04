/*
 * Requests the detail of one picture work for a given user; the constructor fixes module and
 * method, and the Builder sets picManId and userId before build hands back its one instance.
 */
package com.draverix.wlha.net.function.module;

import com.draverix.wlha.net.BaseModuleReq;

/**
 * 万人拍列表详情
 */
public class PicManInfoReq extends BaseModuleReq {
	public String picManId;
	public String userId;

	public PicManInfoReq() {
		module = MODULE_FUNCTION;
		method = METHOD_GET_PIC_MAN_INFO;
	}

	public static class Builder {
		private final PicManInfoReq req = new PicManInfoReq();

		public Builder setPicManId(String picManId) {
			req.picManId = picManId;
			return this;
		}

		public Builder setUserId(String userId) {
			req.userId = userId;
			return this;
		}

		public PicManInfoReq build() {
			return req;
		}
	}
}
