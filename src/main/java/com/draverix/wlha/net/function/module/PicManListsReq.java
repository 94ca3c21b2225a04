/*
 * Requests a page of picture works filtered by commonDictionarieId for a user. The constructor
 * fixes the function module and list method, so every instance targets that call. The Builder sets
 * the five string fields unchanged, with index and num choosing the page, and build returns its
 * one instance.
 */
package com.draverix.wlha.net.function.module;

import com.draverix.wlha.net.BaseModuleReq;

/**
 * 万人拍获取列表
 */
public class PicManListsReq extends BaseModuleReq {
	public String commonDictionarieId;
	public String userId;
	public String index;
	public String num;
	public String setNode;

	public PicManListsReq() {
		module = MODULE_FUNCTION;
		method = METHOD_GET_PIC_MAN_LISTS;
	}

	public static class Builder {
		private final PicManListsReq req = new PicManListsReq();

		public Builder setCommonDictionarieId(String commonDictionarieId) {
			req.commonDictionarieId = commonDictionarieId;
			return this;
		}

		public Builder setUserId(String userId) {
			req.userId = userId;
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

		public Builder setSetNode(String setNode) {
			req.setNode = setNode;
			return this;
		}

		public PicManListsReq build() {
			return req;
		}
	}
}
