/*
 * Maps each string resource name to the int ID that the Android resource system uses to find its
 * text, so code passes these IDs to lookups such as Context.getString or Resources.getString
 * instead of holding the text itself. Every value has three parts: the top byte 0x7f, the next
 * byte 0x12 shared by all entries here, and a 16-bit entry index in the low half. The 371 entries
 * run from index 0x0000 to 0x0172 with no gaps, in the ASCII order of their names. Each field is a
 * compile-time constant, so javac copies its value into every class that reads it.
 */
package quadefen.com.shayariapp;

/**
 * Has no instance state and serves only as a namespace; reading one of its constants does not
 * trigger class initialization, because the value is already inlined at the point of use. Editing
 * a number here without recompiling the readers leaves them holding the old value.
 */
public final class R$string {
  /**
   * Index 0x0000 goes to this name because its uppercase first letter ('N', 0x4E) sorts before
   * every lowercase first letter ('a' is 0x61), so it comes ahead of the abc_ group.
   */
  public static final int No = 0x7f120000;

  /**
   * The 27 names prefixed abc_ take the consecutive indices 0x01 through 0x1b, since 0x1b is 27
   * and the run starts right after index 0.
   */
  public static final int abc_action_bar_home_description = 0x7f120001;

  public static final int abc_action_bar_up_description = 0x7f120002;

  public static final int abc_action_menu_overflow_description = 0x7f120003;

  public static final int abc_action_mode_done = 0x7f120004;

  public static final int abc_activity_chooser_view_see_all = 0x7f120005;

  public static final int abc_activitychooserview_choose_application = 0x7f120006;

  public static final int abc_capital_off = 0x7f120007;

  public static final int abc_capital_on = 0x7f120008;

  public static final int abc_menu_alt_shortcut_label = 0x7f120009;

  public static final int abc_menu_ctrl_shortcut_label = 0x7f12000a;

  public static final int abc_menu_delete_shortcut_label = 0x7f12000b;

  public static final int abc_menu_enter_shortcut_label = 0x7f12000c;

  public static final int abc_menu_function_shortcut_label = 0x7f12000d;

  public static final int abc_menu_meta_shortcut_label = 0x7f12000e;

  public static final int abc_menu_shift_shortcut_label = 0x7f12000f;

  public static final int abc_menu_space_shortcut_label = 0x7f120010;

  public static final int abc_menu_sym_shortcut_label = 0x7f120011;

  public static final int abc_prepend_shortcut_label = 0x7f120012;

  public static final int abc_search_hint = 0x7f120013;

  public static final int abc_searchview_description_clear = 0x7f120014;

  public static final int abc_searchview_description_query = 0x7f120015;

  public static final int abc_searchview_description_search = 0x7f120016;

  public static final int abc_searchview_description_submit = 0x7f120017;

  public static final int abc_searchview_description_voice = 0x7f120018;

  public static final int abc_shareactionprovider_share_with = 0x7f120019;

  public static final int abc_shareactionprovider_share_with_application = 0x7f12001a;

  public static final int abc_toolbar_collapse_description = 0x7f12001b;

  /**
   * These three actvy_title_ entries use 0x1c to 0x1e, while change_password is 0x3b and
   * nav_item_change_password is 0x11b; similar names still get separate IDs, so passing one in
   * place of another to a lookup returns a different string.
   */
  public static final int actvy_title_changepassword = 0x7f12001c;

  public static final int actvy_title_forgotpassword = 0x7f12001d;

  public static final int actvy_title_signup = 0x7f12001e;

  /**
   * A name that is a prefix of another sorts first, so ad (0x1f) precedes ad_mob_app_id (0x20);
   * the same rule places confirmPassword before confirmPasswordRequired and email before
   * emailIDIsRequired.
   */
  public static final int ad = 0x7f12001f;

  /**
   * The four ad_mob_ entries, 0x20 to 0x23, are only IDs; the text they stand for is held in the
   * compiled resource table and read at runtime, not in this class.
   */
  public static final int ad_mob_app_id = 0x7f120020;

