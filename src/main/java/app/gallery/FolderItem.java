package app.gallery;

/***************
 * a class that stores info about the Folders (Sections) parsed from
 * retrieved media provider
 */

public class FolderItem  {
	/**
	 * path is the directory FolderAdapter counts and thumbnails. name is displayed, shortened past
	 * 12 characters.
	 */
	public String name, path;
	public boolean selected;
	public FolderItem(String path, String name){
		this.path = path;
		this.name = name;

	}
	public void setSelected(boolean selected){
		this.selected = selected;
	}
	public boolean isSelected(){
		return selected;
	}
	
}
