/*
 * Like request for a photo: the constructor fixes the photo module and thumb method, and the
 * Builder sets userId and takePhotoId before build returns its one instance.
 */
package com.draverix.wlha.net.photo.module;

import com.draverix.wlha.net.BaseModuleReq;

/**
 * 拍照点赞
 */
public class LikeBottomReq extends BaseModuleReq {
	public String userId;
	public String takePhotoId;

	public LikeBottomReq() {
		module = MODULE_TAKINGPHOTO;
		method = METHOD_TO_PHOTO_THUMB;
	}

	public static class Builder {
		private final LikeBottomReq req = new LikeBottomReq();

		public Builder setUserId(String userId) {
			req.userId = userId;
			return this;
		}

		public Builder setTakePhotoId(String takePhotoId) {
			req.takePhotoId = takePhotoId;
			return this;
		}

		public LikeBottomReq build() {
			return req;
		}
	}
}
