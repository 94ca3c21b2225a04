/*
 * Reply with the area's columns; it is not a PageModel, so bind reports any reply as success.
 */
package com.draverix.wlha.net.common.module;

import java.util.List;

import com.draverix.wlha.bean.ChildColumn;
import com.draverix.wlha.net.BaseModuleRes;

/**
 * 资讯栏目
 */
public class ColumnsAllRes extends BaseModuleRes {
	private List<ChildColumn> column_list;

	public List<ChildColumn> getColumn_list() {
		return column_list;
	}
}
