/*
 * Share request for a photo: the constructor fixes the photo module and share method, and the
 * Builder sets userId and takePhotoId before build returns its one instance.
 */
package com.draverix.wlha.net.photo.module;

import com.draverix.wlha.net.BaseModuleReq;

/**
 * 拍照分享
 */
public class ShareNumReq extends BaseModuleReq {
	public String userId;
	public String takePhotoId;

	public ShareNumReq() {
		module = MODULE_TAKINGPHOTO;
		method = METHOD_TO_PHOTO_SHARE;
	}

	public static class Builder {
		private final ShareNumReq req = new ShareNumReq();

		public Builder setUserId(String userId) {
			req.userId = userId;
			return this;
		}

		public Builder setTakePhotoId(String takePhotoId) {
			req.takePhotoId = takePhotoId;
			return this;
		}

		public ShareNumReq build() {
			return req;
		}
	}
}
