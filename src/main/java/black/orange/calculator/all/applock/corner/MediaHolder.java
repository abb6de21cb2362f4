/*
 * Pairs a simple title, path, thumbnail and type record with two process-wide lists that every
 * caller reaches through static accessors.
 */
package black.orange.calculator.all.applock.corner;

import java.util.ArrayList;

public class MediaHolder {
    /**
     * Static and raw-typed: all code sees the same list object, and nothing checks what type the
     * elements are.
     */
    public static ArrayList selectedImages = new ArrayList();
    public static ArrayList selectedVideos = new ArrayList();
    /**
     * These start as empty strings, so the getters return "" rather than null before a setter
     * runs.
     */
    String title="", path = "", thumbnail = "", type = "";

    public MediaHolder() {
    }

    /**
     * Returns the shared list itself, not a copy, so a caller's edits are seen by every other
     * caller.
     */
    public static ArrayList getSelectedImages() {
        return MediaHolder.selectedImages;
    }

    /**
     * Replaces the reference; code still holding the old list keeps working on the old one, and
     * passing null makes the getter return null.
     */
    public static void setSelectedImages(ArrayList selectedImages) {
        MediaHolder.selectedImages = selectedImages;
    }

    public static ArrayList getSelectedVideos() {
        return MediaHolder.selectedVideos;
    }

    public static void setSelectedVideos(ArrayList selectedVideos) {
        MediaHolder.selectedVideos = selectedVideos;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTitle() {
        return this.title;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getType() {
        return this.type;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public String getPath() {
        return this.path;
    }

    public String getThumbnail() {
        return this.thumbnail;
    }
}
