package com.draverix.wlha.logic;

/*上面的框架只监听文本的网络请求信息，但是不处理。需要处理数据信息的必须实现此接口*/

public interface ResponeDataCallback {
	/**
	 * 此方法会在服务器返回数据之后调用
	 * @param requestCode 发出请求时给的what，随这一个请求返回
	 * @param responeData 返回的数据
	 */
	void callHandleMessage(int requestCode, String responeData);

}
