/*
 * Requests one photo's detail as seen by a user; the constructor fixes the photo module and detail
 * method, and the Builder sets photoId and userId.
 */
package com.draverix.wlha.net.photo.module;

import com.draverix.wlha.net.BaseModuleReq;

/**
 * 拍照详情
 */
public class TakePhotoInfoReq extends BaseModuleReq {
	public String photoId;
	public String userId;

	public TakePhotoInfoReq() {
		module = MODULE_TAKINGPHOTO;
		method = METHOD_TAKE_PHOTO_DETAIL;
	}

	public static class Builder {
		private final TakePhotoInfoReq req = new TakePhotoInfoReq();

		public Builder setPhotoId(String photoId) {
			req.photoId = photoId;
			return this;
		}

		public Builder setUserId(String userId) {
			req.userId = userId;
			return this;
		}

		public TakePhotoInfoReq build() {
			return req;
		}
	}
}
