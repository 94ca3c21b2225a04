/*
 * Page of comments on a work, handed to paging code through PageModel.getData; s_num comes back as
 * a string beside the list.
 */
package com.draverix.wlha.net.function.module;

import java.util.List;

import com.draverix.wlha.net.BaseModuleRes;
import com.draverix.wlha.net.PageModel;

/**
 * 作品评论列表
 */
public class PicManCommentListsRes extends BaseModuleRes implements PageModel<PicManCommentListsRes.Item> {
	public String s_num;
	public List<Item> listmap;

	@Override
	public List<Item> getData() {
		return listmap;
	}

	/**
	 * floor 由客户端填写 ("N楼")
	 */
	public static class Item {
		public String nickname;
		public String commentTime;
		public String commentContent;
		public String floor;
	}
}
