/*
 * Nine named int constants with consecutive values from 2131623936 to 2131623944, rising by one in
 * alphabetical order of the names.
 */
package black.orange.calculator.all.applock.corner;

public final class ViewIds {
    public static final int activity_main = 2131623936;
    public static final int activity_video_photo = 2131623937;
    public static final int intruder = 2131623938;
    public static final int intruder_setting = 2131623939;
    public static final int reset = 2131623940;
    public static final int set_email = 2131623941;
    public static final int setting = 2131623942;
    public static final int view_album = 2131623943;
    public static final int view_selfie = 2131623944;
}
