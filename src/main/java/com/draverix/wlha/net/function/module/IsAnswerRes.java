package com.draverix.wlha.net.function.module;

import com.draverix.wlha.net.BaseModuleRes;

/**
 * 是否可以答题
 */
public class IsAnswerRes extends BaseModuleRes {
}
