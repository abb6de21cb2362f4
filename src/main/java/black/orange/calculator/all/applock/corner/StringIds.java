/*
 * Holds 82 named int constants, listed alphabetically by name, whose values together fill the
 * range 2131230720 to 2131230801 with each number used exactly once. Unlike the other id tables
 * here, the numbering does not follow declaration order, so a value cannot be worked out from a
 * name's position.
 */
package black.orange.calculator.all.applock.corner;

/**
 * All fields are compile-time constants that Java inlines into each reader, so edits here reach
 * callers only after those callers are recompiled.
 */
public final class StringIds {
    /**
     * ApplicationID sorts first because uppercase letters order before lowercase ones, yet its
     * value, 2131230799, is near the top of the range.
     */
    public static final int ApplicationID = 2131230799;
    /**
     * The abc_ entries are interleaved by value: this one is 2131230756, while
     * abc_action_mode_done, five lines down, is 2131230755.
     */
    public static final int abc_action_bar_home_description = 2131230756;
    public static final int abc_action_bar_home_description_format = 2131230760;
    public static final int abc_action_bar_home_subtitle_description_format = 2131230761;
    public static final int abc_action_bar_up_description = 2131230757;
    public static final int abc_action_menu_overflow_description = 2131230758;
    public static final int abc_action_mode_done = 2131230755;
    public static final int abc_activity_chooser_view_see_all = 2131230769;
    public static final int abc_activitychooserview_choose_application = 2131230768;
    public static final int abc_capital_off = 2131230774;
    public static final int abc_capital_on = 2131230773;
    public static final int abc_search_hint = 2131230763;
    public static final int abc_searchview_description_clear = 2131230765;
    public static final int abc_searchview_description_query = 2131230764;
    public static final int abc_searchview_description_search = 2131230762;
    public static final int abc_searchview_description_submit = 2131230766;
    public static final int abc_searchview_description_voice = 2131230767;
    public static final int abc_shareactionprovider_share_with = 2131230771;
    public static final int abc_shareactionprovider_share_with_application = 2131230770;
    public static final int abc_toolbar_collapse_description = 2131230759;
    /**
     * accept and decline sit far apart by name but take neighbouring values, 2131230722 and
     * 2131230723.
     */
    public static final int accept = 2131230722;
    public static final int app_name = 2131230777;
    public static final int appbar_scrolling_view_behavior = 2131230775;
    public static final int character_counter_pattern = 2131230776;
    public static final int common_android_wear_notification_needs_update_text = 2131230729;
    public static final int common_android_wear_update_text = 2131230742;
    public static final int common_android_wear_update_title = 2131230740;
    public static final int common_google_play_services_enable_button = 2131230738;
    public static final int common_google_play_services_enable_text = 2131230737;
    public static final int common_google_play_services_enable_title = 2131230736;
    public static final int common_google_play_services_error_notification_requested_by_msg = 2131230731;
    public static final int common_google_play_services_install_button = 2131230735;
    public static final int common_google_play_services_install_text_phone = 2131230733;
    public static final int common_google_play_services_install_text_tablet = 2131230734;
    public static final int common_google_play_services_install_title = 2131230732;
    public static final int common_google_play_services_invalid_account_text = 2131230746;
    public static final int common_google_play_services_invalid_account_title = 2131230745;
    public static final int common_google_play_services_needs_enabling_title = 2131230730;
    public static final int common_google_play_services_network_error_text = 2131230744;
    public static final int common_google_play_services_network_error_title = 2131230743;
    public static final int common_google_play_services_notification_needs_installation_title = 2131230727;
    public static final int common_google_play_services_notification_needs_update_title = 2131230728;
    public static final int common_google_play_services_notification_ticker = 2131230726;
    public static final int common_google_play_services_unknown_issue = 2131230747;
    public static final int common_google_play_services_unsupported_text = 2131230749;
    public static final int common_google_play_services_unsupported_title = 2131230748;
    public static final int common_google_play_services_update_button = 2131230750;
    public static final int common_google_play_services_update_text = 2131230741;
    public static final int common_google_play_services_update_title = 2131230739;
    public static final int common_open_on_phone = 2131230753;
    public static final int common_signin_button_text = 2131230751;
    public static final int common_signin_button_text_long = 2131230752;
    public static final int create_calendar_message = 2131230725;
    public static final int create_calendar_title = 2131230724;
    public static final int decline = 2131230723;
    /**
     * google_banner_id and google_full_id hold the two highest values, 2131230800 and 2131230801.
     */
    public static final int google_banner_id = 2131230800;
    public static final int google_full_id = 2131230801;
    public static final int rider_add_folder_string = 2131230779;
    public static final int rider_add_pictures_string = 2131230780;
    public static final int rider_add_videos_string = 2131230781;
    /**
     * The rider_applist_tit_ names are not numbered in name order: important is 2131230783, system
     * 2131230784, apps 2131230785, advanced 2131230786 and social 2131230798.
     */
    public static final int rider_applist_tit_advanced = 2131230786;
    public static final int rider_applist_tit_apps = 2131230785;
    public static final int rider_applist_tit_important = 2131230783;
    public static final int rider_applist_tit_social = 2131230798;
    public static final int rider_applist_tit_system = 2131230784;
    public static final int rider_applock_permission_string = 2131230790;
    public static final int rider_device_policy_text = 2131230788;
    public static final int rider_rate_dialog_cancel = 2131230796;
    public static final int rider_rate_dialog_message = 2131230794;
    public static final int rider_rate_dialog_no = 2131230797;
    public static final int rider_rate_dialog_ok = 2131230795;
    public static final int rider_rate_dialog_title = 2131230793;
    public static final int rider_relax_message = 2131230782;
    public static final int rider_shareString = 2131230778;
    public static final int rider_title_activity_reset = 2131230792;
    public static final int rider_title_activity_setting = 2131230791;
    public static final int rider_uninstall_protection_text = 2131230787;
    public static final int rider_uninstall_protection_text_line2 = 2131230789;
    public static final int status_bar_notification_info_overflow = 2131230772;
    public static final int store_picture_message = 2131230721;
    /**
     * store_picture_title holds the lowest value, 2131230720, and store_picture_message the next
     * one; adding a field with a number already in the range would break the one-name-per-number
     * pattern that holds now.
     */
    public static final int store_picture_title = 2131230720;
    public static final int wallet_buy_button_place_holder = 2131230754;
}
