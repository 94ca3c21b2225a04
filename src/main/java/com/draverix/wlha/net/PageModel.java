/*
 * Paged data source contract returning the current items as a List of T.
 */
package com.draverix.wlha.net;

import java.util.List;

public interface PageModel<T> {
	/**
	 * 获取数据
	 * 
	 * @return
	 */
	List<T> getData();
	
}
