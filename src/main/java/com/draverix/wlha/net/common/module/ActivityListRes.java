/*
 * Reply holding one page of activities; getData exposes listmap so that BaseApi.bind can tell an
 * empty page (null or no items) from one with data.
 */
package com.draverix.wlha.net.common.module;

import java.util.List;

import com.draverix.wlha.net.BaseModuleRes;
import com.draverix.wlha.net.PageModel;

/**
 * 活动列表
 */
public class ActivityListRes extends BaseModuleRes implements PageModel<ActivityListRes.ActivityItem> {
	public String s_total;
	public String s_num;
	public List<ActivityItem> listmap;

	@Override
	public List<ActivityItem> getData() {
		return listmap;
	}

	public static class ActivityItem {
		public String id;
		public String title;
		public String imgsDesc;
		public String details;
		public String commentsNum;
		public String startTime;
		public String endTime;
	}
}
