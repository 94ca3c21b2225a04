/*
 * Reply with one page of activity comments; getData returns listmap, so BaseApi.bind reports an
 * empty or null list as empty or no-more rather than as success.
 */
package com.draverix.wlha.net.common.module;

import java.util.List;

import com.draverix.wlha.net.BaseModuleRes;
import com.draverix.wlha.net.PageModel;

/**
 * 活动评论列表
 */
public class ClubCommentsListRes extends BaseModuleRes implements PageModel<ClubCommentsListRes.ActivityCommentsItem> {
	public String s_num;
	public List<ActivityCommentsItem> listmap;

	@Override
	public List<ActivityCommentsItem> getData() {
		return listmap;
	}

	/**
	 * floor 由客户端填写 ("N楼")
	 */
	public static class ActivityCommentsItem {
		public String nickname;
		public String content;
		public String createTime;
		public String floor;
	}
}
