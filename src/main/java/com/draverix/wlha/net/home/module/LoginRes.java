/*
 * User profile returned on login: id, avatar URL, nickname, score, community, address and counts,
 * all as strings.
 */
package com.draverix.wlha.net.home.module;

import com.draverix.wlha.net.BaseModuleRes;

/**
 * 登录返回的用户信息
 */
public class LoginRes extends BaseModuleRes {
	public String userid;
	public String header_url;
	public String nickname;
	public String score;
	public String community;
	public String address;
	public String communitys;
	public String communitysName;
	public String activeCount;
	public String idNumber;
}
