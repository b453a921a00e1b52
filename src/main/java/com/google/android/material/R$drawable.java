/*
 * Gives each drawable name a fixed int identifier that other code can pass wherever a drawable
 * resource id is expected. The class has no methods and no mutable state, so nothing depends on
 * call order. Each entry is a compile-time constant. Names appear in ASCII alphabetical order and
 * values strictly increase down the class, so no two names share an identifier. The values run in
 * contiguous blocks with jumps between some neighbours. Callers should therefore look up each
 * identifier by name and never compute one from another.
 */
package com.google.android.material;

/**
 * Final, so nothing can subclass it; members are read statically without any instance. Every field
 * is a static final int set to a literal, which makes it a Java constant variable. The compiler
 * copies its value into each class that refers to it. If a value here changes, any caller compiled
 * earlier keeps the old number until it is recompiled against this class.
 */
public final class R$drawable {
  /**
   * Starts the first contiguous block. Each abc_ entry is exactly one above the previous one, from
   * 2131230761 here to 2131230839 at abc_vector_test. That is 79 names with no gaps between them.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 2131230761;
  
  public static final int abc_action_bar_item_background_material = 2131230762;
  
  public static final int abc_btn_borderless_material = 2131230763;
  
  public static final int abc_btn_check_material = 2131230764;
  
  public static final int abc_btn_check_material_anim = 2131230765;
  
  /**
   * The numeric suffixes in these names are only part of the identifier text. Code that needs the
   * _015 entry must name it directly, not add to the value of the _000 entry. Here the two happen
   * to be adjacent (2131230766 and 2131230767), but adjacency is not guaranteed across this class.
   */
  public static final int abc_btn_check_to_on_mtrl_000 = 2131230766;
  
  public static final int abc_btn_check_to_on_mtrl_015 = 2131230767;
  
  public static final int abc_btn_colored_material = 2131230768;
  
  public static final int abc_btn_default_mtrl_shape = 2131230769;
  
  public static final int abc_btn_radio_material = 2131230770;
  
  public static final int abc_btn_radio_material_anim = 2131230771;
  
  public static final int abc_btn_radio_to_on_mtrl_000 = 2131230772;
  
  public static final int abc_btn_radio_to_on_mtrl_015 = 2131230773;
  
  public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230774;
  
  public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230775;
  
  public static final int abc_cab_background_internal_bg = 2131230776;
  
  public static final int abc_cab_background_top_material = 2131230777;
  
  public static final int abc_cab_background_top_mtrl_alpha = 2131230778;
  
  public static final int abc_control_background_material = 2131230779;
  
  public static final int abc_dialog_material_background = 2131230780;
  
  public static final int abc_edit_text_material = 2131230781;
  
  public static final int abc_ic_ab_back_material = 2131230782;
  
  public static final int abc_ic_arrow_drop_right_black_24dp = 2131230783;
  
  public static final int abc_ic_clear_material = 2131230784;
  
  public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230785;
  
  public static final int abc_ic_go_search_api_material = 2131230786;
  
  public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230787;
  
  public static final int abc_ic_menu_cut_mtrl_alpha = 2131230788;
  
  public static final int abc_ic_menu_overflow_material = 2131230789;
  
  public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230790;
  
  public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230791;
  
  public static final int abc_ic_menu_share_mtrl_alpha = 2131230792;
  
  public static final int abc_ic_search_api_material = 2131230793;
  
  public static final int abc_ic_voice_search_api_material = 2131230794;
  
  public static final int abc_item_background_holo_dark = 2131230795;
  
  public static final int abc_item_background_holo_light = 2131230796;
  
  public static final int abc_list_divider_material = 2131230797;
  
  public static final int abc_list_divider_mtrl_alpha = 2131230798;
  
  public static final int abc_list_focused_holo = 2131230799;
  
  public static final int abc_list_longpressed_holo = 2131230800;
  
  public static final int abc_list_pressed_holo_dark = 2131230801;
  
  public static final int abc_list_pressed_holo_light = 2131230802;
  
  public static final int abc_list_selector_background_transition_holo_dark = 2131230803;
  
  public static final int abc_list_selector_background_transition_holo_light = 2131230804;
  
  public static final int abc_list_selector_disabled_holo_dark = 2131230805;
  
  public static final int abc_list_selector_disabled_holo_light = 2131230806;
  
