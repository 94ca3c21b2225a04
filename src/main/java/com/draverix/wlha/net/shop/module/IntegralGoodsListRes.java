/*
 * Response for the points-product list. Besides the paging strings and the product rows in
 * listmap, which getData returns, it carries rule_content and user_total_integral alongside the
 * rows.
 */
package com.draverix.wlha.net.shop.module;

import java.util.List;

import com.draverix.wlha.net.BaseModuleRes;
import com.draverix.wlha.net.PageModel;

/**
 * 积分商品列表
 */
public class IntegralGoodsListRes extends BaseModuleRes implements PageModel<IntegralGoodsListRes.Good> {
	public String rule_content;
	public String user_total_integral;
	public String s_total;
	public String s_num;
	public List<Good> listmap;

	@Override
	public List<Good> getData() {
		return listmap;
	}

	public static class Good {
		public String goods_id;
		public String goods_name;
		public String goods_img_url;
		public String exchange_integral;
	}
}
