/*
 * Page of picture works handed to paging code through PageModel.getData; s_total and s_num come
 * back as strings and are not checked against listmap's size here.
 */
package com.draverix.wlha.net.function.module;

import java.util.List;

import com.draverix.wlha.net.BaseModuleRes;
import com.draverix.wlha.net.PageModel;

/**
 * 万人拍获取列表
 */
public class PicManListsRes extends BaseModuleRes implements PageModel<PicManListsRes.Item> {
	public String s_total;
	public String s_num;
	public List<Item> listmap;

	@Override
	public List<Item> getData() {
		return listmap;
	}

	/**
	 * One work card, with its counters and thumbFlag as strings.
	 */
	public static class Item {
		public String id;
		public String title;
		public String iconurl;
		public String content;
		public String releaseTime;
		public String address;
		public String shareCounts;
		public String commentCounts;
		public String thumbCounts;
		public String thumbFlag;
	}
}
