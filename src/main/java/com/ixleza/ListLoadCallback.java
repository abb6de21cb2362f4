/*
 * Told when a file listing starts, finishes with its list, or is cancelled.
 */
package com.ixleza;

import java.util.ArrayList;

public interface ListLoadCallback {

    public void onLoadFinish(ArrayList files);

    public void onLoadStart();

    public void onLoadCancel();
}