  public static final int ad_mob_app_open = 0x7f120021;

  public static final int ad_mob_banner_id = 0x7f120022;

  public static final int ad_mob_interstitial_id = 0x7f120023;

  public static final int alert = 0x7f120024;

  public static final int androidx_startup = 0x7f120025;

  public static final int apiResponseFailure = 0x7f120026;

  /**
   * Worked split: 0x7f120027 is package 0x7f, type 0x12 and entry 0x0027, which is 39, making this
   * the 40th name in sort order.
   */
  public static final int app_name = 0x7f120027;

  public static final int app_name_secondary = 0x7f120028;

  public static final int appbar_scrolling_view_behavior = 0x7f120029;

  public static final int apply = 0x7f12002a;

  /**
   * bottom_sheet_behavior (0x2b) sorts before bottomsheet_action_collapse (0x2c) because '_' is
   * 0x5F and 's' is 0x73; character codes, not word boundaries, decide the order.
   */
  public static final int bottom_sheet_behavior = 0x7f12002b;

  public static final int bottomsheet_action_collapse = 0x7f12002c;

  public static final int bottomsheet_action_expand = 0x7f12002d;

  public static final int bottomsheet_action_expand_halfway = 0x7f12002e;

  public static final int bottomsheet_drag_handle_clicked = 0x7f12002f;

  public static final int bottomsheet_drag_handle_content_description = 0x7f120030;

  public static final int brightness = 0x7f120031;

  /**
   * The seven call_notification_ entries take 0x32 through 0x38.
   */
  public static final int call_notification_answer_action = 0x7f120032;

  public static final int call_notification_answer_video_action = 0x7f120033;

  public static final int call_notification_decline_action = 0x7f120034;

  public static final int call_notification_hang_up_action = 0x7f120035;

  public static final int call_notification_incoming_text = 0x7f120036;

  public static final int call_notification_ongoing_text = 0x7f120037;

  public static final int call_notification_screening_text = 0x7f120038;

  public static final int category_name = 0x7f120039;

  public static final int change_background = 0x7f12003a;

  /**
   * 0x7f12003b splits into package 0x7f, type 0x12 and entry 0x003b, which is 59.
   */
  public static final int change_password = 0x7f12003b;

  public static final int character_counter_content_description = 0x7f12003c;

  public static final int character_counter_overflowed_content_description = 0x7f12003d;

  public static final int character_counter_pattern = 0x7f12003e;

  public static final int clear_text_end_icon_content_description = 0x7f12003f;

  /**
   * Configuration-style names like this one are ordinary string IDs with the same type byte; the
   * lookup returns whatever text the resource table holds at entry 0x40.
   */
  public static final int com_google_firebase_crashlytics_mapping_file_id = 0x7f120040;

  /**
   * The fifteen common_google_play_services_ entries fill 0x41 to 0x4f, followed by
   * common_open_on_phone at 0x50 and the two common_signin_button_ entries at 0x51 and 0x52.
   */
  public static final int common_google_play_services_enable_button = 0x7f120041;

  public static final int common_google_play_services_enable_text = 0x7f120042;

  public static final int common_google_play_services_enable_title = 0x7f120043;

  public static final int common_google_play_services_install_button = 0x7f120044;

  public static final int common_google_play_services_install_text = 0x7f120045;

  public static final int common_google_play_services_install_title = 0x7f120046;

  public static final int common_google_play_services_notification_channel_name = 0x7f120047;

  public static final int common_google_play_services_notification_ticker = 0x7f120048;

  public static final int common_google_play_services_unknown_issue = 0x7f120049;

  public static final int common_google_play_services_unsupported_text = 0x7f12004a;

  public static final int common_google_play_services_update_button = 0x7f12004b;

  public static final int common_google_play_services_update_text = 0x7f12004c;

