/*
 * Mutable record of one image or album entry: its path, display name and flags. selected starts
 * false and is toggled by the photo grid.
 */
package com.dalvidex;

public class ImageItem {

	public String path;
	public boolean enabled;
	public String name;
	public boolean flagged;
	public boolean selected;

	public void setSelected(boolean b) {
			
		selected = b;
	}

	public boolean isSelected() {
		return selected;
	}

	public ImageItem(String path, boolean enabled, String name, boolean flagged) {
		
		this.path = path;
		this.enabled = enabled;
		this.name = name;
		this.flagged = flagged;
	}
}
