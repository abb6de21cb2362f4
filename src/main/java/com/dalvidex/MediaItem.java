/*
 * Holds one media entry's id, URI string, type, date taken, favorite flag and an optional name,
 * which stays null until setName. Natural ordering puts newer items first.
 */
package com.dalvidex;

import android.net.Uri;

public class MediaItem implements Comparable
{
	private String name;
	private int id;
	private String uri;
	private MediaType type;
	private Long dateTaken;
	public boolean favorite;

	public MediaItem (int id, String uri, MediaType type, long dateTaken, boolean fav){
		this.id = id;
		this.uri = uri;
		this.type = type;
		this.dateTaken = dateTaken;
		this.favorite = fav;
	}

	
	/**
	 * Compares the other item's date with this one, reversing the usual order. A date of 200
	 * against this item's 100 gives a positive result, so this item sorts after it.
	 */
	public int compareByDate(MediaItem that)
	{
		return that.dateTaken.compareTo(this.dateTaken);
	}

	public String getName() {
		return name;
	}
	public void setId(int id) {
		this.id = id;
	}
	public void setDateTaken(long dateTaken) {
		this.dateTaken = dateTaken;
	}
	public void setType(MediaType type) {
		this.type = type;
	}
	public void setName(String name) {
		this.name = name;
	}
	public Long getDateTaken() {
		return dateTaken;
	}
	public void setUri(String uri) {
		this.uri = uri;
	}
	public MediaType getType() {
		return type;
	}
	
	
	public int compareTo(Object o) {
		return compareByDate((MediaItem) o);
	}
	public String getUri() {
		return uri;
	}
	public int getId() {
		return id;
	}


	public Uri toUri() {
		return Uri.parse(uri);
	}
}
