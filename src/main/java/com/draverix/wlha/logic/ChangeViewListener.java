/*
 * Callback notified with a tab name when the shown view should change.
 */
package com.draverix.wlha.logic;

public interface ChangeViewListener {
	public abstract void onChangeView(String tabName);
}
