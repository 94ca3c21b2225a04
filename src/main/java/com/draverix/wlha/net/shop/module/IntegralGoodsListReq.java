/*
 * Request for the points-product list, tagged with the shop module and goods-list method. It
 * carries a type id, a minimum and maximum points value, and the paging pair index and num, all as
 * strings. Builder writes into one instance and build returns that instance, so a Builder reused
 * for the next page changes the request already built.
 */
package com.draverix.wlha.net.shop.module;

import com.draverix.wlha.net.BaseModuleReq;

/**
 * 积分商品列表
 */
public class IntegralGoodsListReq extends BaseModuleReq {
	public String user_id;
	public String goods_type_id;
	public String min_integral;
	public String max_integral;
	public String index;
	public String num;

	public IntegralGoodsListReq() {
		module = MODULE_SHOP;
		method = METHOD_GET_GOODS_LIST;
	}

	public static class Builder {
		private final IntegralGoodsListReq req = new IntegralGoodsListReq();

		public Builder setUser_id(String user_id) {
			req.user_id = user_id;
			return this;
		}

		public Builder setGoods_type_id(String goods_type_id) {
			req.goods_type_id = goods_type_id;
			return this;
		}

		public Builder setMin_integral(String min_integral) {
			req.min_integral = min_integral;
			return this;
		}

		public Builder setMax_integral(String max_integral) {
			req.max_integral = max_integral;
			return this;
		}

		public Builder setIndex(String index) {
			req.index = index;
			return this;
		}

		public Builder setNum(String num) {
			req.num = num;
			return this;
		}

		public IntegralGoodsListReq build() {
			return req;
		}
	}
}
