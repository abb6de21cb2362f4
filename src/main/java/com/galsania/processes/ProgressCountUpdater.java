package com.galsania.processes;

import android.widget.TextView;

/**
 * Posted to the UI thread to show "currentIndex/totalCount", e.g. "3/10", using the values at the
 * moment it runs.
 */
class ProgressCountUpdater implements Runnable {
	final MoveFilesTask task;
	
	ProgressCountUpdater(MoveFilesTask moveFilesTask) {
	    task = moveFilesTask;
	}

	@Override
	public void run()
	{
	    MoveFilesTask mTask = task;
	    TextView textview = mTask.countText;
	    StringBuilder stringbuilder = new StringBuilder();
	    String s = (new StringBuilder(String.valueOf(mTask.currentIndex))).append("/").toString();
	    stringbuilder = (stringbuilder).append(s);
	    mTask = task;
	    int count = mTask.totalCount;
	    s = Integer.toString(count);
	    s = stringbuilder.append(s).toString();
	    textview.setText(s);
	}
	
}
