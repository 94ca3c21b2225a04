/*
 * Exposes the server's versionCode and versionName through ResUpdateModel for the update tool;
 * versionCode is an int, not a string.
 */
package com.draverix.wlha.net.information.module;

import com.draverix.wlha.net.BaseModuleRes;
import com.sharyuke.tool.update.ResUpdateModel;

/**
 * 检查版本: 服务器上最新的版本号和版本名
 */
public class CheckVersionRes extends BaseModuleRes implements ResUpdateModel {
	public int versionCode;
	public String versionName;

	@Override
	public int getVersionCode() {
		return versionCode;
	}

	@Override
	public String getVersionName() {
		return versionName;
	}
}
