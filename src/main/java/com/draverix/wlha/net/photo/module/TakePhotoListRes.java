/*
 * Page of photo search results through PageModel.getData, with s_total and s_num as strings beside
 * listmap.
 */
package com.draverix.wlha.net.photo.module;

import java.util.List;

import com.draverix.wlha.net.BaseModuleRes;
import com.draverix.wlha.net.PageModel;

/**
 * 拍照搜索
 */
public class TakePhotoListRes extends BaseModuleRes implements PageModel<TakePhotoListRes.TakePhotoList> {
	public String s_total;
	public String s_num;
	public List<TakePhotoList> listmap;

	@Override
	public List<TakePhotoList> getData() {
		return listmap;
	}

	/**
	 * picture: 图片地址, 以 ";" 分隔
	 */
	public static class TakePhotoList {
		public String takePhotoId;
		public String picture;
		public String postStatus;
		public String createTime;
		public String title;
		public String description;
	}
}
