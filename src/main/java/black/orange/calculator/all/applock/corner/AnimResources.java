/*
 * Holds named int constants for animations in one final class with no methods or state, so callers
 * read them statically. The values rise by exactly one from each constant to the next, following
 * the alphabetical order of the names.
 */
package black.orange.calculator.all.applock.corner;

/**
 * Every field is public static final with a literal value, so Java copies the value into each
 * class that reads it at compile time; a changed value reaches those classes only after they are
 * rebuilt.
 */
public final class AnimResources{
  /**
   * Start of the sequence: each later constant equals this value plus its position in the list,
   * e.g. abc_popup_enter is the fourth entry, so it is this value plus 3.
   */
  public static final int abc_fade_in = 2130968576;
  public static final int abc_fade_out = 2130968577;
  public static final int abc_grow_fade_in_from_bottom = 2130968578;
  public static final int abc_popup_enter = 2130968579;
  public static final int abc_popup_exit = 2130968580;
  public static final int abc_shrink_fade_out_from_bottom = 2130968581;
  public static final int abc_slide_in_bottom = 2130968582;
  public static final int abc_slide_in_top = 2130968583;
  public static final int abc_slide_out_bottom = 2130968584;
  public static final int abc_slide_out_top = 2130968585;
  public static final int activitychange = 2130968586;
  public static final int calc_up_zoom = 2130968587;
  public static final int design_fab_in = 2130968588;
  public static final int design_fab_out = 2130968589;
  public static final int design_snackbar_in = 2130968590;
  public static final int design_snackbar_out = 2130968591;
  public static final int dialog_fade_in = 2130968592;
  public static final int dialog_fade_out = 2130968593;
  public static final int dot_insert = 2130968594;
  public static final int exit = 2130968595;
  public static final int fab_popup = 2130968596;
  public static final int fab_scale_down = 2130968597;
  public static final int fab_scale_up = 2130968598;
  public static final int fab_slide_in_from_left = 2130968599;
  public static final int fab_slide_in_from_right = 2130968600;
  public static final int fab_slide_out_to_left = 2130968601;
  public static final int fab_slide_out_to_right = 2130968602;
  public static final int fade_in = 2130968603;
  public static final int grow_from_middle = 2130968604;
  public static final int hide_to_bottom = 2130968605;
  public static final int jump_from_down = 2130968606;
  public static final int jump_to_down = 2130968607;
  public static final int lock_fade_out = 2130968608;
  public static final int move_left_to_right = 2130968609;
  public static final int rise_in = 2130968610;
  public static final int rotate_lock_unlock = 2130968611;
  public static final int scale_btn = 2130968612;
  public static final int scale_item = 2130968613;
  public static final int scale_item2 = 2130968614;
  public static final int shake = 2130968615;
  public static final int show_from_bottom = 2130968616;
  public static final int shrink_to_middle = 2130968617;
  public static final int slideout = 2130968618;
  /**
   * Last entry: textslidedown is the 44th constant, so it equals abc_fade_in plus 43.
   */
  public static final int textslidedown = 2130968619;

}
