/*
 * Page of job posts for the list screen: PageModel.getData hands paging code listmap itself, while
 * s_total and s_num come back as strings beside it.
 */
package com.draverix.wlha.net.home.module;

import java.util.List;

import com.draverix.wlha.net.BaseModuleRes;
import com.draverix.wlha.net.PageModel;

/**
 * 社区招聘职位列表
 */
public class CommunityPositionRes extends BaseModuleRes implements PageModel<CommunityPositionRes.PositionItem> {
	public String s_total;
	public String s_num;
	public List<PositionItem> listmap;

	@Override
	public List<PositionItem> getData() {
		return listmap;
	}

	/**
	 * One job card, all fields strings; position_id is the same key the detail request sends.
	 */
	public static class PositionItem {
		public String position_id;
		public String position_jobname;
		public String position_salary;
		public String position_number;
		public String position_workExperience;
		public String publish_time;
		public String position_recruitmentCompany;
		public String position_address;
		public String position_descript;
		public String position_type;
		public String position_education;
	}
}
