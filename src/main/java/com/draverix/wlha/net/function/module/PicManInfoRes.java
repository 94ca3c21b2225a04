/*
 * Detail of one picture work: text, share URL, share, comment and thumb counts, and thumbFlag, all
 * held as strings.
 */
package com.draverix.wlha.net.function.module;

import com.draverix.wlha.net.BaseModuleRes;

/**
 * 万人拍列表详情
 */
public class PicManInfoRes extends BaseModuleRes {
	public String id;
	public String title;
	public String shareUrl;
	public String content;
	public String shareCounts;
	public String commentCounts;
	public String thumbCounts;
	public String thumbFlag;
}
