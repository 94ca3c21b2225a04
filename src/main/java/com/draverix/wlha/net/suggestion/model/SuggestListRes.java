/*
 * Suggestion-list response: paging strings s_total and s_num plus rows in listmap, which getData
 * returns to PageModel users. Each row has an id, title, creation time and imgInfo.
 */
package com.draverix.wlha.net.suggestion.model;

import java.util.List;

import com.draverix.wlha.net.BaseModuleRes;
import com.draverix.wlha.net.PageModel;

/**
 * 获取意见列表
 */
public class SuggestListRes extends BaseModuleRes implements PageModel<SuggestListRes.SuggestList> {
	public String s_total;
	public String s_num;
	public List<SuggestList> listmap;

	@Override
	public List<SuggestList> getData() {
		return listmap;
	}

	/**
	 * imgInfo: 图片地址, 以 tab 分隔
	 */
	public static class SuggestList {
		public String id;
		public String title;
		public String createTime;
		public String imgInfo;
	}
}