  public static final int common_google_play_services_update_title = 0x7f12004d;

  public static final int common_google_play_services_updating_text = 0x7f12004e;

  public static final int common_google_play_services_wear_update_text = 0x7f12004f;

  public static final int common_open_on_phone = 0x7f120050;

  public static final int common_signin_button_text = 0x7f120051;

  public static final int common_signin_button_text_long = 0x7f120052;

  /**
   * confirmPassword (0x53) follows the common_ group because its third character 'n' (0x6E) comes
   * after 'm' (0x6D).
   */
  public static final int confirmPassword = 0x7f120053;

  public static final int confirmPasswordRequired = 0x7f120054;

  /**
   * contentDescription (0x55) precedes contrast (0x56) because 'e' (0x65) is below 'r' (0x72) at
   * the fifth character; an uppercase letter inside a name only affects order where it is the
   * first differing character.
   */
  public static final int contentDescription = 0x7f120055;

  public static final int contrast = 0x7f120056;

  public static final int copy = 0x7f120057;

  public static final int copy_toast_msg = 0x7f120058;

  public static final int createAnAccount = 0x7f120059;

  /**
   * The three crop_image_ entries take 0x5a to 0x5c.
   */
  public static final int crop_image_activity_no_permissions = 0x7f12005a;

  public static final int crop_image_activity_title = 0x7f12005b;

  public static final int crop_image_menu_crop = 0x7f12005c;

  public static final int default_web_client_id = 0x7f12005d;

  public static final int define_roundedimageview = 0x7f12005e;

  public static final int delete_account_message = 0x7f12005f;

  public static final int delete_your_account_permanently = 0x7f120060;

  public static final int description = 0x7f120061;

  public static final int description_n_description = 0x7f120062;

  public static final int dest_title = 0x7f120063;

  public static final int do_you_really_want_close_this_app = 0x7f120064;

  public static final int download = 0x7f120065;

  public static final int drawer_close = 0x7f120066;

  public static final int drawer_open = 0x7f120067;

  public static final int edit_image = 0x7f120068;

  public static final int edit_profile = 0x7f120069;

  /**
   * emaiidforcomplain (0x6a) sorts before email (0x6b) because the fourth character 'i' (0x69) is
   * below 'l' (0x6C).
   */
  public static final int emaiidforcomplain = 0x7f12006a;

  public static final int email = 0x7f12006b;

  public static final int emailIDIsRequired = 0x7f12006c;

  public static final int error_a11y_label = 0x7f12006d;

  public static final int error_icon_content_description = 0x7f12006e;

  public static final int expand_button_title = 0x7f12006f;

  public static final int exposed_dropdown_menu_content_description = 0x7f120070;

  public static final int fab_transformation_scrim_behavior = 0x7f120071;

  public static final int fab_transformation_sheet_behavior = 0x7f120072;

  public static final int facebook_share = 0x7f120073;

  public static final int fallback_menu_item_copy_link = 0x7f120074;

  public static final int fallback_menu_item_open_in_browser = 0x7f120075;

  public static final int fallback_menu_item_share_link = 0x7f120076;

  public static final int fb_login_protocol_scheme = 0x7f120077;

  public static final int fcm_fallback_notification_channel_label = 0x7f120078;

  /**
   * Entry index here is 0x79, which is 121.
   */
  public static final int firebase_database_url = 0x7f120079;

  public static final int forgotPassword = 0x7f12007a;

  public static final int forgotPasswordRequest = 0x7f12007b;

  /**
   * The four fragment_ title entries take 0x7c to 0x7f, ordered by the word after fragment_:
   * custom, shayari, status, thoughts.
   */
  public static final int fragment_custom_title = 0x7f12007c;

  public static final int fragment_shayari_title = 0x7f12007d;

  public static final int fragment_status_title = 0x7f12007e;

  public static final int fragment_thoughts_title = 0x7f12007f;

  public static final int free = 0x7f120080;

  public static final int gcm_defaultSenderId = 0x7f120081;

