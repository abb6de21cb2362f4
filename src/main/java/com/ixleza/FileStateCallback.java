/*
 * Notified with a path when a file is hidden or brought back.
 */
package com.ixleza;

public interface FileStateCallback {

    public void onHidden(String path);

    public void onRestored(String path);

}
