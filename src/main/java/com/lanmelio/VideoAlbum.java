/*
 * Holds one video album's name, path, cover image path, thumbnail bitmap and a selection flag. The
 * constructor leaves selected false.
 */
package com.lanmelio;

import android.graphics.Bitmap;

//video album class
public class VideoAlbum 
{

		String name, path, coverPath;
		Bitmap thumbnail;
		boolean selected;
		
		public VideoAlbum (String _name, String _path, String _coverPath, Bitmap _thumbnail)
		{
			this.name=_name;
			this.path=_path;
			this.coverPath=_coverPath;
			this.thumbnail=_thumbnail;
		}
		
}
