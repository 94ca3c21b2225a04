package com.draverix.wlha.net.common.module;

import com.draverix.wlha.net.BaseModuleRes;

/**
 * 取消报名
 */
public class CancelSignUpRes extends BaseModuleRes {
}
