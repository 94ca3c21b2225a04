/*
 * Points task list returned through PageModel.getData, one Item per task with its type and
 * finished flag as strings; there are no paging counters.
 */
package com.draverix.wlha.net.home.module;

import java.util.List;

import com.draverix.wlha.net.BaseModuleRes;
import com.draverix.wlha.net.PageModel;

/**
 * 积分任务列表
 */
public class IntegralTasksRes extends BaseModuleRes implements PageModel<IntegralTasksRes.Item> {
	public List<Item> listmap;

	@Override
	public List<Item> getData() {
		return listmap;
	}

	/**
	 * task_type: "1" 完善资料, "2" 签到, "3" 随手拍, "4"; task_isFinished: "1" 已完成
	 */
	public static class Item {
		public String task_type;
		public String task_isFinished;
	}
}
