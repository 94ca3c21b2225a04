/*
 * Requests the question list for a commonTypeId, the same key IsAnswerReq sends; the constructor
 * fixes module and method and the Builder fills the id.
 */
package com.draverix.wlha.net.function.module;

import com.draverix.wlha.net.BaseModuleReq;

/**
 * 获取问题列表
 */
public class QuestionListsReq extends BaseModuleReq {
	public String commonTypeId;

	public QuestionListsReq() {
		module = MODULE_FUNCTION;
		method = METHOD_GET_QUESTION_LISTS;
	}

	public static class Builder {
		private final QuestionListsReq req = new QuestionListsReq();

		public Builder setCommonTypeId(String commonTypeId) {
			req.commonTypeId = commonTypeId;
			return this;
		}

		public QuestionListsReq build() {
			return req;
		}
	}
}
