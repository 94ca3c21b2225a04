/*
 * Question list handed out through PageModel.getData; it carries no total or count fields, only
 * listmap.
 */
package com.draverix.wlha.net.function.module;

import java.util.List;

import com.draverix.wlha.net.BaseModuleRes;
import com.draverix.wlha.net.PageModel;

/**
 * 获取问题列表
 */
public class QuestionListsRes extends BaseModuleRes implements PageModel<QuestionListsRes.QuestionItem> {
	public List<QuestionItem> listmap;

	@Override
	public List<QuestionItem> getData() {
		return listmap;
	}

	/**
	 * answer 由客户端填写 ("1"/"0")
	 */
	public static class QuestionItem {
		public String id;
		public String title;
		public String answer;
	}
}