  public static final int google_api_key = 0x7f120082;

  public static final int google_app_id = 0x7f120083;

  public static final int google_crash_reporting_api_key = 0x7f120084;

  public static final int google_plus = 0x7f120085;

  public static final int google_sign_in = 0x7f120086;

  public static final int google_sign_up = 0x7f120087;

  public static final int google_storage_bucket = 0x7f120088;

  public static final int hide_bottom_view_on_scroll_behavior = 0x7f120089;

  /**
   * ic_flip_24 (0x8a) precedes its _horizontally and _vertically variants by the prefix rule, and
   * the whole ic_ run comes before icon_content_description (0x8f) because '_' (0x5F) is below 'o'
   * (0x6F).
   */
  public static final int ic_flip_24 = 0x7f12008a;

  public static final int ic_flip_24_horizontally = 0x7f12008b;

  public static final int ic_flip_24_vertically = 0x7f12008c;

  public static final int ic_rotate_left_24 = 0x7f12008d;

  public static final int ic_rotate_right_24 = 0x7f12008e;

  public static final int icon_content_description = 0x7f12008f;

  /**
   * imageDownloadedSuccessfully (0x90) and imageIsRequired (0x91) precede image_error_message
   * (0x92) because 'D' (0x44) and 'I' (0x49) are below '_' (0x5F); imageloadissue (0x94) follows
   * image_store_name (0x93) because 'l' (0x6C) is above '_'.
   */
  public static final int imageDownloadedSuccessfully = 0x7f120090;

  public static final int imageIsRequired = 0x7f120091;

  public static final int image_error_message = 0x7f120092;

  public static final int image_store_name = 0x7f120093;

  public static final int imageloadissue = 0x7f120094;

  public static final int install = 0x7f120095;

  public static final int internetconnectivitymessage = 0x7f120096;

  public static final int item_view_role_description = 0x7f120097;

  public static final int key = 0x7f120098;

  /**
   * The library_android_database_sqlcipher_ group holds nine entries, 0x99 to 0xa1, and the
   * library_roundedimageview_ group holds nine more, 0xa2 to 0xaa; the second has licenseId where
   * the first has licenseLink, so the two do not line up field for field.
   */
  public static final int library_android_database_sqlcipher_author = 0x7f120099;

  public static final int library_android_database_sqlcipher_authorWebsite = 0x7f12009a;

  public static final int library_android_database_sqlcipher_isOpenSource = 0x7f12009b;

  public static final int library_android_database_sqlcipher_libraryDescription = 0x7f12009c;

  public static final int library_android_database_sqlcipher_libraryName = 0x7f12009d;

  public static final int library_android_database_sqlcipher_libraryVersion = 0x7f12009e;

  public static final int library_android_database_sqlcipher_libraryWebsite = 0x7f12009f;

  public static final int library_android_database_sqlcipher_licenseLink = 0x7f1200a0;

  public static final int library_android_database_sqlcipher_repositoryLink = 0x7f1200a1;

  public static final int library_roundedimageview_author = 0x7f1200a2;

  public static final int library_roundedimageview_authorWebsite = 0x7f1200a3;

  public static final int library_roundedimageview_isOpenSource = 0x7f1200a4;

  public static final int library_roundedimageview_libraryDescription = 0x7f1200a5;

  public static final int library_roundedimageview_libraryName = 0x7f1200a6;

  public static final int library_roundedimageview_libraryVersion = 0x7f1200a7;

  public static final int library_roundedimageview_libraryWebsite = 0x7f1200a8;

  public static final int library_roundedimageview_licenseId = 0x7f1200a9;

  public static final int library_roundedimageview_repositoryLink = 0x7f1200aa;

  public static final int login = 0x7f1200ab;

  /**
   * The 16 m3_ entries take 0xac to 0xbb; the digit '3' (0x33) sorts below every letter, so they
   * come before the material_ group.
   */
  public static final int m3_exceed_max_badge_text_suffix = 0x7f1200ac;

