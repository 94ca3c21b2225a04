/*
 * Response for the points-detail list: paging strings plus rows in listmap, exposed through
 * getData. Each row holds its type, points change, title, creation time and remaining total, all
 * as strings.
 */
package com.draverix.wlha.net.shop.module;

import java.util.List;

import com.draverix.wlha.net.BaseModuleRes;
import com.draverix.wlha.net.PageModel;

/**
 * 积分明细
 */
public class IntegralDetailsRes extends BaseModuleRes implements PageModel<IntegralDetailsRes.PointsDetials> {
	public String s_total;
	public String s_num;
	public List<PointsDetials> listmap;

	@Override
	public List<PointsDetials> getData() {
		return listmap;
	}

	public static class PointsDetials {
		public String type;
		public String integral;
		public String left_title;
		public String create_time;
		public String surplus_total_integral;
	}
}
