/*
 * Reply to submitted answers: getScore, right and error, all kept as strings.
 */
package com.draverix.wlha.net.function.module;

import com.draverix.wlha.net.BaseModuleRes;

/**
 * 提交答案
 */
public class CheckAnswerRes extends BaseModuleRes {
	public String getScore;
	public String right;
	public String error;
}
