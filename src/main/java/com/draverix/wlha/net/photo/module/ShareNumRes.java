/*
 * Share reply carrying forwardNumber as a string.
 */
package com.draverix.wlha.net.photo.module;

import com.draverix.wlha.net.BaseModuleRes;

/**
 * 拍照分享
 */
public class ShareNumRes extends BaseModuleRes {
	public String forwardNumber;
}
