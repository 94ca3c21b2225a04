/*
 * Request that submits a user's answers for a PicMan entry under the function module; answers
 * travels as one string, and the Builder sets all three fields on the instance that build()
 * returns.
 */
package com.draverix.wlha.net.function.module;

import com.draverix.wlha.net.BaseModuleReq;

/**
 * 提交答案
 */
public class CheckAnswerReq extends BaseModuleReq {
	public String userId;
	public String picManId;
	public String answers;

	public CheckAnswerReq() {
		module = MODULE_FUNCTION;
		method = METHOD_CHECK_ANSWER;
	}

	public static class Builder {
		private final CheckAnswerReq req = new CheckAnswerReq();

		public Builder setUserId(String userId) {
			req.userId = userId;
			return this;
		}

		public Builder setPicManId(String picManId) {
			req.picManId = picManId;
			return this;
		}

		public Builder setAnswers(String answers) {
			req.answers = answers;
			return this;
		}

		public CheckAnswerReq build() {
			return req;
		}
	}
}
