package com.draverix.wlha.net.function.module;

import com.draverix.wlha.net.BaseModuleRes;

/**
 * 分享作品
 */
public class PicManShareRes extends BaseModuleRes {
}
