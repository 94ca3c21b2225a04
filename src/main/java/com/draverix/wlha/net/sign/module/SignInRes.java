/*
 * Check-in response. Its record list sits in the field sigin_in_record, which getData returns, and
 * each entry holds only a time string.
 */
package com.draverix.wlha.net.sign.module;

import java.util.List;

import com.draverix.wlha.net.BaseModuleRes;
import com.draverix.wlha.net.PageModel;

/**
 * 签到记录
 */
public class SignInRes extends BaseModuleRes implements PageModel<SignInRes.SignInList> {
	public List<SignInList> sigin_in_record;

	@Override
	public List<SignInList> getData() {
		return sigin_in_record;
	}

	public static class SignInList {
		public String sign_in_time;
	}
}
