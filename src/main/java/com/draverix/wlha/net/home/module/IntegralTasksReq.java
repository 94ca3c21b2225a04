/*
 * Requests the points task list for a user_id; the constructor sets the home module and task-list
 * method and the Builder fills the id.
 */
package com.draverix.wlha.net.home.module;

import com.draverix.wlha.net.BaseModuleReq;

/**
 * 积分任务列表
 */
public class IntegralTasksReq extends BaseModuleReq {
	public String user_id;

	public IntegralTasksReq() {
		module = MODULE_HOME;
		method = METHOD_GET_INTEGRAL_TASKS;
	}

	public static class Builder {
		private final IntegralTasksReq req = new IntegralTasksReq();

		public Builder setUser_id(String user_id) {
			req.user_id = user_id;
			return this;
		}

		public IntegralTasksReq build() {
			return req;
		}
	}
}
