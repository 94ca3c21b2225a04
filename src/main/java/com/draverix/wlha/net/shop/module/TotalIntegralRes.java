/*
 * Response carrying only the user's total points, as a string.
 */
package com.draverix.wlha.net.shop.module;

import com.draverix.wlha.net.BaseModuleRes;

/**
 * 获取总积分
 */
public class TotalIntegralRes extends BaseModuleRes {
	public String user_total_integral;
}
