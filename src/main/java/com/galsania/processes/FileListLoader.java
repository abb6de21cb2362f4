package com.galsania.processes;

import android.content.Context;

import app.gallery.FolderItem;
import com.ixleza.ListLoadCallback;

import java.io.File;
import java.util.ArrayList;

public class FileListLoader {

	/**
	 * Static, so every loader shares the last loaded list, and each load replaces it wholesale.
	 */
	static ArrayList loadedFiles = new ArrayList();

	Context context;
	String folderPath;

	public FileListLoader(Context context, String folderPath) {
		this.context = context;
		this.folderPath = folderPath;
	}

	/**
	 * A path that names no readable directory, such as a vault folder not made yet, gives an empty
	 * list. Only direct children are listed, with no filtering.
	 */
	ArrayList listFolderItems(String path) {
		ArrayList fileList = new ArrayList();
		File f = new File(path);
		File[] files = f.listFiles();
		if (files == null)
			return fileList;

		for (File inFile : files) {
			fileList.add(new FolderItem(inFile.getAbsolutePath(), inFile
					.getName()));
		}

		return fileList;
	}

	// Loads the vault file list on a background thread
	public void loadFiles(ListLoadCallback listCallback) {
		new FileListTask(this, listCallback).execute();
	}
}