  public static final int m3_ref_typeface_brand_medium = 0x7f1200ad;

  public static final int m3_ref_typeface_brand_regular = 0x7f1200ae;

  public static final int m3_ref_typeface_plain_medium = 0x7f1200af;

  public static final int m3_ref_typeface_plain_regular = 0x7f1200b0;

  public static final int m3_sys_motion_easing_emphasized = 0x7f1200b1;

  public static final int m3_sys_motion_easing_emphasized_accelerate = 0x7f1200b2;

  public static final int m3_sys_motion_easing_emphasized_decelerate = 0x7f1200b3;

  public static final int m3_sys_motion_easing_emphasized_path_data = 0x7f1200b4;

  public static final int m3_sys_motion_easing_legacy = 0x7f1200b5;

  public static final int m3_sys_motion_easing_legacy_accelerate = 0x7f1200b6;

  public static final int m3_sys_motion_easing_legacy_decelerate = 0x7f1200b7;

  public static final int m3_sys_motion_easing_linear = 0x7f1200b8;

  public static final int m3_sys_motion_easing_standard = 0x7f1200b9;

  public static final int m3_sys_motion_easing_standard_accelerate = 0x7f1200ba;

  public static final int m3_sys_motion_easing_standard_decelerate = 0x7f1200bb;

  /**
   * The 22 material_ entries take 0xbc to 0xd1.
   */
  public static final int material_clock_display_divider = 0x7f1200bc;

  public static final int material_clock_toggle_content_description = 0x7f1200bd;

  public static final int material_hour_24h_suffix = 0x7f1200be;

  public static final int material_hour_selection = 0x7f1200bf;

  public static final int material_hour_suffix = 0x7f1200c0;

  public static final int material_minute_selection = 0x7f1200c1;

  public static final int material_minute_suffix = 0x7f1200c2;

  public static final int material_motion_easing_accelerated = 0x7f1200c3;

  public static final int material_motion_easing_decelerated = 0x7f1200c4;

  public static final int material_motion_easing_emphasized = 0x7f1200c5;

  public static final int material_motion_easing_linear = 0x7f1200c6;

  public static final int material_motion_easing_standard = 0x7f1200c7;

  public static final int material_slider_range_end = 0x7f1200c8;

  public static final int material_slider_range_start = 0x7f1200c9;

  public static final int material_slider_value = 0x7f1200ca;

  public static final int material_timepicker_am = 0x7f1200cb;

  public static final int material_timepicker_clock_mode_description = 0x7f1200cc;

  public static final int material_timepicker_hour = 0x7f1200cd;

  public static final int material_timepicker_minute = 0x7f1200ce;

  public static final int material_timepicker_pm = 0x7f1200cf;

  public static final int material_timepicker_select_time = 0x7f1200d0;

  public static final int material_timepicker_text_input_mode_description = 0x7f1200d1;

  public static final int message = 0x7f1200d2;

  public static final int mobileNumber = 0x7f1200d3;

  public static final int mobileNumberIsRequired = 0x7f1200d4;

  /**
   * The 62 mtrl_ entries, 0xd5 to 0x112, form the largest group and carry the index past 0xff.
   */
  public static final int mtrl_badge_numberless_content_description = 0x7f1200d5;

  public static final int mtrl_checkbox_button_icon_path_checked = 0x7f1200d6;

  public static final int mtrl_checkbox_button_icon_path_group_name = 0x7f1200d7;

  public static final int mtrl_checkbox_button_icon_path_indeterminate = 0x7f1200d8;

  public static final int mtrl_checkbox_button_icon_path_name = 0x7f1200d9;

  public static final int mtrl_checkbox_button_path_checked = 0x7f1200da;

  public static final int mtrl_checkbox_button_path_group_name = 0x7f1200db;

  public static final int mtrl_checkbox_button_path_name = 0x7f1200dc;

