/*
 * Page of inspection reports through PageModel.getData, each with an id, title, creation time,
 * excelName and excelFile; s_total and s_num are strings.
 */
package com.draverix.wlha.net.patrol.module;

import java.util.List;

import com.draverix.wlha.net.BaseModuleRes;
import com.draverix.wlha.net.PageModel;

/**
 * 巡检报告列表
 */
public class PatrolRes extends BaseModuleRes implements PageModel<PatrolRes.PatrolInfoList> {
	public String s_total;
	public String s_num;
	public List<PatrolInfoList> listmap;

	@Override
	public List<PatrolInfoList> getData() {
		return listmap;
	}

	public static class PatrolInfoList {
		public String patrolId;
		public String title;
		public String excelName;
		public String excelFile;
		public String createTime;
	}
}
