/*
 * Receiver for server replies, delivered as Messages by ServiceProcess's handler.
 */
package com.draverix.wlha.logic;

import android.os.Message;

public interface JsonDataCallback {
	public abstract void setJson(Message msg);
}
