package com.draverix.wlha.net;

import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

/**
 * API 类的公共部分: 结果在主线程返回, 并按结果通知界面代理.
 */
public abstract class BaseApi {
	/** 所有请求共用的接口地址 (相对于 NetModule 的 endpoint) */
	public static final String CALL_PATH = "/app/terminalapi/call";

	/**
	 * 订阅时 onLoading; 列表为空时首次加载 onEmpty, 之后 onNoMore; 其余 onSuccess; 出错 onFailed.
	 * listener 为 null 时只切换到主线程.
	 */
	protected static <T> Observable<T> bind(Observable<T> request, final ViewProxyInterface listener) {
		Observable<T> observable = request.observeOn(AndroidSchedulers.mainThread());
		if (listener == null) {
			return observable;
		}
		return observable
				.doOnSubscribe(listener::onLoading)
				.doOnNext(res -> {
					if (res instanceof PageModel) {
						List<?> data = ((PageModel<?>) res).getData();
						if (data == null || data.isEmpty()) {
							if (listener.isNotFirstLoad()) {
								listener.onNoMore();
							} else {
								listener.onEmpty();
							}
							return;
						}
					}
					listener.onSuccess();
				})
				.doOnError(throwable -> listener.onFailed());
	}
}