  public static final int abc_list_selector_holo_dark = 2131230807;
  
  public static final int abc_list_selector_holo_light = 2131230808;
  
  public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230809;
  
  public static final int abc_popup_background_mtrl_mult = 2131230810;
  
  public static final int abc_ratingbar_indicator_material = 2131230811;
  
  public static final int abc_ratingbar_material = 2131230812;
  
  public static final int abc_ratingbar_small_material = 2131230813;
  
  public static final int abc_scrubber_control_off_mtrl_alpha = 2131230814;
  
  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230815;
  
  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230816;
  
  public static final int abc_scrubber_primary_mtrl_alpha = 2131230817;
  
  public static final int abc_scrubber_track_mtrl_alpha = 2131230818;
  
  public static final int abc_seekbar_thumb_material = 2131230819;
  
  public static final int abc_seekbar_tick_mark_material = 2131230820;
  
  public static final int abc_seekbar_track_material = 2131230821;
  
  public static final int abc_spinner_mtrl_am_alpha = 2131230822;
  
  public static final int abc_spinner_textfield_background_material = 2131230823;
  
  public static final int abc_star_black_48dp = 2131230824;
  
  public static final int abc_star_half_black_48dp = 2131230825;
  
  public static final int abc_switch_thumb_material = 2131230826;
  
  public static final int abc_switch_track_mtrl_alpha = 2131230827;
  
  public static final int abc_tab_indicator_material = 2131230828;
  
  public static final int abc_tab_indicator_mtrl_alpha = 2131230829;
  
  public static final int abc_text_cursor_material = 2131230830;
  
  public static final int abc_text_select_handle_left_mtrl = 2131230831;
  
  public static final int abc_text_select_handle_middle_mtrl = 2131230832;
  
  public static final int abc_text_select_handle_right_mtrl = 2131230833;
  
  public static final int abc_textfield_activated_mtrl_alpha = 2131230834;
  
  public static final int abc_textfield_default_mtrl_alpha = 2131230835;
  
  public static final int abc_textfield_search_activated_mtrl_alpha = 2131230836;
  
  public static final int abc_textfield_search_default_mtrl_alpha = 2131230837;
  
  public static final int abc_textfield_search_material = 2131230838;
  
  public static final int abc_vector_test = 2131230839;
  
  /**
   * The first jump in the sequence: abc_vector_test is 2131230839 and this is 2131230848, nine
   * apart. Adding an offset to one identifier does not reliably produce another.
   */
  public static final int avd_hide_password = 2131230848;
  
  public static final int avd_show_password = 2131230849;
  
  public static final int btn_checkbox_checked_mtrl = 2131230850;
  
  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230851;
  
  public static final int btn_checkbox_unchecked_mtrl = 2131230852;
  
  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230853;
  
  /**
   * Another jump: the last btn_checkbox_ value is 2131230853 and this one is 2131230862. Radio and
   * checkbox identifiers therefore cannot be paired by a fixed difference.
   */
  public static final int btn_radio_off_mtrl = 2131230862;
  
  public static final int btn_radio_off_to_on_mtrl_animation = 2131230863;
  
  public static final int btn_radio_on_mtrl = 2131230864;
  
  public static final int btn_radio_on_to_off_mtrl_animation = 2131230865;
  
  /**
   * After btn_radio_on_to_off_mtrl_animation at 2131230865 the values resume at 2131230889, a jump
   * of 24. The five design_ entries are then contiguous, through 2131230893.
   */
  public static final int design_fab_background = 2131230889;
  
  public static final int design_ic_visibility = 2131230890;
  
  public static final int design_ic_visibility_off = 2131230891;
  
  public static final int design_password_eye = 2131230892;
  
  public static final int design_snackbar_background = 2131230893;
  
  public static final int ic_arrow_back_black_24 = 2131230903;
  
  /**
   * These six ic_call_ names sit on the consecutive values 2131230906 through 2131230911. Even so,
   * each should be referenced by its own constant, because the run is bounded by jumps on both
   * sides.
   */
  public static final int ic_call_answer = 2131230906;
  
  public static final int ic_call_answer_low = 2131230907;
  
  public static final int ic_call_answer_video = 2131230908;
  
  public static final int ic_call_answer_video_low = 2131230909;
  
  public static final int ic_call_decline = 2131230910;
  
