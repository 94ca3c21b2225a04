/*
 * Detail of one photo: owner, type, texts, picture, counters and thumbUpStatus sit at the top
 * level, while listmap holds its comments and is what PageModel.getData returns.
 */
package com.draverix.wlha.net.photo.module;

import java.util.List;

import com.draverix.wlha.net.BaseModuleRes;
import com.draverix.wlha.net.PageModel;

/**
 * 拍照详情
 */
public class TakePhotoInfoRes extends BaseModuleRes implements PageModel<TakePhotoInfoRes.TakePhotoInfoList> {
	public String ownerPortrait;
	public String nickName;
	public String typeName;
	public String createTime;
	public String title;
	public String description;
	public String picture;
	public String details;
	public String forwardNumber;
	public String thumbUpNumber;
	public String commentNumber;
	public String thumbUpStatus;
	public String ownerName;
	public List<TakePhotoInfoList> listmap;

	@Override
	public List<TakePhotoInfoList> getData() {
		return listmap;
	}

	/**
	 * One comment; isAdmin, like every field here, is a string.
	 */
	public static class TakePhotoInfoList {
		public String isAdmin;
		public String headPortrait;
		public String commentNickName;
		public String commentTime;
		public String commentContent;
	}
}
