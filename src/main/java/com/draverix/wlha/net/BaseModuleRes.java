/*
 * Base response holding one result string; toString and logger render it as JSON through Gson.
 */
package com.draverix.wlha.net;

import com.google.gson.Gson;
import com.draverix.wlha.util.MLog;

public class BaseModuleRes {
	public String result;

	public void logger() {
		MLog.i("返回数据", toString());
	}

	@Override
	public String toString() {
		return new Gson().toJson(this);
	}
}
