/*
 * Response for one points product. It does not implement PageModel, so goods_details_list is read
 * directly rather than through getData.
 */
package com.draverix.wlha.net.shop.module;

import java.util.List;

import com.draverix.wlha.net.BaseModuleRes;

/**
 * 积分商品详情 (goods_details_list 中只用第一个)
 */
public class IntegralGoodsDetailsRes extends BaseModuleRes {
	public List<GoodsDetails> goods_details_list;

	/**
	 * goods_details: 详情页面路径
	 */
	public static class GoodsDetails {
		public String goods_id;
		public String goods_name;
		public String exchange_integral;
		public String exchange_explain;
		public String goods_details;
	}
}
