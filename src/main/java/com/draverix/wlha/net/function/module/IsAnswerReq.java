/*
 * Asks whether answering is open for a commonTypeId; the constructor fixes the function module and
 * is-answer method, and the Builder only fills the id.
 */
package com.draverix.wlha.net.function.module;

import com.draverix.wlha.net.BaseModuleReq;

/**
 * 是否可以答题
 */
public class IsAnswerReq extends BaseModuleReq {
	public String commonTypeId;

	public IsAnswerReq() {
		module = MODULE_FUNCTION;
		method = METHOD_IS_ANSWER;
	}

	public static class Builder {
		private final IsAnswerReq req = new IsAnswerReq();

		public Builder setCommonTypeId(String commonTypeId) {
			req.commonTypeId = commonTypeId;
			return this;
		}

		public IsAnswerReq build() {
			return req;
		}
	}
}