  public static final int ic_call_decline_low = 2131230911;
  
  /**
   * Skips 2131230912 and 2131230913: the previous value is 2131230911 and this one is 2131230914.
   */
  public static final int ic_clear_black_24 = 2131230914;
  
  public static final int ic_clock_black_24dp = 2131230915;
  
  public static final int ic_keyboard_black_24dp = 2131230927;
  
  /**
   * The ic_m3_ entries (2131230936–2131230938) and the ic_mtrl_ entries (2131230939–2131230942)
   * form one unbroken run. Ordering follows the full name, not a shared prefix.
   */
  public static final int ic_m3_chip_check = 2131230936;
  
  public static final int ic_m3_chip_checked_circle = 2131230937;
  
  public static final int ic_m3_chip_close = 2131230938;
  
  public static final int ic_mtrl_checked_circle = 2131230939;
  
  public static final int ic_mtrl_chip_checked_black = 2131230940;
  
  public static final int ic_mtrl_chip_checked_circle = 2131230941;
  
  public static final int ic_mtrl_chip_close_circle = 2131230942;
  
  /**
   * Jumps from 2131230942 to 2131230966, then to 2131230976 for indeterminate_static.
   */
  public static final int ic_search_black_24 = 2131230966;
  
  public static final int indeterminate_static = 2131230976;
  
  /**
   * m3_ sorts before material_ because the character 3 precedes a in ASCII. This block runs
   * 2131230982 to 2131230992, and the next value skips to 2131230994.
   */
  public static final int m3_avd_hide_password = 2131230982;
  
  public static final int m3_avd_show_password = 2131230983;
  
  public static final int m3_bottom_sheet_drag_handle = 2131230984;
  
  public static final int m3_password_eye = 2131230985;
  
  public static final int m3_popupmenu_background_overlay = 2131230986;
  
  public static final int m3_radiobutton_ripple = 2131230987;
  
  public static final int m3_selection_control_ripple = 2131230988;
  
  public static final int m3_tabs_background = 2131230989;
  
  public static final int m3_tabs_line_indicator = 2131230990;
  
  public static final int m3_tabs_rounded_line_indicator = 2131230991;
  
  public static final int m3_tabs_transparent_background = 2131230992;
  
  /**
   * The ten material_ entries occupy 2131230994 through 2131231003 without gaps. The mtrl_ block
   * continues straight on from 2131231004.
   */
  public static final int material_cursor_drawable = 2131230994;
  
  public static final int material_ic_calendar_black_24dp = 2131230995;
  
  public static final int material_ic_clear_black_24dp = 2131230996;
  
  public static final int material_ic_edit_black_24dp = 2131230997;
  
  public static final int material_ic_keyboard_arrow_left_black_24dp = 2131230998;
  
  public static final int material_ic_keyboard_arrow_next_black_24dp = 2131230999;
  
  public static final int material_ic_keyboard_arrow_previous_black_24dp = 2131231000;
  
  public static final int material_ic_keyboard_arrow_right_black_24dp = 2131231001;
  
  public static final int material_ic_menu_arrow_down_black_24dp = 2131231002;
  
  public static final int material_ic_menu_arrow_up_black_24dp = 2131231003;
  
  public static final int mtrl_bottomsheet_drag_handle = 2131231004;
  
  /**
   * These ten mtrl_checkbox_button names hold 2131231005 through 2131231014 in order. The suffixes
   * order alphabetically: checked_indeterminate comes before checked_unchecked, and indeterminate_
   * comes before unchecked_.
   */
  public static final int mtrl_checkbox_button = 2131231005;
  
  public static final int mtrl_checkbox_button_checked_unchecked = 2131231006;
  
  public static final int mtrl_checkbox_button_icon = 2131231007;
  
  public static final int mtrl_checkbox_button_icon_checked_indeterminate = 2131231008;
  
  public static final int mtrl_checkbox_button_icon_checked_unchecked = 2131231009;
  
  public static final int mtrl_checkbox_button_icon_indeterminate_checked = 2131231010;
  
  public static final int mtrl_checkbox_button_icon_indeterminate_unchecked = 2131231011;
  
  public static final int mtrl_checkbox_button_icon_unchecked_checked = 2131231012;
  
  public static final int mtrl_checkbox_button_icon_unchecked_indeterminate = 2131231013;
  
