/*
 * Detail of one job post: job, pay, company, place, staffing and contact fields, plus
 * descript_url, all as strings.
 */
package com.draverix.wlha.net.home.module;

import com.draverix.wlha.net.BaseModuleRes;

/**
 * 社区招聘职位详情
 */
public class CommunityPositionDetailRes extends BaseModuleRes {
	public String position_jobname;
	public String createTime;
	public String position_salary;
	public String position_recruitmentCompany;
	public String position_address;
	public String number;
	public String education_background;
	public String work_age;
	public String phone;
	public String company_scale;
	public String company_nature;
	public String industry_types;
	public String descript_url;
}
