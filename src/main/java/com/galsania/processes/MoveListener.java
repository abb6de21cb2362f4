/*
 * Callbacks for a move starting, for each file moved, given its new absolute path, and for the
 * move ending.
 */
package com.galsania.processes;

public interface MoveListener {
	
	public void onMoveStarted();
	public void onFileMoved(String path);
	public void onMoveFinished();

}
