/*
 * Response for the exchange-record list: paging strings s_total and s_num, with the rows in
 * listmap, which getData hands to any code written against PageModel.
 */
package com.draverix.wlha.net.shop.module;

import java.util.List;

import com.draverix.wlha.net.BaseModuleRes;
import com.draverix.wlha.net.PageModel;

/**
 * 兑换记录列表
 */
public class ExchangeListRes extends BaseModuleRes implements PageModel<ExchangeListRes.Good> {
	public String s_total;
	public String s_num;
	public List<Good> listmap;

	@Override
	public List<Good> getData() {
		return listmap;
	}

	public static class Good {
		public String exchange_id;
		public String exchange_goods_name;
		public String exchange_goods_img;
		public String exchange_goods_integral;
	}
}
