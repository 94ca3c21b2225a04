/*
 * Request for every news column of an area; unlike CommonApi's other requests, it goes under the
 * information module.
 */
package com.draverix.wlha.net.common.module;

import com.draverix.wlha.net.BaseModuleReq;

/**
 * 资讯栏目
 */
public class ColumnsAllReq extends BaseModuleReq {
	public String areaId;

	public ColumnsAllReq() {
		module = MODULE_INFORMATION;
		method = METHOD_GET_COLUMNS_ALL;
	}

	public static class Builder {
		private final ColumnsAllReq req = new ColumnsAllReq();

		public Builder setAreaId(String areaId) {
			req.areaId = areaId;
			return this;
		}

		public ColumnsAllReq build() {
			return req;
		}
	}
}
