package com.draverix.wlha.net.common.module;

import com.draverix.wlha.net.BaseModuleRes;

/**
 * 活动报名
 */
public class SignUpRes extends BaseModuleRes {
}
