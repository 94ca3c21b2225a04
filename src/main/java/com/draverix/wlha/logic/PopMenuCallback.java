/*
 * Menu callback that requests county or community lists and receives the chosen county and
 * community.
 */
package com.draverix.wlha.logic;

public interface PopMenuCallback {
	public abstract void getCommunityList(String countyName);
	
	public abstract void setSelectCommunity(String communityId ,String communityName);
	
	public abstract void setSelectCounty(String countyName);
	
	public abstract void getCountyList();
}
