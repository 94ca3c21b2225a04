/*
 * Suggestion-detail response made only of flat string fields, with no list and no PageModel
 * support.
 */
package com.draverix.wlha.net.suggestion.model;

import com.draverix.wlha.net.BaseModuleRes;

/**
 * 获取意见详情
 */
public class SuggestInfoRes extends BaseModuleRes {
	public String createTime;
	public String progression;
	public String processingresults;
	public String who;
	public String contentFile;
	public String title;
	public String imgInfo;
}
