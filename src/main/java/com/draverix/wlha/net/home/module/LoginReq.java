/*
 * Login request: the constructor fixes the home module and METHOS_LOGIN, and the Builder copies
 * login_name and pwd into public fields that travel with the request as given.
 */
package com.draverix.wlha.net.home.module;

import com.draverix.wlha.net.BaseModuleReq;

/**
 * 登录
 */
public class LoginReq extends BaseModuleReq {
	public String login_name;
	public String pwd;

	public LoginReq() {
		module = MODULE_HOME;
		method = METHOS_LOGIN;
	}

	public static class Builder {
		private final LoginReq req = new LoginReq();

		public Builder setLogin_name(String login_name) {
			req.login_name = login_name;
			return this;
		}

		public Builder setPwd(String pwd) {
			req.pwd = pwd;
			return this;
		}

		public LoginReq build() {
			return req;
		}
	}
}
