package com.galsania.processes;

import android.widget.TextView;

/**
 * Shows "currentIndex/totalCount" and then increments currentIndex, e.g. it displays "1/4" and
 * leaves 2 for the next file.
 */
class CountIncrementRunnable implements Runnable {
	final VideoMoveTask2 task;
	
	CountIncrementRunnable(VideoMoveTask2 task) {
	    this.task = task;
	}

	@Override
	public void run()
	{
	    VideoMoveTask2 videomovetask2 = task;
	    TextView textview = videomovetask2.countText;
	    String s = (new StringBuilder(String.valueOf(videomovetask2.currentIndex))).append("/").toString();
	    videomovetask2 = task;
	    s = (new StringBuilder(String.valueOf(s))).append(videomovetask2.totalCount).toString();
	    textview.setText(s);
	    videomovetask2 = task;
	    videomovetask2.currentIndex++;
	}
	
}
