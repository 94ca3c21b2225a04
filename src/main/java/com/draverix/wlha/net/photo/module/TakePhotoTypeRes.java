/*
 * Photo type list read from takePhotoTypeList rather than listmap and returned by
 * PageModel.getData; each entry has typeId, typeName and an isCheck string.
 */
package com.draverix.wlha.net.photo.module;

import java.util.List;

import com.draverix.wlha.net.BaseModuleRes;
import com.draverix.wlha.net.PageModel;

/**
 * 获取拍照类型
 */
public class TakePhotoTypeRes extends BaseModuleRes implements PageModel<TakePhotoTypeRes.TakePhotoTypeList> {
	public List<TakePhotoTypeList> takePhotoTypeList;

	@Override
	public List<TakePhotoTypeList> getData() {
		return takePhotoTypeList;
	}

	public static class TakePhotoTypeList {
		public String typeId;
		public String typeName;
		public String isCheck;
	}
}
