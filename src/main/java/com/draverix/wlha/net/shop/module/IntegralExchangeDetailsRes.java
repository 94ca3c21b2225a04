/*
 * Response for one exchange record's details. Unlike the list responses it carries no paging
 * counts, and the detail rows arrive in listmap, which getData returns to PageModel users.
 */
package com.draverix.wlha.net.shop.module;

import java.util.List;

import com.draverix.wlha.net.BaseModuleRes;
import com.draverix.wlha.net.PageModel;

/**
 * 兑换记录详情
 */
public class IntegralExchangeDetailsRes extends BaseModuleRes implements PageModel<IntegralExchangeDetailsRes.ExchangeDetails> {
	public List<ExchangeDetails> listmap;

	@Override
	public List<ExchangeDetails> getData() {
		return listmap;
	}

	public static class ExchangeDetails {
		public String exchange_goods_details;
		public String exchange_goods_num;
		public String exchange_goods_integral;
		public String exchange_time;
		public String exchange_process;
	}
}
