/*
 * Declares one callback, removeSetting, whose effect each implementer defines.
 */
package com.prirazo.dialog;

public interface SetDismiss {
	public  void removeSetting();
}
