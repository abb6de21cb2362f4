/*
 * Holds 103 named int constants whose values run from 2130903040 to 2130903142 without gaps, one
 * number per name, in alphabetical order of the names. Nothing in the class computes or looks
 * anything up; callers read the fields directly.
 */
package black.orange.calculator.all.applock.corner;

/**
 * Every field is a compile-time constant, so Java copies its value into each class that reads it;
 * changing a number here does not reach already compiled callers until they are rebuilt too.
 */
public final class LayoutIds {
    /**
     * The first value; each later field is exactly one more than the field above it, so a name's
     * value is 2130903040 plus its position counted from zero.
     */
    public static final int abc_action_bar_title_item = 2130903040;
    public static final int abc_action_bar_up_container = 2130903041;
    public static final int abc_action_bar_view_list_nav_layout = 2130903042;
    public static final int abc_action_menu_item_layout = 2130903043;
    public static final int abc_action_menu_layout = 2130903044;
    public static final int abc_action_mode_bar = 2130903045;
    public static final int abc_action_mode_close_item_material = 2130903046;
    public static final int abc_activity_chooser_view = 2130903047;
    public static final int abc_activity_chooser_view_list_item = 2130903048;
    public static final int abc_alert_dialog_button_bar_material = 2130903049;
    public static final int abc_alert_dialog_material = 2130903050;
    public static final int abc_dialog_title_material = 2130903051;
    public static final int abc_expanded_menu_layout = 2130903052;
    public static final int abc_list_menu_item_checkbox = 2130903053;
    public static final int abc_list_menu_item_icon = 2130903054;
    public static final int abc_list_menu_item_layout = 2130903055;
    public static final int abc_list_menu_item_radio = 2130903056;
    public static final int abc_popup_menu_item_layout = 2130903057;
    public static final int abc_screen_content_include = 2130903058;
    public static final int abc_screen_simple = 2130903059;
    public static final int abc_screen_simple_overlay_action_mode = 2130903060;
    public static final int abc_screen_toolbar = 2130903061;
    public static final int abc_search_dropdown_item_icons_2line = 2130903062;
    public static final int abc_search_view = 2130903063;
    public static final int abc_select_dialog_material = 2130903064;
    /**
     * The design_ group continues the count straight after the abc_ group:
     * abc_select_dialog_material is 2130903064 and this field is 2130903065.
     */
    public static final int design_layout_snackbar = 2130903065;
    public static final int design_layout_snackbar_include = 2130903066;
    public static final int design_layout_tab_icon = 2130903067;
    public static final int design_layout_tab_text = 2130903068;
    public static final int design_menu_item_action_area = 2130903069;
    public static final int design_navigation_item = 2130903070;
    public static final int design_navigation_item_header = 2130903071;
    public static final int design_navigation_item_separator = 2130903072;
    public static final int design_navigation_item_subheader = 2130903073;
    public static final int design_navigation_menu = 2130903074;
    public static final int design_navigation_menu_item = 2130903075;
    /**
     * A lone name between the design_ and notification_ groups still takes the next number in the
     * sequence, because ordering follows plain comparison of the names.
     */
    public static final int help = 2130903076;
    public static final int notification_media_action = 2130903077;
    public static final int notification_media_cancel_action = 2130903078;
    public static final int notification_template_big_media = 2130903079;
    public static final int notification_template_big_media_narrow = 2130903080;
    public static final int notification_template_lines = 2130903081;
    public static final int notification_template_media = 2130903082;
    public static final int notification_template_part_chronometer = 2130903083;
    public static final int notification_template_part_time = 2130903084;
    /**
     * The rider_ group holds 48 consecutive values, 2130903085 through 2130903132.
     */
    public static final int rider_act_view_selfie = 2130903085;
    public static final int rider_activity_app_uninstall_protection = 2130903086;
    public static final int rider_activity_applock = 2130903087;
    public static final int rider_activity_calc = 2130903088;
    public static final int rider_activity_image_viewer = 2130903089;
    public static final int rider_activity_main = 2130903090;
    public static final int rider_activity_movefile = 2130903091;
    public static final int rider_activity_new_app = 2130903092;
    public static final int rider_activity_reset = 2130903093;
    public static final int rider_activity_set_email = 2130903094;
    public static final int rider_activity_set_pwd = 2130903095;
    public static final int rider_activity_setting = 2130903096;
    public static final int rider_activity_share_import = 2130903097;
    public static final int rider_activity_video_albums = 2130903098;
    public static final int rider_activity_video_images = 2130903099;
    public static final int rider_activity_video_view_new = 2130903100;
    public static final int rider_activity_view_albums = 2130903101;
    public static final int rider_applist_item_app = 2130903102;
    public static final int rider_applist_item_category = 2130903103;
    public static final int rider_applock_fake_cover = 2130903104;
    public static final int rider_applock_fake_cover_trial = 2130903105;
    public static final int rider_applock_intruder = 2130903106;
    public static final int rider_applock_intruder_setting = 2130903107;
    public static final int rider_bottom_tabs = 2130903108;
    public static final int rider_custom_dialog = 2130903109;
    /**
     * Worked example of the rule: rider_delete_dialog is the 71st field, so its value is
     * 2130903040 plus 70, giving 2130903110.
     */
    public static final int rider_delete_dialog = 2130903110;
    public static final int rider_dialog_restore_chooser = 2130903111;
    public static final int rider_frag_apps = 2130903112;
    public static final int rider_frag_list_item = 2130903113;
    public static final int rider_grid_dialog_color = 2130903114;
    public static final int rider_header_layout = 2130903115;
    public static final int rider_intr_rawitem = 2130903116;
    public static final int rider_intruder_header = 2130903117;
    public static final int rider_layout = 2130903118;
    public static final int rider_layout_fake_cover = 2130903119;
    public static final int rider_layout_nightmode = 2130903120;
    public static final int rider_list_folders_dialog = 2130903121;
    public static final int rider_list_item_layout = 2130903122;
    public static final int rider_list_item_with_path_layout = 2130903123;
    public static final int rider_permission_applock_dialog = 2130903124;
    public static final int rider_pop_menu_item = 2130903125;
    public static final int rider_progress_dialog = 2130903126;
    public static final int rider_rate_dialog = 2130903127;
    public static final int rider_raw_item_bg = 2130903128;
    public static final int rider_raw_item_color = 2130903129;
    public static final int rider_raw_item_folders = 2130903130;
    public static final int rider_raw_item_image = 2130903131;
    public static final int rider_raw_item_images = 2130903132;
    public static final int select_dialog_item_material = 2130903133;
    public static final int select_dialog_multichoice_material = 2130903134;
    public static final int select_dialog_singlechoice_material = 2130903135;
    public static final int selfie_dialog = 2130903136;
    public static final int set_pwd_dialog = 2130903137;
    public static final int sfview = 2130903138;
    public static final int support_simple_spinner_dropdown_item = 2130903139;
    public static final int tab_layout = 2130903140;
    public static final int tool_bar = 2130903141;
    /**
     * The last value, 2130903142, equals 2130903040 plus 102, which matches 103 fields with no
     * skipped or repeated numbers. Inserting a name in the middle while keeping the sequence would
     * shift every later value, and so would change numbers that compiled callers already hold.
     */
    public static final int tv_email_raw_item = 2130903142;
}