  public static final int mtrl_checkbox_button_path_unchecked = 0x7f1200dd;

  public static final int mtrl_checkbox_state_description_checked = 0x7f1200de;

  public static final int mtrl_checkbox_state_description_indeterminate = 0x7f1200df;

  public static final int mtrl_checkbox_state_description_unchecked = 0x7f1200e0;

  public static final int mtrl_chip_close_icon_content_description = 0x7f1200e1;

  public static final int mtrl_exceed_max_badge_number_content_description = 0x7f1200e2;

  public static final int mtrl_exceed_max_badge_number_suffix = 0x7f1200e3;

  public static final int mtrl_picker_a11y_next_month = 0x7f1200e4;

  public static final int mtrl_picker_a11y_prev_month = 0x7f1200e5;

  public static final int mtrl_picker_announce_current_range_selection = 0x7f1200e6;

  public static final int mtrl_picker_announce_current_selection = 0x7f1200e7;

  public static final int mtrl_picker_announce_current_selection_none = 0x7f1200e8;

  public static final int mtrl_picker_cancel = 0x7f1200e9;

  public static final int mtrl_picker_confirm = 0x7f1200ea;

  public static final int mtrl_picker_date_header_selected = 0x7f1200eb;

  public static final int mtrl_picker_date_header_title = 0x7f1200ec;

  public static final int mtrl_picker_date_header_unselected = 0x7f1200ed;

  public static final int mtrl_picker_day_of_week_column_header = 0x7f1200ee;

  public static final int mtrl_picker_end_date_description = 0x7f1200ef;

  public static final int mtrl_picker_invalid_format = 0x7f1200f0;

  public static final int mtrl_picker_invalid_format_example = 0x7f1200f1;

  public static final int mtrl_picker_invalid_format_use = 0x7f1200f2;

  public static final int mtrl_picker_invalid_range = 0x7f1200f3;

  public static final int mtrl_picker_navigate_to_current_year_description = 0x7f1200f4;

  public static final int mtrl_picker_navigate_to_year_description = 0x7f1200f5;

  public static final int mtrl_picker_out_of_range = 0x7f1200f6;

  public static final int mtrl_picker_range_header_only_end_selected = 0x7f1200f7;

  public static final int mtrl_picker_range_header_only_start_selected = 0x7f1200f8;

  public static final int mtrl_picker_range_header_selected = 0x7f1200f9;

  public static final int mtrl_picker_range_header_title = 0x7f1200fa;

  public static final int mtrl_picker_range_header_unselected = 0x7f1200fb;

  public static final int mtrl_picker_save = 0x7f1200fc;

  public static final int mtrl_picker_start_date_description = 0x7f1200fd;

  public static final int mtrl_picker_text_input_date_hint = 0x7f1200fe;

  /**
   * end_hint gets 0xff and start_hint gets 0x100 because 'e' sorts before 's'; crossing the
   * one-byte boundary changes nothing, since the entry field is 16 bits wide.
   */
  public static final int mtrl_picker_text_input_date_range_end_hint = 0x7f1200ff;

  public static final int mtrl_picker_text_input_date_range_start_hint = 0x7f120100;

  public static final int mtrl_picker_text_input_day_abbr = 0x7f120101;

  public static final int mtrl_picker_text_input_month_abbr = 0x7f120102;

  public static final int mtrl_picker_text_input_year_abbr = 0x7f120103;

  public static final int mtrl_picker_today_description = 0x7f120104;

  public static final int mtrl_picker_toggle_to_calendar_input_mode = 0x7f120105;

  public static final int mtrl_picker_toggle_to_day_selection = 0x7f120106;

  public static final int mtrl_picker_toggle_to_text_input_mode = 0x7f120107;

  public static final int mtrl_picker_toggle_to_year_selection = 0x7f120108;

  public static final int mtrl_switch_thumb_group_name = 0x7f120109;

  public static final int mtrl_switch_thumb_path_checked = 0x7f12010a;