  public static final int mtrl_checkbox_button_unchecked_checked = 2131231014;
  
  public static final int mtrl_dialog_background = 2131231015;
  
  public static final int mtrl_dropdown_arrow = 2131231016;
  
  public static final int mtrl_ic_arrow_drop_down = 2131231017;
  
  public static final int mtrl_ic_arrow_drop_up = 2131231018;
  
  public static final int mtrl_ic_cancel = 2131231019;
  
  public static final int mtrl_ic_check_mark = 2131231020;
  
  /**
   * The mtrl_ic_ entries stay contiguous, 2131231017 through 2131231024. Names sort character by
   * character, which is why error comes before indeterminate.
   */
  public static final int mtrl_ic_checkbox_checked = 2131231021;
  
  public static final int mtrl_ic_checkbox_unchecked = 2131231022;
  
  public static final int mtrl_ic_error = 2131231023;
  
  public static final int mtrl_ic_indeterminate = 2131231024;
  
  public static final int mtrl_navigation_bar_item_background = 2131231025;
  
  public static final int mtrl_popupmenu_background = 2131231026;
  
  public static final int mtrl_popupmenu_background_overlay = 2131231027;
  
  /**
   * These ten mtrl_switch_thumb names span 2131231028 to 2131231037. The bare mtrl_switch_thumb
   * sorts first because it is a prefix of all the others. Each longer suffix then follows in ASCII
   * order, so checked_pressed precedes checked_unchecked.
   */
  public static final int mtrl_switch_thumb = 2131231028;
  
  public static final int mtrl_switch_thumb_checked = 2131231029;
  
  public static final int mtrl_switch_thumb_checked_pressed = 2131231030;
  
  public static final int mtrl_switch_thumb_checked_unchecked = 2131231031;
  
  public static final int mtrl_switch_thumb_pressed = 2131231032;
  
  public static final int mtrl_switch_thumb_pressed_checked = 2131231033;
  
  public static final int mtrl_switch_thumb_pressed_unchecked = 2131231034;
  
  public static final int mtrl_switch_thumb_unchecked = 2131231035;
  
  public static final int mtrl_switch_thumb_unchecked_checked = 2131231036;
  
  public static final int mtrl_switch_thumb_unchecked_pressed = 2131231037;
  
  /**
   * track sorts after every thumb name, since h precedes r. The two track entries carry on from
   * 2131231037 to 2131231038 and 2131231039.
   */
  public static final int mtrl_switch_track = 2131231038;
  
  public static final int mtrl_switch_track_decoration = 2131231039;
  
  public static final int mtrl_tabs_default_indicator = 2131231040;
  
  /**
   * Skips 2131231041: mtrl_tabs_default_indicator is 2131231040 and this is 2131231042.
   */
  public static final int navigation_empty_icon = 2131231042;
  
  /**
   * Skips 2131231044 between this entry and notification_bg. The remaining notification_ names
   * then run contiguously up to 2131231055.
   */
  public static final int notification_action_background = 2131231043;
  
  public static final int notification_bg = 2131231045;
  
  public static final int notification_bg_low = 2131231046;
  
  public static final int notification_bg_low_normal = 2131231047;
  
  public static final int notification_bg_low_pressed = 2131231048;
  
  public static final int notification_bg_normal = 2131231049;
  
  public static final int notification_bg_normal_pressed = 2131231050;
  
  public static final int notification_icon_background = 2131231051;
  
  public static final int notification_oversize_large_icon_bg = 2131231052;
  
  public static final int notification_template_icon_bg = 2131231053;
  
  public static final int notification_template_icon_low_bg = 2131231054;
  
  public static final int notification_tile_bg = 2131231055;
  
  /**
   * notify_ sorts after every notification_ name because i precedes y at the sixth character. Its
   * value, 2131231056, continues the run directly.
   */
  public static final int notify_panel_notification_icon_bg = 2131231056;
  
  /**
   * Jumps from 2131231056 to 2131231067, a difference of 11.
   */
  public static final int test_level_drawable = 2131231067;
  
  public static final int tooltip_frame_dark = 2131231068;
  
  /**
   * Holds the largest value in the class, 2131231069, one above tooltip_frame_dark. Keeping names
   * in ASCII order together with increasing values is what makes any two entries distinct.
   */
  public static final int tooltip_frame_light = 2131231069;
}
