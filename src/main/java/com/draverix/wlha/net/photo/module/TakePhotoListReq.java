/*
 * Searches photos for a user. The constructor fixes the photo module and query method; the Builder
 * sets queryType and typeId as filters and index and num for the page, all strings passed on
 * unchanged, and build returns its one instance.
 */
package com.draverix.wlha.net.photo.module;

import com.draverix.wlha.net.BaseModuleReq;

/**
 * 拍照搜索
 */
public class TakePhotoListReq extends BaseModuleReq {
	public String userId;
	public String queryType;
	public String typeId;
	public String index;
	public String num;

	public TakePhotoListReq() {
		module = MODULE_TAKINGPHOTO;
		method = METHOD_QUERY_TAKE_PHOTO;
	}

	public static class Builder {
		private final TakePhotoListReq req = new TakePhotoListReq();

		public Builder setUserId(String userId) {
			req.userId = userId;
			return this;
		}

		public Builder setQueryType(String queryType) {
			req.queryType = queryType;
			return this;
		}

		public Builder setTypeId(String typeId) {
			req.typeId = typeId;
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

		public TakePhotoListReq build() {
			return req;
		}
	}
}
