/*
 * Like reply carrying thumbUpNumber as a string.
 */
package com.draverix.wlha.net.photo.module;

import com.draverix.wlha.net.BaseModuleRes;

/**
 * 拍照点赞
 */
public class LikeBottomRes extends BaseModuleRes {
	public String thumbUpNumber;
}
