/*
 * Reply holding the declarations; getData hands listmap to BaseApi.bind, which treats a null or
 * empty list as an empty page rather than a success.
 */
package com.draverix.wlha.net.declare.module;

import java.util.List;

import com.draverix.wlha.net.BaseModuleRes;
import com.draverix.wlha.net.PageModel;

/**
 * 我的申报列表
 */
public class DeclareListRes extends BaseModuleRes implements PageModel<DeclareListRes.DeclareList> {
	public List<DeclareList> listmap;

	@Override
	public List<DeclareList> getData() {
		return listmap;
	}

	/**
	 * status: "unsent" 未处理, "pass" 通过, "refuse" 拒绝
	 */
	public static class DeclareList {
		public String name;
		public String title;
		public String type;
		public String status;
		public String communityId;
		public String createTime;
		public String phone;
	}
}
