package com.draverix.wlha.net.function.module;

import com.draverix.wlha.net.BaseModuleRes;

/**
 * 添加作品点赞
 */
public class AddPicManThumbRes extends BaseModuleRes {
}
