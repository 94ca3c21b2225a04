package com.draverix.wlha.net.common.module;

import com.draverix.wlha.net.BaseModuleRes;

/**
 * 评论活动
 */
public class AddClubCommentsRes extends BaseModuleRes {
}
