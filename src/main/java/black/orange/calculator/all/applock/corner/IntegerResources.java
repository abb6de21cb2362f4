/*
 * Holds named int constants as public static final fields, with no methods or state. Each field is
 * a compile-time constant, so code that reads one gets its value copied in when it is compiled.
 */
package black.orange.calculator.all.applock.corner;

/**
 * The declaration order does not follow the values: for example, google_play_services_version at
 * 2131427328 is the lowest value, yet it comes sixth.
 */
public final class IntegerResources {
    public static final int design_snackbar_text_max_lines = 2131427334;

    public static final int slider_max = 2131427338;
    public static final int linear_progress_max = 2131427337;
    public static final int circular_progress_max = 2131427336;
    public static final int status_bar_notification_info_maxnum = 2131427331;
    public static final int google_play_services_version = 2131427328;
    public static final int abc_config_activityDefaultDur = 2131427330;
    public static final int abc_config_activityShortDur = 2131427329;
    public static final int cancel_button_image_alpha = 2131427332;
    public static final int abc_max_action_buttons = 2131427333;
    public static final int tab_max_column = 2131427335;
}
