/*
 * Handles agree, comment and share actions for the item at a position.
 */
package com.draverix.wlha.logic;

public interface InteractCallBack { 
	void doAgree(int position);
	void doComment(int position);
	void doShare(int position);
	
}
