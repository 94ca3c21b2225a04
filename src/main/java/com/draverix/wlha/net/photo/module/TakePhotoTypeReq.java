/*
 * Requests all photo types; it has no fields, so the constructor's module and method are the whole
 * request and the Builder only returns the instance.
 */
package com.draverix.wlha.net.photo.module;

import com.draverix.wlha.net.BaseModuleReq;

/**
 * 获取拍照类型
 */
public class TakePhotoTypeReq extends BaseModuleReq {
	public TakePhotoTypeReq() {
		module = MODULE_TAKINGPHOTO;
		method = METHOD_GET_TAKE_PHOTO_TYPE;
	}

	public static class Builder {
		private final TakePhotoTypeReq req = new TakePhotoTypeReq();

		public TakePhotoTypeReq build() {
			return req;
		}
	}
}
