/*
 * Kinds of media an entry can be: video, photo or audio.
 */
package com.dalvidex;

public enum MediaType
{
	VIDEO,
	PHOTO,
	AUDIO;
}
