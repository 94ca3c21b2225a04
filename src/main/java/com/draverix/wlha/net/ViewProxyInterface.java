package com.draverix.wlha.net;

public interface ViewProxyInterface {
	/**
	 * 加载数据成功
	 */
	void onSuccess();

	/**
	 * 加载数据为空
	 */
	void onEmpty();

	/**
	 * 加载数据失败
	 */
	void onFailed();
	/**
	 * 没有更多数据
	 */
	void onNoMore();
	/**
	 * 加载数据中
	 */
	void onLoading();

	/**
	 * 是否已经加载
	 * @return
	 */
	boolean isNotFirstLoad();
}
