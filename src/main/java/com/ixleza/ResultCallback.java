/*
 * Result of a task that returns no data: success, or failure with a message.
 */
package com.ixleza;

public interface ResultCallback {

	void onSuccess();

	void onFailure(String message);

}
