package app.gallery;

/***************
 * a class that stores info about an image (or video) in Sections (Folders) parsed from
 * retrieved media provider
 */

public class ImageItem  {
	public String  path;
	/**
	 * ImageAdapter and ImageCheckListener also write this field directly, not only through
	 * setChecked.
	 */
	public boolean checked;
	public ImageItem(String path){
		this.path = path;

	}
	public void setChecked(boolean checked){
		this.checked = checked;
	}
	public boolean isChecked(){
		return checked;
	}
	
}
