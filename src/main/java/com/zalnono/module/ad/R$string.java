/*
 * Gives string resources integer IDs that Java code passes to any Android API that takes a string
 * resource ID, such as Resources.getString(int) or Context.getString(int). The class has no
 * methods and no state, so callers only read its constant fields. All 243 values share the same
 * upper 16 bits, 0x7f0e, which in the Android resource ID layout 0xPPTTEEEE are the package byte
 * 0x7f and the type byte 0x0e. Only the low 16-bit entry index differs from field to field. The
 * fields fall into groups by name prefix, and their values rise steadily down the class.
 */
package com.zalnono.module.ad;

/**
 * Every field is static final with a constant initializer, which makes each one a Java
 * compile-time constant. javac copies the number into every class that reads it, so a changed
 * value here reaches those classes only when they are recompiled. The same rule lets the fields
 * serve as switch case labels. No constructor is declared, so Java supplies a default one, but an
 * instance would hold no data.
 */
public final class R$string
{
    /**
     * Worked split of the first ID, 0x7f0e0000: the package byte is 0x7f, the type byte is 0x0e,
     * and the entry index is id & 0xFFFF = 0. The abc_ group runs from entry 0 to entry 0x1a (26)
     * without a break, which gives 27 consecutive IDs.
     */
    public static final int abc_action_bar_home_description = 0x7f0e0000;
    public static final int abc_action_bar_up_description = 0x7f0e0001;
    public static final int abc_action_menu_overflow_description = 0x7f0e0002;
    public static final int abc_action_mode_done = 0x7f0e0003;
    public static final int abc_activity_chooser_view_see_all = 0x7f0e0004;
    public static final int abc_activitychooserview_choose_application = 0x7f0e0005;
    /**
     * The names abc_capital_off and abc_capital_on differ only in their last word, yet they are
     * separate resources with IDs one apart (0x...06 and 0x...07). A reference to the wrong field
     * still compiles and simply loads the other string.
     */
    public static final int abc_capital_off = 0x7f0e0006;
    public static final int abc_capital_on = 0x7f0e0007;
    public static final int abc_menu_alt_shortcut_label = 0x7f0e0008;
    public static final int abc_menu_ctrl_shortcut_label = 0x7f0e0009;
    public static final int abc_menu_delete_shortcut_label = 0x7f0e000a;
    public static final int abc_menu_enter_shortcut_label = 0x7f0e000b;
    public static final int abc_menu_function_shortcut_label = 0x7f0e000c;
    public static final int abc_menu_meta_shortcut_label = 0x7f0e000d;
    public static final int abc_menu_shift_shortcut_label = 0x7f0e000e;
    public static final int abc_menu_space_shortcut_label = 0x7f0e000f;
    public static final int abc_menu_sym_shortcut_label = 0x7f0e0010;
    public static final int abc_prepend_shortcut_label = 0x7f0e0011;
    public static final int abc_search_hint = 0x7f0e0012;
    public static final int abc_searchview_description_clear = 0x7f0e0013;
    public static final int abc_searchview_description_query = 0x7f0e0014;
    public static final int abc_searchview_description_search = 0x7f0e0015;
    public static final int abc_searchview_description_submit = 0x7f0e0016;
    public static final int abc_searchview_description_voice = 0x7f0e0017;
    public static final int abc_shareactionprovider_share_with = 0x7f0e0018;
    public static final int abc_shareactionprovider_share_with_application = 0x7f0e0019;
    public static final int abc_toolbar_collapse_description = 0x7f0e001a;
    /**
     * The IDs do not step by one everywhere: the value jumps from 0x7f0e001a to 0x7f0e001d here, a
     * step of 3. So no ID should be computed by adding an offset to another field. Each resource
     * is reached only through its own named constant.
     */
    public static final int app_name = 0x7f0e001d;
    /**
     * The ksad_ group starts at entry index 0x36 (54) and runs with no gaps to ksad_watch_continue
     * at 0x5d (93). By the check 93 - 54 + 1 = 40, that is exactly the 40 fields listed in this
     * group.
     */
    public static final int ksad_ad_default_username_normal = 0x7f0e0036;
    public static final int ksad_card_tips_interested = 0x7f0e0037;
    public static final int ksad_card_tips_pre = 0x7f0e0038;
    public static final int ksad_click_immediate = 0x7f0e0039;
    public static final int ksad_data_error_toast = 0x7f0e003a;
    public static final int ksad_deep_link_dialog_content = 0x7f0e003b;
    public static final int ksad_default_no_more_tip_or_toast_txt = 0x7f0e003c;
    /**
     * Values inside a group are assigned in the same order as the names are sorted, so adding or
     * renaming a resource can shift the numbers of its neighbours. Code should compare against
     * these fields and never against literal numbers copied from them.
     */
    public static final int ksad_download_kwai_waiting = 0x7f0e003d;
    public static final int ksad_half_page_loading_error_tip = 0x7f0e003e;
    public static final int ksad_install_tips = 0x7f0e003f;
    public static final int ksad_launch_tips = 0x7f0e0040;
    public static final int ksad_leave_persist = 0x7f0e0041;
    public static final int ksad_left_slide_to_next = 0x7f0e0042;
    public static final int ksad_live_end = 0x7f0e0043;
    public static final int ksad_network_error_toast = 0x7f0e0044;
    public static final int ksad_no_title_common_dialog_negativebtn_title = 0x7f0e0045;
    public static final int ksad_no_title_common_dialog_positivebtn_title = 0x7f0e0046;
    public static final int ksad_page_load_no_more_tip = 0x7f0e0047;
    public static final int ksad_page_loading_data_error_sub_title = 0x7f0e0048;
    public static final int ksad_page_loading_data_error_title = 0x7f0e0049;
    public static final int ksad_page_loading_error_retry = 0x7f0e004a;
    public static final int ksad_page_loading_network_error_sub_title = 0x7f0e004b;
    public static final int ksad_page_loading_network_error_title = 0x7f0e004c;
    /**
     * The four ksad_request_install_ fields hold four consecutive IDs, 0x4d to 0x50. Each one is a
     * separate lookup, so a dialog built from them has to fetch each string by its own field.
     */
    public static final int ksad_request_install_content = 0x7f0e004d;
    public static final int ksad_request_install_nagative = 0x7f0e004e;
    public static final int ksad_request_install_positive = 0x7f0e004f;
    public static final int ksad_request_install_title = 0x7f0e0050;
    public static final int ksad_reward_playable_load_error_toast = 0x7f0e0051;
    public static final int ksad_reward_success_tip = 0x7f0e0052;
    public static final int ksad_right_slide_to_return = 0x7f0e0053;
    public static final int ksad_see_detail = 0x7f0e0054;
    public static final int ksad_skip_text = 0x7f0e0055;
    public static final int ksad_splash_preload_tips_text = 0x7f0e0056;
    public static final int ksad_splash_rotate_combo_rotate_text = 0x7f0e0057;
    public static final int ksad_splash_shake_combo_action_text = 0x7f0e0058;
    public static final int ksad_splash_shake_combo_sub_text = 0x7f0e0059;
    public static final int ksad_splash_slide_combo_guide_text = 0x7f0e005a;
    public static final int ksad_splash_slide_combo_sub_text = 0x7f0e005b;
    public static final int ksad_splash_slide_guide_text = 0x7f0e005c;
    public static final int ksad_watch_continue = 0x7f0e005d;
    /**
     * live_in_loading and live_in_loading_failed continue straight after the ksad_ group, at
     * entries 0x5e and 0x5f. The pair still follows the one-step increase used by that group.
     */
    public static final int live_in_loading = 0x7f0e005e;
    public static final int live_in_loading_failed = 0x7f0e005f;
    /**
     * search_menu_title is at entry 0x67 and the next field is at 0x266, a jump of 0x1ff (511). A
     * loop that walks from one ID to the next with + 1 would therefore land on values that no
     * field here names.
     */
    public static final int search_menu_title = 0x7f0e0067;
    public static final int status_bar_notification_info_overflow = 0x7f0e0266;
    /**
     * The tt_ group runs without gaps from entry 0x267 (615) to 0x311 (785). By the check 785 -
     * 615 + 1 = 171, that matches the 171 fields with this prefix, from tt_00_00 down to
     * tt_will_play.
     */
    public static final int tt_00_00 = 0x7f0e0267;
    public static final int tt_ad = 0x7f0e0268;
    public static final int tt_ad_logo_txt = 0x7f0e0269;
    public static final int tt_agg_page_close = 0x7f0e026a;
    public static final int tt_app_name = 0x7f0e026b;
    public static final int tt_app_privacy_dialog_title = 0x7f0e026c;
    /**
     * The tt_appdownloader_ subgroup fills entries 0x26d to 0x29d, which is 49 consecutive IDs.
     * Its own cancel and ok labels are separate from tt_label_cancel, tt_label_ok and the
     * tt_mediation_ labels further down.
     */
    public static final int tt_appdownloader_button_cancel_download = 0x7f0e026d;
    public static final int tt_appdownloader_button_queue_for_wifi = 0x7f0e026e;
    public static final int tt_appdownloader_button_start_now = 0x7f0e026f;
    public static final int tt_appdownloader_download_percent = 0x7f0e0270;
    public static final int tt_appdownloader_download_remaining = 0x7f0e0271;
    public static final int tt_appdownloader_download_unknown_title = 0x7f0e0272;
    public static final int tt_appdownloader_duration_hours = 0x7f0e0273;
    public static final int tt_appdownloader_duration_minutes = 0x7f0e0274;
    public static final int tt_appdownloader_duration_seconds = 0x7f0e0275;
    public static final int tt_appdownloader_jump_unknown_source = 0x7f0e0276;
    public static final int tt_appdownloader_label_cancel = 0x7f0e0277;
    public static final int tt_appdownloader_label_cancel_directly = 0x7f0e0278;
    public static final int tt_appdownloader_label_ok = 0x7f0e0279;
    public static final int tt_appdownloader_label_reserve_wifi = 0x7f0e027a;
    public static final int tt_appdownloader_notification_download = 0x7f0e027b;
    public static final int tt_appdownloader_notification_download_complete_open = 0x7f0e027c;
    public static final int tt_appdownloader_notification_download_complete_with_install = 0x7f0e027d;
    public static final int tt_appdownloader_notification_download_complete_without_install = 0x7f0e027e;
    public static final int tt_appdownloader_notification_download_continue = 0x7f0e027f;
    public static final int tt_appdownloader_notification_download_delete = 0x7f0e0280;
    public static final int tt_appdownloader_notification_download_failed = 0x7f0e0281;
    public static final int tt_appdownloader_notification_download_install = 0x7f0e0282;
    public static final int tt_appdownloader_notification_download_open = 0x7f0e0283;
    public static final int tt_appdownloader_notification_download_pause = 0x7f0e0284;
    public static final int tt_appdownloader_notification_download_restart = 0x7f0e0285;
    public static final int tt_appdownloader_notification_download_resume = 0x7f0e0286;
    public static final int tt_appdownloader_notification_download_space_failed = 0x7f0e0287;
    public static final int tt_appdownloader_notification_download_waiting_net = 0x7f0e0288;
    public static final int tt_appdownloader_notification_download_waiting_wifi = 0x7f0e0289;
    public static final int tt_appdownloader_notification_downloading = 0x7f0e028a;
    public static final int tt_appdownloader_notification_install_finished_open = 0x7f0e028b;
    public static final int tt_appdownloader_notification_insufficient_space_error = 0x7f0e028c;
    public static final int tt_appdownloader_notification_need_wifi_for_size = 0x7f0e028d;
    public static final int tt_appdownloader_notification_no_internet_error = 0x7f0e028e;
    public static final int tt_appdownloader_notification_no_wifi_and_in_net = 0x7f0e028f;
    public static final int tt_appdownloader_notification_paused_in_background = 0x7f0e0290;
    public static final int tt_appdownloader_notification_pausing = 0x7f0e0291;
    public static final int tt_appdownloader_notification_prepare = 0x7f0e0292;
    public static final int tt_appdownloader_notification_request_btn_no = 0x7f0e0293;
    public static final int tt_appdownloader_notification_request_btn_yes = 0x7f0e0294;
    public static final int tt_appdownloader_notification_request_message = 0x7f0e0295;
    public static final int tt_appdownloader_notification_request_title = 0x7f0e0296;
    public static final int tt_appdownloader_notification_waiting_download_complete_handler = 0x7f0e0297;
    public static final int tt_appdownloader_resume_in_wifi = 0x7f0e0298;
    public static final int tt_appdownloader_tip = 0x7f0e0299;
    public static final int tt_appdownloader_wifi_recommended_body = 0x7f0e029a;
    public static final int tt_appdownloader_wifi_recommended_title = 0x7f0e029b;
    public static final int tt_appdownloader_wifi_required_body = 0x7f0e029c;
    public static final int tt_appdownloader_wifi_required_title = 0x7f0e029d;
    /**
     * Names sort by character code, and '_' comes before letters. That is why tt_app_name (0x26b)
     * and tt_app_privacy_dialog_title (0x26c) come before tt_appdownloader_ fields even though all
     * three share the prefix tt_app.
     */
    public static final int tt_application_detail = 0x7f0e029e;
    public static final int tt_auto_play_cancel_text = 0x7f0e029f;
    public static final int tt_cancel = 0x7f0e02a0;
    public static final int tt_change_other = 0x7f0e02a1;
    public static final int tt_click_replay = 0x7f0e02a2;
    public static final int tt_comment_num = 0x7f0e02a3;
    public static final int tt_comment_num_backup = 0x7f0e02a4;
    public static final int tt_comment_score = 0x7f0e02a5;
    public static final int tt_common_download_app_detail = 0x7f0e02a6;
    public static final int tt_common_download_app_privacy = 0x7f0e02a7;
    public static final int tt_common_download_cancel = 0x7f0e02a8;
    public static final int tt_confirm_download = 0x7f0e02a9;
    public static final int tt_confirm_download_have_app_name = 0x7f0e02aa;
    public static final int tt_dislike_comment_hint = 0x7f0e02ab;
    public static final int tt_dislike_feedback_repeat = 0x7f0e02ac;
    public static final int tt_dislike_feedback_success = 0x7f0e02ad;
    public static final int tt_dislike_header_tv_back = 0x7f0e02ae;
    public static final int tt_dislike_header_tv_title = 0x7f0e02af;
    public static final int tt_dislike_other_suggest = 0x7f0e02b0;
    public static final int tt_dislike_other_suggest_out = 0x7f0e02b1;
    public static final int tt_dislike_submit = 0x7f0e02b2;
    public static final int tt_download = 0x7f0e02b3;
    public static final int tt_download_finish = 0x7f0e02b4;
    public static final int tt_ecomm_page_reward_acquire = 0x7f0e02b5;
    public static final int tt_ecomm_page_reward_slide_tip = 0x7f0e02b6;
    public static final int tt_ecomm_page_reward_tip = 0x7f0e02b7;
    public static final int tt_ensure_exit = 0x7f0e02b8;
    public static final int tt_feedback = 0x7f0e02b9;
    public static final int tt_full_screen_skip_tx = 0x7f0e02ba;
    public static final int tt_image_download_apk = 0x7f0e02bb;
    public static final int tt_install = 0x7f0e02bc;
    /**
     * tt_label_cancel (0x2bd), tt_cancel (0x2a0), tt_appdownloader_label_cancel (0x277) and
     * tt_mediation_label_cancel (0x2d0) are four separate IDs. Changing the string behind one of
     * them leaves the other three unchanged.
     */
    public static final int tt_label_cancel = 0x7f0e02bd;
    public static final int tt_label_ok = 0x7f0e02be;
    public static final int tt_live_back_btn = 0x7f0e02bf;
    public static final int tt_live_fans_text = 0x7f0e02c0;
    public static final int tt_live_feed_btn = 0x7f0e02c1;
    public static final int tt_live_feed_logo = 0x7f0e02c2;
    public static final int tt_live_finish = 0x7f0e02c3;
    public static final int tt_live_full_reward_btn = 0x7f0e02c4;
    public static final int tt_live_loading_btn = 0x7f0e02c5;
    public static final int tt_live_loading_text = 0x7f0e02c6;
    public static final int tt_live_watch_text = 0x7f0e02c7;
    public static final int tt_logo_cn = 0x7f0e02c8;
    public static final int tt_logo_en = 0x7f0e02c9;
    /**
     * The six tt_mediation_format_ fields take consecutive entries 0x2ca to 0x2cf. They sit next
     * to each other only because their names sort together, so their order carries no other
     * meaning.
     */
    public static final int tt_mediation_format_adapter_name = 0x7f0e02ca;
    public static final int tt_mediation_format_error_msg = 0x7f0e02cb;
    public static final int tt_mediation_format_no_ad_error_msg = 0x7f0e02cc;
    public static final int tt_mediation_format_setting_error_msg = 0x7f0e02cd;
    public static final int tt_mediation_format_show_success_msg = 0x7f0e02ce;
    public static final int tt_mediation_format_success_msg = 0x7f0e02cf;
    public static final int tt_mediation_label_cancel = 0x7f0e02d0;
    public static final int tt_mediation_label_ok = 0x7f0e02d1;
    public static final int tt_mediation_permission_denied = 0x7f0e02d2;
    /**
     * tt_mediation_request_permission_descript_location (0x2d4) and
     * tt_request_permission_descript_location (0x2e4) are exactly 16 entries apart and name
     * different resources. The same pairing holds for the external_storage and read_phone_state
     * fields, so callers must pick the prefix they mean.
     */
    public static final int tt_mediation_request_permission_descript_external_storage = 0x7f0e02d3;
    public static final int tt_mediation_request_permission_descript_location = 0x7f0e02d4;
    public static final int tt_mediation_request_permission_descript_read_phone_state = 0x7f0e02d5;
    public static final int tt_no_network = 0x7f0e02d6;
    public static final int tt_open_app_detail_developer = 0x7f0e02d7;
    public static final int tt_open_app_detail_privacy = 0x7f0e02d8;
    public static final int tt_open_app_detail_privacy_list = 0x7f0e02d9;
    public static final int tt_open_app_name = 0x7f0e02da;
    public static final int tt_open_app_version = 0x7f0e02db;
    public static final int tt_open_landing_page_app_name = 0x7f0e02dc;
    public static final int tt_permission_denied = 0x7f0e02dd;
    public static final int tt_permission_list = 0x7f0e02de;
    public static final int tt_privacy_back = 0x7f0e02df;
    public static final int tt_privacy_policy = 0x7f0e02e0;
    public static final int tt_privacy_start_download = 0x7f0e02e1;
    public static final int tt_quit = 0x7f0e02e2;
    public static final int tt_request_permission_descript_external_storage = 0x7f0e02e3;
    public static final int tt_request_permission_descript_location = 0x7f0e02e4;
    public static final int tt_request_permission_descript_read_phone_state = 0x7f0e02e5;
    public static final int tt_retain_tips_message = 0x7f0e02e6;
    public static final int tt_reward_auto_jump_live = 0x7f0e02e7;
    public static final int tt_reward_empty = 0x7f0e02e8;
    public static final int tt_reward_feedback = 0x7f0e02e9;
    public static final int tt_reward_full_skip_count_down = 0x7f0e02ea;
    public static final int tt_reward_live_dialog_btn_text = 0x7f0e02eb;
    public static final int tt_reward_live_dialog_cancel_count_down_text = 0x7f0e02ec;
    public static final int tt_reward_live_dialog_cancel_text = 0x7f0e02ed;
    public static final int tt_reward_live_grant = 0x7f0e02ee;
    public static final int tt_reward_screen_skip_tx = 0x7f0e02ef;
    public static final int tt_reward_slip_up_lp_tip = 0x7f0e02f0;
    public static final int tt_reward_slip_up_tip = 0x7f0e02f1;
    public static final int tt_reward_slip_up_tip2 = 0x7f0e02f2;
    public static final int tt_slide_up_3d = 0x7f0e02f3;
    /**
     * Among the tt_splash_ fields, entries 0x2f4 to 0x301 are consecutive.
     * tt_splash_wriggle_top_text (0x300) and tt_splash_wriggle_top_text_style_17 (0x301) are
     * distinct resources, and the longer name is not a variant of the shorter one as far as
     * lookups go.
     */
    public static final int tt_splash_backup_ad_btn = 0x7f0e02f4;
    public static final int tt_splash_backup_ad_title = 0x7f0e02f5;
    public static final int tt_splash_brush_mask_hint = 0x7f0e02f6;
    public static final int tt_splash_brush_mask_title = 0x7f0e02f7;
    public static final int tt_splash_click_bar_text = 0x7f0e02f8;
    public static final int tt_splash_default_click_shake = 0x7f0e02f9;
    public static final int tt_splash_rock_desc = 0x7f0e02fa;
    public static final int tt_splash_rock_text = 0x7f0e02fb;
    public static final int tt_splash_rock_top = 0x7f0e02fc;
    public static final int tt_splash_rock_top_text = 0x7f0e02fd;
    public static final int tt_splash_skip_tv_text = 0x7f0e02fe;
    public static final int tt_splash_wriggle_text = 0x7f0e02ff;
    public static final int tt_splash_wriggle_top_text = 0x7f0e0300;
    public static final int tt_splash_wriggle_top_text_style_17 = 0x7f0e0301;
    public static final int tt_text_privacy_app_version = 0x7f0e0302;
    public static final int tt_text_privacy_development = 0x7f0e0303;
    public static final int tt_tip = 0x7f0e0304;
    public static final int tt_unlike = 0x7f0e0305;
    /**
     * tt_video_bytesize, tt_video_bytesize_M and tt_video_bytesize_MB hold three consecutive IDs,
     * 0x306 to 0x308. Java field names are case-sensitive, so only the exact suffix picks the
     * intended resource.
     */
    public static final int tt_video_bytesize = 0x7f0e0306;
    public static final int tt_video_bytesize_M = 0x7f0e0307;
    public static final int tt_video_bytesize_MB = 0x7f0e0308;
    public static final int tt_video_continue_play = 0x7f0e0309;
    public static final int tt_video_dial_phone = 0x7f0e030a;
    public static final int tt_video_dial_replay = 0x7f0e030b;
    public static final int tt_video_download_apk = 0x7f0e030c;
    public static final int tt_video_mobile_go_detail = 0x7f0e030d;
    public static final int tt_video_retry_des_txt = 0x7f0e030e;
    public static final int tt_video_without_wifi_tips = 0x7f0e030f;
    public static final int tt_web_title_default = 0x7f0e0310;
    /**
     * This is the highest value in the class, 0x7f0e0311, with entry index 785. Entry indices here
     * therefore span 0 to 785, but with the jumps at app_name and
     * status_bar_notification_info_overflow only 243 of those values have a field.
     */
    public static final int tt_will_play = 0x7f0e0311;
}
