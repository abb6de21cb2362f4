/*
 * Result of a move: parallel lists of sources and targets, or a failure message.
 */
package com.ixleza;

import java.util.ArrayList;

public interface MoveCallback {

    public void onMoveSucceeded(ArrayList sources, ArrayList targets);

    public void onMoveFailed(String msg);

}