  public static final int mtrl_switch_thumb_path_morphing = 0x7f12010b;

  public static final int mtrl_switch_thumb_path_name = 0x7f12010c;

  public static final int mtrl_switch_thumb_path_pressed = 0x7f12010d;

  public static final int mtrl_switch_thumb_path_unchecked = 0x7f12010e;

  public static final int mtrl_switch_track_decoration_path = 0x7f12010f;

  public static final int mtrl_switch_track_path = 0x7f120110;

  public static final int mtrl_timepicker_cancel = 0x7f120111;

  public static final int mtrl_timepicker_confirm = 0x7f120112;

  /**
   * nameIsRequired (0x113) precedes native_body (0x114) because "nam" sorts before "nat".
   */
  public static final int nameIsRequired = 0x7f120113;

  public static final int native_body = 0x7f120114;

  public static final int native_headline = 0x7f120115;

  public static final int native_media_view = 0x7f120116;

  /**
   * The 16 nav_ entries span 0x117 to 0x126, of which the 13 nav_item_ entries use 0x11a to 0x126;
   * the native_ entries sort just before them because 't' (0x74) is below 'v' (0x76).
   */
  public static final int nav_app_bar_navigate_up_description = 0x7f120117;

  public static final int nav_app_bar_open_drawer_description = 0x7f120118;

  public static final int nav_get_premium = 0x7f120119;

  public static final int nav_item_bugreport = 0x7f12011a;

  public static final int nav_item_change_password = 0x7f12011b;

  public static final int nav_item_edit_profile = 0x7f12011c;

  public static final int nav_item_favourite = 0x7f12011d;

  public static final int nav_item_home = 0x7f12011e;

  public static final int nav_item_latest = 0x7f12011f;

  public static final int nav_item_login = 0x7f120120;

  public static final int nav_item_logout = 0x7f120121;

  public static final int nav_item_popular = 0x7f120122;

  public static final int nav_item_popular_apps = 0x7f120123;

  public static final int nav_item_rate_us = 0x7f120124;

  public static final int nav_item_search = 0x7f120125;

  public static final int nav_item_share_app = 0x7f120126;

  public static final int network_connectivity_message = 0x7f120127;

  public static final int noMoreRecordFound = 0x7f120128;

  public static final int not_set = 0x7f120129;

  /**
   * Entry 0x12a, which is 298; fcm_fallback_notification_channel_label at 0x78 is a separate entry
   * despite the similar name.
   */
  public static final int notification_channel_id = 0x7f12012a;

  public static final int notification_channel_name = 0x7f12012b;

  public static final int notifications_permission_confirm = 0x7f12012c;

  public static final int notifications_permission_decline = 0x7f12012d;

  public static final int notifications_permission_title = 0x7f12012e;

  /**
   * The eight offline_ entries take 0x12f to 0x136.
   */
  public static final int offline_dialog_image_description = 0x7f12012f;

  public static final int offline_dialog_text = 0x7f120130;

  public static final int offline_notification_title = 0x7f120131;

  public static final int offline_notification_title_with_advertiser = 0x7f120132;

  public static final int offline_opt_in_confirm = 0x7f120133;

  public static final int offline_opt_in_decline = 0x7f120134;

  public static final int offline_opt_in_message = 0x7f120135;

  public static final int offline_opt_in_title = 0x7f120136;

  public static final int oldPassword = 0x7f120137;

  public static final int oldPasswordIsRequired = 0x7f120138;

  public static final int other_popular_apps = 0x7f120139;

  /**
   * password (0x13a) comes first by the prefix rule, then passwordIsRequired,
   * passwordMinimumRequired and passwordNotMatched (through 0x13d), and
   * password_toggle_content_description (0x13e) last, because 'I', 'M' and 'N' are all below '_'.
   */
  public static final int password = 0x7f12013a;

  public static final int passwordIsRequired = 0x7f12013b;

  public static final int passwordMinimumRequired = 0x7f12013c;

