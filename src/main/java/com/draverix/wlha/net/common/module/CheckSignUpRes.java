package com.draverix.wlha.net.common.module;

import com.draverix.wlha.net.BaseModuleRes;

/**
 * 检查是否报名
 */
public class CheckSignUpRes extends BaseModuleRes {
}
