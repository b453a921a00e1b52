/*
 * Maps each drawable name to a fixed int id through public static final fields, so other code can
 * refer to a drawable by name instead of by a raw number. There are no methods, no instance state
 * and no required call order, because every member is a compile-time constant read straight off
 * the class. All 309 ids share the upper half 0x7f08. Their lower halves run from 0x0029 to 0x015d
 * with no gaps, one step per entry, in the same order as the names sorted by character code.
 */
package quadefen.com.shayariapp;

/**
 * Declared final with only static members, so it is never subclassed and never needed as an
 * instance; R$drawable.app_icon yields 0x7f08007c directly. Each field is a static final int with
 * a constant initializer, so javac copies the number into every class that reads it. Changing a
 * value here therefore has no effect on those callers until they are recompiled too. The same
 * property lets these names serve as switch case labels.
 */
public final class R$drawable {
    /**
     * First and lowest id, 0x7f080029, whose lower half is 41 decimal. Each line below adds one,
     * so ic_share at 0x7f0800f7 (247) lies 247 - 41 = 206 entries after this one.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 0x7f080029;
    /**
     * Ids stay distinct across the class: a value can name only one drawable if no two fields
     * share a number, and the strictly rising sequence keeps it that way.
     */
    public static final int abc_action_bar_item_background_material = 0x7f08002a;
    public static final int abc_btn_borderless_material = 0x7f08002b;
    public static final int abc_btn_check_material = 0x7f08002c;
    /**
     * A name that extends a shorter name sorts right after it, because the shorter one runs out
     * first: abc_btn_check_material is 0x7f08002c and this one takes the next id, 0x7f08002d.
     */
    public static final int abc_btn_check_material_anim = 0x7f08002d;
    /**
     * Sorting is by character code, so the check_to_on names follow check_material because t ranks
     * above m. The suffixes 000 and 015 compare as text, which here matches their numeric order.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 0x7f08002e;
    public static final int abc_btn_check_to_on_mtrl_015 = 0x7f08002f;
    public static final int abc_btn_colored_material = 0x7f080030;
    public static final int abc_btn_default_mtrl_shape = 0x7f080031;
    public static final int abc_btn_radio_material = 0x7f080032;
    public static final int abc_btn_radio_material_anim = 0x7f080033;
    public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f080034;
    public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f080035;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f080036;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f080037;
    public static final int abc_cab_background_internal_bg = 0x7f080038;
    public static final int abc_cab_background_top_material = 0x7f080039;
    public static final int abc_cab_background_top_mtrl_alpha = 0x7f08003a;
    public static final int abc_control_background_material = 0x7f08003b;
    public static final int abc_dialog_material_background = 0x7f08003c;
    public static final int abc_edit_text_material = 0x7f08003d;
    public static final int abc_ic_ab_back_material = 0x7f08003e;
    public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f08003f;
    public static final int abc_ic_clear_material = 0x7f080040;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f080041;
    public static final int abc_ic_go_search_api_material = 0x7f080042;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f080043;
    public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f080044;
    public static final int abc_ic_menu_overflow_material = 0x7f080045;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f080046;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f080047;
    public static final int abc_ic_menu_share_mtrl_alpha = 0x7f080048;
    public static final int abc_ic_search_api_material = 0x7f080049;
    public static final int abc_ic_voice_search_api_material = 0x7f08004a;
    public static final int abc_item_background_holo_dark = 0x7f08004b;
    public static final int abc_item_background_holo_light = 0x7f08004c;
    /**
     * abc_list_divider_material (0x4d) comes before abc_list_divider_mtrl_alpha (0x4e). Both share
     * the prefix abc_list_divider_m, so the next letters, a and t, decide the order.
     */
    public static final int abc_list_divider_material = 0x7f08004d;
    public static final int abc_list_divider_mtrl_alpha = 0x7f08004e;
    public static final int abc_list_focused_holo = 0x7f08004f;
    public static final int abc_list_longpressed_holo = 0x7f080050;
    public static final int abc_list_pressed_holo_dark = 0x7f080051;
    public static final int abc_list_pressed_holo_light = 0x7f080052;
    public static final int abc_list_selector_background_transition_holo_dark = 0x7f080053;
    public static final int abc_list_selector_background_transition_holo_light = 0x7f080054;
    public static final int abc_list_selector_disabled_holo_dark = 0x7f080055;
    public static final int abc_list_selector_disabled_holo_light = 0x7f080056;
    public static final int abc_list_selector_holo_dark = 0x7f080057;
    public static final int abc_list_selector_holo_light = 0x7f080058;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f080059;
    public static final int abc_popup_background_mtrl_mult = 0x7f08005a;
    public static final int abc_ratingbar_indicator_material = 0x7f08005b;
    public static final int abc_ratingbar_material = 0x7f08005c;
    public static final int abc_ratingbar_small_material = 0x7f08005d;
    public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f08005e;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f08005f;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f080060;
    public static final int abc_scrubber_primary_mtrl_alpha = 0x7f080061;
    public static final int abc_scrubber_track_mtrl_alpha = 0x7f080062;
    public static final int abc_seekbar_thumb_material = 0x7f080063;
    public static final int abc_seekbar_tick_mark_material = 0x7f080064;
    public static final int abc_seekbar_track_material = 0x7f080065;
    public static final int abc_spinner_mtrl_am_alpha = 0x7f080066;
    public static final int abc_spinner_textfield_background_material = 0x7f080067;
    public static final int abc_star_black_48dp = 0x7f080068;
    public static final int abc_star_half_black_48dp = 0x7f080069;
    public static final int abc_switch_thumb_material = 0x7f08006a;
    public static final int abc_switch_track_mtrl_alpha = 0x7f08006b;
    public static final int abc_tab_indicator_material = 0x7f08006c;
    public static final int abc_tab_indicator_mtrl_alpha = 0x7f08006d;
    public static final int abc_text_cursor_material = 0x7f08006e;
    public static final int abc_text_select_handle_left_mtrl = 0x7f08006f;
    public static final int abc_text_select_handle_middle_mtrl = 0x7f080070;
    public static final int abc_text_select_handle_right_mtrl = 0x7f080071;
    public static final int abc_textfield_activated_mtrl_alpha = 0x7f080072;
    public static final int abc_textfield_default_mtrl_alpha = 0x7f080073;
    public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f080074;
    public static final int abc_textfield_search_default_mtrl_alpha = 0x7f080075;
    public static final int abc_textfield_search_material = 0x7f080076;
    public static final int abc_vector_test = 0x7f080077;
    /**
     * ad_background comes before the admob_ names because the underscore (0x5f) ranks below the
     * letter m (0x6d). Its id 0x7f080078 is one more than abc_vector_test's 0x7f080077.
     */
    public static final int ad_background = 0x7f080078;
    public static final int admob_close_button_black_circle_white_cross = 0x7f080079;
    public static final int admob_close_button_white_circle_black_cross = 0x7f08007a;
    public static final int admob_close_button_white_cross = 0x7f08007b;
    public static final int app_icon = 0x7f08007c;
    public static final int app_list_background = 0x7f08007d;
    public static final int arrow_down = 0x7f08007e;
    public static final int arrow_up = 0x7f08007f;
    public static final int avd_hide_password = 0x7f080080;
    public static final int avd_show_password = 0x7f080081;
    public static final int btn_checkbox_checked_mtrl = 0x7f080082;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f080083;
    public static final int btn_checkbox_unchecked_mtrl = 0x7f080084;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f080085;
    /**
     * The dark and light sets each hold four entries, disabled, focus, normal and pressed, in text
     * order. That gives ids 0x86 to 0x89 for dark and 0x8a to 0x8d for light.
     */
    public static final int btn_google_signin_dark_disabled = 0x7f080086;
    public static final int btn_google_signin_dark_focus = 0x7f080087;
    public static final int btn_google_signin_dark_normal = 0x7f080088;
    public static final int btn_google_signin_dark_pressed = 0x7f080089;
    public static final int btn_google_signin_light_disabled = 0x7f08008a;
    public static final int btn_google_signin_light_focus = 0x7f08008b;
    public static final int btn_google_signin_light_normal = 0x7f08008c;
    public static final int btn_google_signin_light_pressed = 0x7f08008d;
    public static final int btn_radio_off_mtrl = 0x7f08008e;
    public static final int btn_radio_off_to_on_mtrl_animation = 0x7f08008f;
    public static final int btn_radio_on_mtrl = 0x7f080090;
    public static final int btn_radio_on_to_off_mtrl_animation = 0x7f080091;
    /**
     * button_spread_color comes before buttonbackground: after the shared prefix button, the
     * underscore (0x5f) ranks below b (0x62), giving 0x7f080092 and 0x7f080093.
     */
    public static final int button_spread_color = 0x7f080092;
    public static final int buttonbackground = 0x7f080093;
    public static final int category_name_background = 0x7f080094;
    public static final int common_full_open_on_phone = 0x7f080095;
    /**
     * The icon and text groups mirror each other with nine entries apiece, so each text id is its
     * icon counterpart plus 9. For example, common_google_signin_btn_icon_dark is 0x7f080096 and
     * common_google_signin_btn_text_dark is 0x7f08009f.
     */
    public static final int common_google_signin_btn_icon_dark = 0x7f080096;
    public static final int common_google_signin_btn_icon_dark_focused = 0x7f080097;
    public static final int common_google_signin_btn_icon_dark_normal = 0x7f080098;
    public static final int common_google_signin_btn_icon_dark_normal_background = 0x7f080099;
    public static final int common_google_signin_btn_icon_disabled = 0x7f08009a;
    public static final int common_google_signin_btn_icon_light = 0x7f08009b;
    public static final int common_google_signin_btn_icon_light_focused = 0x7f08009c;
    public static final int common_google_signin_btn_icon_light_normal = 0x7f08009d;
    public static final int common_google_signin_btn_icon_light_normal_background = 0x7f08009e;
    public static final int common_google_signin_btn_text_dark = 0x7f08009f;
    public static final int common_google_signin_btn_text_dark_focused = 0x7f0800a0;
    public static final int common_google_signin_btn_text_dark_normal = 0x7f0800a1;
    public static final int common_google_signin_btn_text_dark_normal_background = 0x7f0800a2;
    public static final int common_google_signin_btn_text_disabled = 0x7f0800a3;
    public static final int common_google_signin_btn_text_light = 0x7f0800a4;
    public static final int common_google_signin_btn_text_light_focused = 0x7f0800a5;
    public static final int common_google_signin_btn_text_light_normal = 0x7f0800a6;
    public static final int common_google_signin_btn_text_light_normal_background = 0x7f0800a7;
    public static final int dark_theme_google_icon_selector = 0x7f0800a8;
    public static final int design_fab_background = 0x7f0800a9;
    public static final int design_ic_visibility = 0x7f0800aa;
    public static final int design_ic_visibility_off = 0x7f0800ab;
    public static final int design_password_eye = 0x7f0800ac;
    public static final int design_snackbar_background = 0x7f0800ad;
    public static final int dialog_first_bottom = 0x7f0800ae;
    public static final int dialog_first_top = 0x7f0800af;
    /**
     * edit_text_background (0x7f0800b0) comes before editimagebackground (0x7f0800b1) because,
     * after edit, the underscore ranks below the letter i.
     */
    public static final int edit_text_background = 0x7f0800b0;
    public static final int editimagebackground = 0x7f0800b1;
    public static final int facebook_login = 0x7f0800b2;
    public static final int facebook_login_wrapper = 0x7f0800b3;
    public static final int googleg_disabled_color_18 = 0x7f0800b4;
    public static final int googleg_standard_color_18 = 0x7f0800b5;
    /**
     * The ic_ entries run from ic_alert at 0x7f0800b6 to ic_whatsapp at 0x7f0800ff: 0xff - 0xb6 =
     * 73 steps, so 74 consecutive ids.
     */
    public static final int ic_alert = 0x7f0800b6;
    public static final int ic_arrow_back_black_24 = 0x7f0800b7;
    public static final int ic_arrow_down_24dp = 0x7f0800b8;
    public static final int ic_back = 0x7f0800b9;
    public static final int ic_call_answer = 0x7f0800ba;
    public static final int ic_call_answer_low = 0x7f0800bb;
    public static final int ic_call_answer_video = 0x7f0800bc;
    public static final int ic_call_answer_video_low = 0x7f0800bd;
    public static final int ic_call_decline = 0x7f0800be;
    public static final int ic_call_decline_low = 0x7f0800bf;
    public static final int ic_cancel_icon = 0x7f0800c0;
    public static final int ic_check = 0x7f0800c1;
    public static final int ic_clear_black_24 = 0x7f0800c2;
    public static final int ic_clock_black_24dp = 0x7f0800c3;
    public static final int ic_copy = 0x7f0800c4;
    public static final int ic_delete_icon = 0x7f0800c5;
    public static final int ic_discount = 0x7f0800c6;
    public static final int ic_download = 0x7f0800c7;
    public static final int ic_download_rounded = 0x7f0800c8;
    public static final int ic_edit = 0x7f0800c9;
    /**
     * The two favorite entries differ only in suffix and sit on adjacent ids, false at 0xca before
     * true at 0xcb, since f ranks below t.
     */
    public static final int ic_favorite_false = 0x7f0800ca;
    public static final int ic_favorite_true = 0x7f0800cb;
    public static final int ic_fb_icon = 0x7f0800cc;
    public static final int ic_flip_24 = 0x7f0800cd;
    public static final int ic_insta_icon = 0x7f0800ce;
    public static final int ic_keyboard_black_24dp = 0x7f0800cf;
    public static final int ic_left_email = 0x7f0800d0;
    public static final int ic_left_email_wrapper = 0x7f0800d1;
    /**
     * ic_left_mobile_no_wrapped is listed before ic_left_mobileno even though it is longer: after
     * mobile, the underscore (0x5f) ranks below n (0x6e). It gets 0x7f0800d2 and ic_left_mobileno
     * gets 0x7f0800d3.
     */
    public static final int ic_left_mobile_no_wrapped = 0x7f0800d2;
    public static final int ic_left_mobileno = 0x7f0800d3;
    public static final int ic_left_password = 0x7f0800d4;
    public static final int ic_left_password_wrapper = 0x7f0800d5;
    public static final int ic_left_username = 0x7f0800d6;
    public static final int ic_left_username_wrapped = 0x7f0800d7;
    public static final int ic_m3_chip_check = 0x7f0800d8;
    public static final int ic_m3_chip_checked_circle = 0x7f0800d9;
    public static final int ic_m3_chip_close = 0x7f0800da;
    public static final int ic_mtrl_checked_circle = 0x7f0800db;
    public static final int ic_mtrl_chip_checked_black = 0x7f0800dc;
    public static final int ic_mtrl_chip_checked_circle = 0x7f0800dd;
    public static final int ic_mtrl_chip_close_circle = 0x7f0800de;
    /**
     * The fifteen ic_nav_ entries occupy 0x7f0800df through 0x7f0800ed. ic_notification_icon
     * follows them because nav sorts before not.
     */
    public static final int ic_nav_bug_report = 0x7f0800df;
    public static final int ic_nav_change_password = 0x7f0800e0;
    public static final int ic_nav_edit = 0x7f0800e1;
    public static final int ic_nav_edit_profile = 0x7f0800e2;
    public static final int ic_nav_fav = 0x7f0800e3;
    public static final int ic_nav_get_premium = 0x7f0800e4;
    public static final int ic_nav_home = 0x7f0800e5;
    public static final int ic_nav_latest = 0x7f0800e6;
    public static final int ic_nav_login = 0x7f0800e7;
    public static final int ic_nav_logout = 0x7f0800e8;
    public static final int ic_nav_popular = 0x7f0800e9;
    public static final int ic_nav_popular_apps = 0x7f0800ea;
    public static final int ic_nav_rate = 0x7f0800eb;
    public static final int ic_nav_search = 0x7f0800ec;
    public static final int ic_nav_share = 0x7f0800ed;
    public static final int ic_notification_icon = 0x7f0800ee;
    public static final int ic_password_hide = 0x7f0800ef;
    public static final int ic_password_show = 0x7f0800f0;
    public static final int ic_profile_pic = 0x7f0800f1;
    public static final int ic_rotate_left_24 = 0x7f0800f2;
    public static final int ic_rotate_right_24 = 0x7f0800f3;
    public static final int ic_sad_face = 0x7f0800f4;
    public static final int ic_search = 0x7f0800f5;
    public static final int ic_search_black_24 = 0x7f0800f6;
    public static final int ic_share = 0x7f0800f7;
    public static final int ic_share_medicine = 0x7f0800f8;
    public static final int ic_small_download_image_notification = 0x7f0800f9;
    public static final int ic_spinner_dropdown = 0x7f0800fa;
    public static final int ic_tab_custom = 0x7f0800fb;
    public static final int ic_tab_shayari = 0x7f0800fc;
    public static final int ic_tab_status = 0x7f0800fd;
    public static final int ic_tab_thoughts = 0x7f0800fe;
    public static final int ic_whatsapp = 0x7f0800ff;
    public static final int indeterminate_static = 0x7f080100;
    public static final int light_theme_google_icon_selector = 0x7f080101;
    public static final int list_divider = 0x7f080102;
    public static final int loading_image = 0x7f080103;
    public static final int loading_image_white = 0x7f080104;
    public static final int login_background = 0x7f080105;
    /**
     * The m3_ entries come before main_background (0x7f080111) because the digit 3 (0x33) ranks
     * below every lowercase letter. The eleven m3_ ids run from 0x106 to 0x110.
     */
    public static final int m3_avd_hide_password = 0x7f080106;
    public static final int m3_avd_show_password = 0x7f080107;
    public static final int m3_bottom_sheet_drag_handle = 0x7f080108;
    public static final int m3_password_eye = 0x7f080109;
    public static final int m3_popupmenu_background_overlay = 0x7f08010a;
    public static final int m3_radiobutton_ripple = 0x7f08010b;
    public static final int m3_selection_control_ripple = 0x7f08010c;
    public static final int m3_tabs_background = 0x7f08010d;
    public static final int m3_tabs_line_indicator = 0x7f08010e;
    public static final int m3_tabs_rounded_line_indicator = 0x7f08010f;
    public static final int m3_tabs_transparent_background = 0x7f080110;
    public static final int main_background = 0x7f080111;
    public static final int material_cursor_drawable = 0x7f080112;
    public static final int material_ic_calendar_black_24dp = 0x7f080113;
    public static final int material_ic_clear_black_24dp = 0x7f080114;
    public static final int material_ic_edit_black_24dp = 0x7f080115;
    public static final int material_ic_keyboard_arrow_left_black_24dp = 0x7f080116;
    public static final int material_ic_keyboard_arrow_next_black_24dp = 0x7f080117;
    public static final int material_ic_keyboard_arrow_previous_black_24dp = 0x7f080118;
    public static final int material_ic_keyboard_arrow_right_black_24dp = 0x7f080119;
    public static final int material_ic_menu_arrow_down_black_24dp = 0x7f08011a;
    public static final int material_ic_menu_arrow_up_black_24dp = 0x7f08011b;
    public static final int mtrl_bottomsheet_drag_handle = 0x7f08011c;
    /**
     * mtrl_checkbox_button heads a run of ten ids, 0x7f08011d to 0x7f080126.
     * mtrl_checkbox_button_unchecked_checked closes the run after all the _icon_ names, because i
     * ranks below u.
     */
    public static final int mtrl_checkbox_button = 0x7f08011d;
    public static final int mtrl_checkbox_button_checked_unchecked = 0x7f08011e;
    public static final int mtrl_checkbox_button_icon = 0x7f08011f;
    public static final int mtrl_checkbox_button_icon_checked_indeterminate = 0x7f080120;
    public static final int mtrl_checkbox_button_icon_checked_unchecked = 0x7f080121;
    public static final int mtrl_checkbox_button_icon_indeterminate_checked = 0x7f080122;
    public static final int mtrl_checkbox_button_icon_indeterminate_unchecked = 0x7f080123;
    public static final int mtrl_checkbox_button_icon_unchecked_checked = 0x7f080124;
    public static final int mtrl_checkbox_button_icon_unchecked_indeterminate = 0x7f080125;
    public static final int mtrl_checkbox_button_unchecked_checked = 0x7f080126;
    public static final int mtrl_dialog_background = 0x7f080127;
    public static final int mtrl_dropdown_arrow = 0x7f080128;
    public static final int mtrl_ic_arrow_drop_down = 0x7f080129;
    public static final int mtrl_ic_arrow_drop_up = 0x7f08012a;
    public static final int mtrl_ic_cancel = 0x7f08012b;
    public static final int mtrl_ic_check_mark = 0x7f08012c;
    public static final int mtrl_ic_checkbox_checked = 0x7f08012d;
    public static final int mtrl_ic_checkbox_unchecked = 0x7f08012e;
    public static final int mtrl_ic_error = 0x7f08012f;
    public static final int mtrl_ic_indeterminate = 0x7f080130;
    public static final int mtrl_navigation_bar_item_background = 0x7f080131;
    public static final int mtrl_popupmenu_background = 0x7f080132;
    public static final int mtrl_popupmenu_background_overlay = 0x7f080133;
    /**
     * The ten mtrl_switch_thumb ids, 0x7f080134 to 0x7f08013d, put the bare name first and then
     * order the state suffixes as text: checked, then pressed, then unchecked.
     */
    public static final int mtrl_switch_thumb = 0x7f080134;
    public static final int mtrl_switch_thumb_checked = 0x7f080135;
    public static final int mtrl_switch_thumb_checked_pressed = 0x7f080136;
    public static final int mtrl_switch_thumb_checked_unchecked = 0x7f080137;
    public static final int mtrl_switch_thumb_pressed = 0x7f080138;
    public static final int mtrl_switch_thumb_pressed_checked = 0x7f080139;
    public static final int mtrl_switch_thumb_pressed_unchecked = 0x7f08013a;
    public static final int mtrl_switch_thumb_unchecked = 0x7f08013b;
    public static final int mtrl_switch_thumb_unchecked_checked = 0x7f08013c;
    public static final int mtrl_switch_thumb_unchecked_pressed = 0x7f08013d;
    public static final int mtrl_switch_track = 0x7f08013e;
    public static final int mtrl_switch_track_decoration = 0x7f08013f;
    public static final int mtrl_tabs_default_indicator = 0x7f080140;
    /**
     * nav_top_background (0x141) comes before navigation_empty_icon (0x142) because, after nav,
     * the underscore ranks below the letter i.
     */
    public static final int nav_top_background = 0x7f080141;
    public static final int navigation_empty_icon = 0x7f080142;
    public static final int notification_action_background = 0x7f080143;
    public static final int notification_backcolor_background = 0x7f080144;
    public static final int notification_bg = 0x7f080145;
    public static final int notification_bg_low = 0x7f080146;
    public static final int notification_bg_low_normal = 0x7f080147;
    public static final int notification_bg_low_pressed = 0x7f080148;
    public static final int notification_bg_normal = 0x7f080149;
    public static final int notification_bg_normal_pressed = 0x7f08014a;
    public static final int notification_icon_background = 0x7f08014b;
    public static final int notification_oversize_large_icon_bg = 0x7f08014c;
    public static final int notification_template_icon_bg = 0x7f08014d;
    public static final int notification_template_icon_low_bg = 0x7f08014e;
    public static final int notification_tile_bg = 0x7f08014f;
    /**
     * notify_panel_notification_icon_bg comes after every notification_ name because, at the sixth
     * character, i ranks below y. It takes 0x150, one past notification_tile_bg.
     */
    public static final int notify_panel_notification_icon_bg = 0x7f080150;
    public static final int offline_dialog_background = 0x7f080151;
    public static final int offline_dialog_default_icon_42dp = 0x7f080152;
    public static final int preference_list_divider_material = 0x7f080153;
    /**
     * The four rounded_ ids, 0x154 to 0x157, follow the word after rounded_ in text order: app,
     * corner, custom, green.
     */
    public static final int rounded_app_icon = 0x7f080154;
    public static final int rounded_corner_white_dialog = 0x7f080155;
    public static final int rounded_custom_text_background = 0x7f080156;
    public static final int rounded_green_button_background = 0x7f080157;
    public static final int shayariapp_logo = 0x7f080158;
    public static final int spinner_background_left = 0x7f080159;
    public static final int spinner_background_right = 0x7f08015a;
    public static final int test_level_drawable = 0x7f08015b;
    public static final int tooltip_frame_dark = 0x7f08015c;
    /**
     * Last and highest id, 0x7f08015d. Counting from the first at 0x7f080029, the span is 0x134 =
     * 308 steps, which accounts for all 309 fields, so no id in the range is skipped or reused.
     */
    public static final int tooltip_frame_light = 0x7f08015d;

    /**
     * Explicit public no-argument constructor that sets nothing, because the class holds no
     * instance fields and readers only use the static constants.
     */
    public R$drawable() {
    }
}
