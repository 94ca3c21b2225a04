/*
 * Turns the loading callbacks that BaseApi.bind fires into visibility changes on up to three
 * views: a progress bar, an empty-data text and the data view. Settings are read once from a
 * Builder into final fields, so changing the builder later does not affect a proxy already built.
 * The second-load flag keeps load-more requests from showing the progress bar, and it also tells
 * bind to report an empty page as onNoMore rather than onEmpty.
 */
package com.draverix.wlha.net;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * 网络请求的界面代理: 按加载状态显示/隐藏进度条、空数据提示和数据视图.
 * 未设置的视图不做处理; 构造参数为 null 时什么视图都不处理.
 *
 * @param <T> 请求返回的数据类型
 */
public class ViewProxyImp<T> implements ViewProxyInterface {
	private final boolean isSecondLoad;
	private final View successView;
	private final TextView emptyView;
	private final ProgressBar progressView;

	/**
	 * A null builder is the same as an empty one: first-load mode with no views set.
	 */
	public ViewProxyImp(Builder builder) {
		if (builder == null) {
			builder = new Builder();
		}
		isSecondLoad = builder.isSecondLoad;
		successView = builder.successView;
		emptyView = builder.emptyView;
		progressView = builder.progressView;
	}

	/**
	 * 首次加载显示进度条, 之后的加载(加载更多)不显示
	 */
	@Override
	public void onLoading() {
		if (!isSecondLoad) {
			show(progressView);
			hide(emptyView);
		}
	}

	@Override
	public void onSuccess() {
		hide(progressView);
		hide(emptyView);
		show(successView);
	}

	@Override
	public void onEmpty() {
		hide(progressView);
		show(emptyView);
		hide(successView);
	}

	@Override
	public void onNoMore() {
		// An empty page on a later load only hides the progress bar, so the data already shown and
		// the empty text stay as they were.
		hide(progressView);
	}

	@Override
	public void onFailed() {
		hide(progressView);
	}

	@Override
	public boolean isNotFirstLoad() {
		return isSecondLoad;
	}

	private static void show(View view) {
		if (view != null) {
			view.setVisibility(View.VISIBLE);
		}
	}

	private static void hide(View view) {
		if (view != null) {
			view.setVisibility(View.GONE);
		}
	}

	public static class Builder {
		private boolean isSecondLoad;
		private View successView;
		private TextView emptyView;
		private ProgressBar progressView;

		/**
		 * @param isSecondLoad false 为第一次加载
		 */
		public Builder setIsSecondLoad(boolean isSecondLoad) {
			this.isSecondLoad = isSecondLoad;
			return this;
		}

		public Builder setSuccessView(View successView) {
			this.successView = successView;
			return this;
		}

		public Builder setEmptyView(TextView emptyView) {
			this.emptyView = emptyView;
			return this;
		}

		public Builder setProgressView(ProgressBar progressView) {
			this.progressView = progressView;
			return this;
		}

		public Builder build() {
			return this;
		}
	}
}
