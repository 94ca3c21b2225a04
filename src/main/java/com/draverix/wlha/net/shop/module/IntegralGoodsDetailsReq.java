/*
 * Request for one points product's details, keyed by goods_id and tagged with the shop module and
 * goods-details method. Builder sets the field on one instance, and build returns it.
 */
package com.draverix.wlha.net.shop.module;

import com.draverix.wlha.net.BaseModuleReq;

/**
 * 积分商品详情
 */
public class IntegralGoodsDetailsReq extends BaseModuleReq {
	public String goods_id;

	public IntegralGoodsDetailsReq() {
		module = MODULE_SHOP;
		method = METHOD_GET_GOODS_DETAILS;
	}

	public static class Builder {
		private final IntegralGoodsDetailsReq req = new IntegralGoodsDetailsReq();

		public Builder setGoods_id(String goods_id) {
			req.goods_id = goods_id;
			return this;
		}

		public IntegralGoodsDetailsReq build() {
			return req;
		}
	}
}