  public static final int passwordNotMatched = 0x7f12013d;

  public static final int password_toggle_content_description = 0x7f12013e;

  /**
   * The four path_password_ entries take 0x13f to 0x142.
   */
  public static final int path_password_eye = 0x7f12013f;

  public static final int path_password_eye_mask_strike_through = 0x7f120140;

  public static final int path_password_eye_mask_visible = 0x7f120141;

  public static final int path_password_strike_through = 0x7f120142;

  public static final int permission_denied = 0x7f120143;

  public static final int pick_image_camera = 0x7f120144;

  public static final int pick_image_chooser_title = 0x7f120145;

  public static final int pick_image_gallery = 0x7f120146;

  /**
   * pleaseEnterValidEmailID (0x147) and pleaseEnterValidMobileNumber (0x148) precede please_login
   * (0x149) because 'E' (0x45) is below '_' (0x5F).
   */
  public static final int pleaseEnterValidEmailID = 0x7f120147;

  public static final int pleaseEnterValidMobileNumber = 0x7f120148;

  public static final int please_login = 0x7f120149;

  public static final int preference_copied = 0x7f12014a;

  public static final int project_id = 0x7f12014b;

  public static final int retry = 0x7f12014c;

  public static final int s1 = 0x7f12014d;

  public static final int s2 = 0x7f12014e;

  public static final int s3 = 0x7f12014f;

  public static final int s4 = 0x7f120150;

  public static final int s5 = 0x7f120151;

  public static final int s6 = 0x7f120152;

  public static final int s7 = 0x7f120153;

  /**
   * search_menu_title (0x154), searchbar_ (0x155) and searchview_ (0x156) follow each other
   * because '_' sorts below 'b', and 'b' below 'v'.
   */
  public static final int search_menu_title = 0x7f120154;

  public static final int searchbar_scrolling_view_behavior = 0x7f120155;

  public static final int searchview_clear_text_content_description = 0x7f120156;

  public static final int searchview_navigation_content_description = 0x7f120157;

  public static final int share = 0x7f120158;

  public static final int share_image = 0x7f120159;

  public static final int shareapptext = 0x7f12015a;

  public static final int shayari_search_hint = 0x7f12015b;

  public static final int shayari_status_quotes = 0x7f12015c;

  public static final int side_sheet_accessibility_pane_title = 0x7f12015d;

  public static final int side_sheet_behavior = 0x7f12015e;

  public static final int skip = 0x7f12015f;

  public static final int social_login = 0x7f120160;

  public static final int something_went_wrong_try_again = 0x7f120161;

  public static final int splashscreen_text = 0x7f120162;

  public static final int status_bar_notification_info_overflow = 0x7f120163;

  public static final int submit = 0x7f120164;

  public static final int summary_collapsed_preference_list = 0x7f120165;

  /**
   * textCopied (0x166) and textIsRequired (0x167) precede text_font (0x168) because 'C' and 'I'
   * are below '_'.
   */
  public static final int textCopied = 0x7f120166;

  public static final int textIsRequired = 0x7f120167;

  public static final int text_font = 0x7f120168;

  public static final int text_size = 0x7f120169;

  public static final int title = 0x7f12016a;

  public static final int toast_image_save_sucessfully = 0x7f12016b;

  public static final int userName = 0x7f12016c;

  /**
   * v7_preference_off (0x16d) precedes v7_preference_on (0x16e) because 'f' is below 'n'.
   */
  public static final int v7_preference_off = 0x7f12016d;

  public static final int v7_preference_on = 0x7f12016e;

  public static final int watermark_label_prefix = 0x7f12016f;

  public static final int whatsapp_share = 0x7f120170;

  public static final int write_your_own_text_here = 0x7f120171;

  /**
   * Highest index is 0x0172, which is 370, so the table holds 371 entries; the 16-bit entry field
   * would allow up to 0xffff.
   */
  public static final int yes = 0x7f120172;
}
