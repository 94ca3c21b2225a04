/*
 * Reply to a comment post; getScore is a field, not a method, and holds a string from the reply.
 */
package com.draverix.wlha.net.function.module;

import com.draverix.wlha.net.BaseModuleRes;

/**
 * 添加作品评论
 */
public class AddPicManCommentRes extends BaseModuleRes {
	public String getScore;
}
