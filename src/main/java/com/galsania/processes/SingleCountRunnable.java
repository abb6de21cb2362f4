package com.galsania.processes;

import android.widget.TextView;

/**
 * Shows the fixed count "1/1" for single-file mode and never reads currentIndex.
 */
class SingleCountRunnable implements Runnable {
	final VideoMoveTask2 task;
	
	SingleCountRunnable(VideoMoveTask2 task) {
	    this.task = task;
	}

	@Override
	public void run()
	{
	    VideoMoveTask2 videomovetask2 = task;
	    TextView textview = videomovetask2.countText;
	    String s = (new StringBuilder("1")).append("/").toString();
	    s = (new StringBuilder(String.valueOf(s))).append("1").toString();
	    textview.setText(s);
		  
	}
	
}
