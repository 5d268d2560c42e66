/*
 * Maps drawable names to the integer resource ids that Android resource lookups take, as one final
 * class holding only public static final int constants, with no methods and no mutable state. Each
 * value packs three fields: the top byte 0x7f, a second byte 0x07 shared by every constant here,
 * and a 16-bit entry index in the low half. Code elsewhere passes a constant to a resource call
 * such as Resources.getDrawable, which looks the id up in the resource table packaged with the
 * app. The fields are compile-time constants, so javac copies each value into every class that
 * reads it. The values here and the packaged table must therefore change together, and readers
 * must be recompiled after any edit.
 */
package com.dl.zuimei.desk.icon.ads;

/**
 * The class declares no constructor, so the compiler supplies a public no-argument one, but every
 * member is static and callers read fields as R$drawable.name without an instance. Being final, it
 * cannot be subclassed to shadow an id with another value. The dollar sign is a legal identifier
 * character in Java, so code in other packages names this class exactly as written, either through
 * an import of com.dl.zuimei.desk.icon.ads.R$drawable or fully qualified.
 */
public final class R$drawable {

	/**
	 * Worked decode of the first value, 0x7f0701fa: id >>> 24 gives 0x7f, (id >>> 16) & 0xff gives
	 * 0x07, and id & 0xffff gives 0x01fa, which is entry 506. As a decimal int it is 2131165690.
	 * It is positive because the top bit is clear. Every constant here lies between this value and
	 * 0x7f0706e0, so none is zero or negative. Zero is the platform's value for no resource, so it
	 * never collides with a real id here.
	 */
	public static final int abc_ab_share_pack_mtrl_alpha=0x7f0701fa;
	public static final int abc_action_bar_item_background_material=0x7f0701fb;
	public static final int abc_btn_borderless_material=0x7f0701fc;
	public static final int abc_btn_check_material=0x7f0701fd;
	public static final int abc_btn_check_material_anim=0x7f0701fe;
	/**
	 * The abc_ run from 0x01fa to 0x024f has no gaps: 86 constants cover entries 506 through 591,
	 * one per index. Each entry index is 506 plus the constant's position in the run, counting
	 * from zero. A name change here keeps its meaning only if the packaged table keeps the same
	 * index under the new name, because lookups use the number alone.
	 */
	public static final int abc_btn_check_to_on_mtrl_000=0x7f0701ff;
	public static final int abc_btn_check_to_on_mtrl_015=0x7f070200;
	public static final int abc_btn_colored_material=0x7f070201;
	public static final int abc_btn_default_mtrl_shape=0x7f070202;
	public static final int abc_btn_radio_material=0x7f070203;
	public static final int abc_btn_radio_material_anim=0x7f070204;
	public static final int abc_btn_radio_to_on_mtrl_000=0x7f070205;
	public static final int abc_btn_radio_to_on_mtrl_015=0x7f070206;
	public static final int abc_btn_switch_to_on_mtrl_00001=0x7f070207;
	public static final int abc_btn_switch_to_on_mtrl_00012=0x7f070208;
	public static final int abc_cab_background_internal_bg=0x7f070209;
	public static final int abc_cab_background_top_material=0x7f07020a;
	public static final int abc_cab_background_top_mtrl_alpha=0x7f07020b;
	public static final int abc_control_background_material=0x7f07020c;
	public static final int abc_dialog_material_background=0x7f07020d;
	public static final int abc_edit_text_material=0x7f07020e;
	public static final int abc_ic_ab_back_material=0x7f07020f;
	public static final int abc_ic_arrow_drop_right_black_24dp=0x7f070210;
	public static final int abc_ic_clear_material=0x7f070211;
	public static final int abc_ic_commit_search_api_mtrl_alpha=0x7f070212;
	public static final int abc_ic_go_search_api_material=0x7f070213;
	public static final int abc_ic_menu_copy_mtrl_am_alpha=0x7f070214;
	public static final int abc_ic_menu_cut_mtrl_alpha=0x7f070215;
	public static final int abc_ic_menu_overflow_material=0x7f070216;
	public static final int abc_ic_menu_paste_mtrl_am_alpha=0x7f070217;
	public static final int abc_ic_menu_selectall_mtrl_alpha=0x7f070218;
	public static final int abc_ic_menu_share_mtrl_alpha=0x7f070219;
	public static final int abc_ic_search_api_material=0x7f07021a;
	public static final int abc_ic_star_black_16dp=0x7f07021b;
	public static final int abc_ic_star_black_36dp=0x7f07021c;
	public static final int abc_ic_star_black_48dp=0x7f07021d;
	public static final int abc_ic_star_half_black_16dp=0x7f07021e;
	public static final int abc_ic_star_half_black_36dp=0x7f07021f;
	public static final int abc_ic_star_half_black_48dp=0x7f070220;
	public static final int abc_ic_voice_search_api_material=0x7f070221;
	/**
	 * Entry 0x0222 is 546, forty places into the abc_ run. Readers hold the inlined number
	 * 2131165730, not a reference to this field. A caller compiled against an older copy of this
	 * class keeps using its old number until it is rebuilt, even if the value here changes.
	 */
	public static final int abc_item_background_holo_dark=0x7f070222;
	public static final int abc_item_background_holo_light=0x7f070223;
	public static final int abc_list_divider_material=0x7f070224;
	public static final int abc_list_divider_mtrl_alpha=0x7f070225;
	public static final int abc_list_focused_holo=0x7f070226;
	public static final int abc_list_longpressed_holo=0x7f070227;
	public static final int abc_list_pressed_holo_dark=0x7f070228;
	public static final int abc_list_pressed_holo_light=0x7f070229;
	public static final int abc_list_selector_background_transition_holo_dark=0x7f07022a;
	public static final int abc_list_selector_background_transition_holo_light=0x7f07022b;
	public static final int abc_list_selector_disabled_holo_dark=0x7f07022c;
	public static final int abc_list_selector_disabled_holo_light=0x7f07022d;
	public static final int abc_list_selector_holo_dark=0x7f07022e;
	public static final int abc_list_selector_holo_light=0x7f07022f;
	public static final int abc_menu_hardkey_panel_mtrl_mult=0x7f070230;
	public static final int abc_popup_background_mtrl_mult=0x7f070231;
	public static final int abc_ratingbar_indicator_material=0x7f070232;
	public static final int abc_ratingbar_material=0x7f070233;
	public static final int abc_ratingbar_small_material=0x7f070234;
	public static final int abc_scrubber_control_off_mtrl_alpha=0x7f070235;
	public static final int abc_scrubber_control_to_pressed_mtrl_000=0x7f070236;
	public static final int abc_scrubber_control_to_pressed_mtrl_005=0x7f070237;
	public static final int abc_scrubber_primary_mtrl_alpha=0x7f070238;
	public static final int abc_scrubber_track_mtrl_alpha=0x7f070239;
	public static final int abc_seekbar_thumb_material=0x7f07023a;
	public static final int abc_seekbar_tick_mark_material=0x7f07023b;
	public static final int abc_seekbar_track_material=0x7f07023c;
	public static final int abc_spinner_mtrl_am_alpha=0x7f07023d;
	public static final int abc_spinner_textfield_background_material=0x7f07023e;
	public static final int abc_switch_thumb_material=0x7f07023f;
	public static final int abc_switch_track_mtrl_alpha=0x7f070240;
	public static final int abc_tab_indicator_material=0x7f070241;
	public static final int abc_tab_indicator_mtrl_alpha=0x7f070242;
	public static final int abc_text_cursor_material=0x7f070243;
	public static final int abc_text_select_handle_left_mtrl_dark=0x7f070244;
	public static final int abc_text_select_handle_left_mtrl_light=0x7f070245;
	public static final int abc_text_select_handle_middle_mtrl_dark=0x7f070246;
	public static final int abc_text_select_handle_middle_mtrl_light=0x7f070247;
	public static final int abc_text_select_handle_right_mtrl_dark=0x7f070248;
	public static final int abc_text_select_handle_right_mtrl_light=0x7f070249;
	public static final int abc_textfield_activated_mtrl_alpha=0x7f07024a;
	public static final int abc_textfield_default_mtrl_alpha=0x7f07024b;
	public static final int abc_textfield_search_activated_mtrl_alpha=0x7f07024c;
	public static final int abc_textfield_search_default_mtrl_alpha=0x7f07024d;
	public static final int abc_textfield_search_material=0x7f07024e;
	/**
	 * This constant closes the contiguous abc_ run at entry 591. The next declared value,
	 * avd_hide_password, jumps to entry 602.
	 */
	public static final int abc_vector_test=0x7f07024f;
	/**
	 * Entries 592 through 601 carry no constant in this class, so ids here are not consecutive
	 * overall. Code must never step from one drawable to the next by adding 1 to an id. Here
	 * avd_hide_password + 1 happens to equal avd_show_password. But avd_show_password + 1 gives
	 * entry 604, which no field names.
	 */
	public static final int avd_hide_password=0x7f07025a;
	public static final int avd_show_password=0x7f07025b;
	/**
	 * bg_round_blue is entry 605 (0x025d), one past the skipped 604. bg_round_white follows
	 * directly at 606.
	 */
	public static final int bg_round_blue=0x7f07025d;
	public static final int bg_round_white=0x7f07025e;
	/**
	 * Two indexes, 607 and 608, are skipped before this value at 0x0261 (609). From here the btn_
	 * constants run consecutively through 616. Values rise strictly line by line through the whole
	 * file, so all of them are distinct. Any set of these constants can therefore be case labels
	 * in one switch without a duplicate-label compile error.
	 */
	public static final int btn_checkbox_checked_mtrl=0x7f070261;
	public static final int btn_checkbox_checked_to_unchecked_mtrl_animation=0x7f070262;
	public static final int btn_checkbox_unchecked_mtrl=0x7f070263;
	public static final int btn_checkbox_unchecked_to_checked_mtrl_animation=0x7f070264;
	public static final int btn_radio_off_mtrl=0x7f070265;
	public static final int btn_radio_off_to_on_mtrl_animation=0x7f070266;
	public static final int btn_radio_on_mtrl=0x7f070267;
	public static final int btn_radio_on_to_off_mtrl_animation=0x7f070268;
	/**
	 * Seven indexes, 617 through 623, separate btn_radio_on_to_off_mtrl_animation (0x0268) from
	 * this value at 0x0270 (624). The six design_ constants then sit at 624 through 629.
	 */
	public static final int design_bottom_navigation_item_background=0x7f070270;
	public static final int design_fab_background=0x7f070271;
	public static final int design_ic_visibility=0x7f070272;
	public static final int design_ic_visibility_off=0x7f070273;
	public static final int design_password_eye=0x7f070274;
	public static final int design_snackbar_background=0x7f070275;
	/**
	 * Entry 630 is skipped, so gdt_ic_express_pause is 0x0277 (631). gdt_ic_express_play follows
	 * at 632. These are the only two constants with the gdt_ prefix.
	 */
	public static final int gdt_ic_express_pause=0x7f070277;
	public static final int gdt_ic_express_play=0x7f070278;
	/**
	 * Four indexes, 633 through 636, fall between gdt_ic_express_play and this value. The three
	 * ic_mtrl_chip_ constants are consecutive at 637, 638 and 639.
	 */
	public static final int ic_mtrl_chip_checked_black=0x7f07027d;
	public static final int ic_mtrl_chip_checked_circle=0x7f07027e;
	public static final int ic_mtrl_chip_close_circle=0x7f07027f;
	/**
	 * The ksad_ run starts at 0x0281 (641), one past a skipped 640. It runs without gaps to
	 * ksad_web_tip_bar_close_button at 0x0375 (885), which makes 245 constants for 245 indexes.
	 * Any member's index can be checked as 641 plus its zero-based position in the run. A mismatch
	 * there shows that the order and the numbers have drifted apart.
	 */
	public static final int ksad_ad_dislike_bottom=0x7f070281;
	public static final int ksad_ad_dislike_gray=0x7f070282;
	public static final int ksad_ad_hand=0x7f070283;
	public static final int ksad_ad_icon=0x7f070284;
	public static final int ksad_ad_live_end=0x7f070285;
	public static final int ksad_api_default_app_icon=0x7f070286;
	public static final int ksad_arrow_left=0x7f070287;
	public static final int ksad_author_circle=0x7f070288;
	public static final int ksad_author_icon_bg=0x7f070289;
	public static final int ksad_button_bg=0x7f07028a;
	public static final int ksad_click_wave_bg=0x7f07028b;
	public static final int ksad_close_bg=0x7f07028c;
	public static final int ksad_compliance_view_bg=0x7f07028d;
	public static final int ksad_compliance_white_bg=0x7f07028e;
	public static final int ksad_coupon_dialog_action_btn_bg=0x7f07028f;
	public static final int ksad_coupon_dialog_bg=0x7f070290;
	public static final int ksad_default_app_icon=0x7f070291;
	public static final int ksad_download_progress_mask_bg=0x7f070292;
	public static final int ksad_draw_bottom_bg=0x7f070293;
	public static final int ksad_draw_card_close=0x7f070294;
	public static final int ksad_draw_card_white_bg=0x7f070295;
	public static final int ksad_draw_concert_light_bg=0x7f070296;
	public static final int ksad_draw_convert_light_press=0x7f070297;
	public static final int ksad_draw_convert_light_unpress=0x7f070298;
	public static final int ksad_draw_convert_normal_bg=0x7f070299;
	public static final int ksad_draw_download_progress=0x7f07029a;
	public static final int ksad_draw_follow_arrow_down=0x7f07029b;
	public static final int ksad_draw_follow_btn_bg=0x7f07029c;
	public static final int ksad_draw_live_actionbar_shop_bg=0x7f07029d;
	public static final int ksad_draw_live_bottom_base_bg=0x7f07029e;
	public static final int ksad_draw_live_button_bg=0x7f07029f;
	public static final int ksad_feed_actionbar_before_bg=0x7f0702a0;
	public static final int ksad_feed_actionbar_cover_bg=0x7f0702a1;
	public static final int ksad_feed_actionbar_cover_normal=0x7f0702a2;
	public static final int ksad_feed_actionbar_cover_pressed=0x7f0702a3;
	public static final int ksad_feed_actionbar_h5_cover=0x7f0702a4;
	public static final int ksad_feed_app_download_before_bg=0x7f0702a5;
	public static final int ksad_feed_app_h5_before_bg=0x7f0702a6;
	public static final int ksad_feed_biserial_bg=0x7f0702a7;
	public static final int ksad_feed_download_progress=0x7f0702a8;
	public static final int ksad_feed_download_progress_novel=0x7f0702a9;
	public static final int ksad_feed_immerse_image_bg=0x7f0702aa;
	public static final int ksad_feed_immerse_video_bg=0x7f0702ab;
	public static final int ksad_feed_novel_bg=0x7f0702ac;
	public static final int ksad_feed_novel_bottom_bg=0x7f0702ad;
	/**
	 * 0x02ae decodes to entry 686, the forty-sixth ksad_ constant, counting from 641. The whole id
	 * is 2131165870. The type is a plain int, so nothing at compile time keeps this id from being
	 * passed where an id of another resource type is expected. Only the type byte 0x07 records the
	 * kind, and nothing checks it until the lookup runs.
	 */
	public static final int ksad_feed_shake_bg=0x7f0702ae;
	public static final int ksad_feed_webview_bg=0x7f0702af;
	public static final int ksad_ic_arrow_right=0x7f0702b0;
	public static final int ksad_ic_arrow_right_main_color=0x7f0702b1;
	public static final int ksad_ic_clock=0x7f0702b2;
	public static final int ksad_ic_clock_grey=0x7f0702b3;
	public static final int ksad_ic_default_user_avatar=0x7f0702b4;
	public static final int ksad_ic_fire=0x7f0702b5;
	public static final int ksad_ic_reflux_recommend=0x7f0702b6;
	public static final int ksad_ic_rotate_line=0x7f0702b7;
	public static final int ksad_ic_rotate_phone=0x7f0702b8;
	public static final int ksad_ic_shake_combo_hand=0x7f0702b9;
	public static final int ksad_ic_shake_hand=0x7f0702ba;
	public static final int ksad_ic_shake_phone=0x7f0702bb;
	public static final int ksad_icon_auto_close=0x7f0702bc;
	public static final int ksad_image_player_sweep1=0x7f0702bd;
	public static final int ksad_image_player_sweep2=0x7f0702be;
	public static final int ksad_install_dialog_bg=0x7f0702bf;
	public static final int ksad_install_tips_bg=0x7f0702c0;
	public static final int ksad_install_tips_bottom_bg=0x7f0702c1;
	public static final int ksad_install_tips_btn_install_bg=0x7f0702c2;
	public static final int ksad_install_tips_btn_install_bottom_bg=0x7f0702c3;
	public static final int ksad_install_tips_ic_close=0x7f0702c4;
	public static final int ksad_interstitial_actionbar_app_progress=0x7f0702c5;
	public static final int ksad_interstitial_btn_bg=0x7f0702c6;
	public static final int ksad_interstitial_btn_voice=0x7f0702c7;
	public static final int ksad_interstitial_btn_watch_continue_bg=0x7f0702c8;
	public static final int ksad_interstitial_close=0x7f0702c9;
	public static final int ksad_interstitial_intercept_dialog_bg=0x7f0702ca;
	public static final int ksad_interstitial_left_arrow=0x7f0702cb;
	public static final int ksad_interstitial_left_slide_bg=0x7f0702cc;
	public static final int ksad_interstitial_mute=0x7f0702cd;
	public static final int ksad_interstitial_playable_timer_bg=0x7f0702ce;
	public static final int ksad_interstitial_right_arrow=0x7f0702cf;
	public static final int ksad_interstitial_right_slide_bg=0x7f0702d0;
	public static final int ksad_interstitial_toast_bg=0x7f0702d1;
	public static final int ksad_interstitial_toast_logo=0x7f0702d2;
	public static final int ksad_interstitial_unmute=0x7f0702d3;
	public static final int ksad_interstitial_video_play=0x7f0702d4;
	public static final int ksad_jinniu_light_sweep=0x7f0702d5;
	/**
	 * The prefix repeats in this name, and it stands as written. Code refers to the exact
	 * identifier, so a rename here must be matched in every reader. The value 0x02d6 (entry 726)
	 * must also stay tied to the same drawable in the packaged table.
	 */
	public static final int ksad_ksad_reward_btn_blue_bg=0x7f0702d6;
	public static final int ksad_ksad_reward_follow_btn_follow_bg=0x7f0702d7;
	public static final int ksad_ksad_reward_follow_btn_follow_unchecked_bg=0x7f0702d8;
	public static final int ksad_live_icon_corner_badge_bg=0x7f0702d9;
	public static final int ksad_live_top_back=0x7f0702da;
	public static final int ksad_logo_bg_big_radius=0x7f0702db;
	public static final int ksad_logo_gray=0x7f0702dc;
	public static final int ksad_logo_white=0x7f0702dd;
	public static final int ksad_main_color_card_bg=0x7f0702de;
	public static final int ksad_message_toast_2_bg=0x7f0702df;
	public static final int ksad_message_toast_bg=0x7f0702e0;
	public static final int ksad_native_rotate_alpha_phone=0x7f0702e1;
	public static final int ksad_native_rotate_circle=0x7f0702e2;
	public static final int ksad_native_rotate_line=0x7f0702e3;
	public static final int ksad_native_rotate_phone=0x7f0702e4;
	public static final int ksad_native_video_duration_bg=0x7f0702e5;
	public static final int ksad_navi_back_selector=0x7f0702e6;
	public static final int ksad_navi_close_selector=0x7f0702e7;
	public static final int ksad_navigation_back=0x7f0702e8;
	public static final int ksad_navigation_back_pressed=0x7f0702e9;
	public static final int ksad_navigation_close=0x7f0702ea;
	public static final int ksad_navigation_close_pressed=0x7f0702eb;
	public static final int ksad_notification_control_btn_bg_checked=0x7f0702ec;
	public static final int ksad_notification_control_btn_bg_unchecked=0x7f0702ed;
	public static final int ksad_notification_default_icon=0x7f0702ee;
	public static final int ksad_notification_install_bg=0x7f0702ef;
	public static final int ksad_notification_progress=0x7f0702f0;
	public static final int ksad_notification_small_icon=0x7f0702f1;
	public static final int ksad_page_close=0x7f0702f2;
	public static final int ksad_photo_video_play_icon_2=0x7f0702f3;
	public static final int ksad_play_again_dialog_img=0x7f0702f4;
	public static final int ksad_play_again_dialog_img_bg=0x7f0702f5;
	public static final int ksad_playable_pre_tips_bg=0x7f0702f6;
	public static final int ksad_reward_apk_stars_divider=0x7f0702f7;
	public static final int ksad_reward_apk_tags_divider=0x7f0702f8;
	public static final int ksad_reward_call_bg=0x7f0702f9;
	public static final int ksad_reward_card_bg=0x7f0702fa;
	public static final int ksad_reward_card_close=0x7f0702fb;
	public static final int ksad_reward_card_tag_bg=0x7f0702fc;
	public static final int ksad_reward_card_tag_white_bg=0x7f0702fd;
	public static final int ksad_reward_deep_task_icon_bg=0x7f0702fe;
	public static final int ksad_reward_deep_task_view_bg=0x7f0702ff;
	public static final int ksad_reward_follow_add=0x7f070300;
	public static final int ksad_reward_follow_arrow_down=0x7f070301;
	public static final int ksad_reward_gift=0x7f070302;
	public static final int ksad_reward_install_btn_bg=0x7f070303;
	public static final int ksad_reward_jinniu_close=0x7f070304;
	public static final int ksad_reward_live_action_bottom_bg=0x7f070305;
	public static final int ksad_reward_live_app_download_bg=0x7f070306;
	public static final int ksad_reward_live_download_progress=0x7f070307;
	public static final int ksad_reward_live_end_bottom_action_btn_bg=0x7f070308;
	public static final int ksad_reward_live_end_bottom_bg=0x7f070309;
	public static final int ksad_reward_live_end_bottom_des_btn_bg=0x7f07030a;
	public static final int ksad_reward_open_land_page_time_bg=0x7f07030b;
	public static final int ksad_reward_order_card_coupon_divider=0x7f07030c;
	public static final int ksad_reward_origrin_live_actionbar_bg=0x7f07030d;
	public static final int ksad_reward_origrin_live_button_bg=0x7f07030e;
	public static final int ksad_reward_preview_bottom_bg=0x7f07030f;
	public static final int ksad_reward_preview_close=0x7f070310;
	public static final int ksad_reward_preview_top_gift=0x7f070311;
	public static final int ksad_reward_preview_topbar_progress=0x7f070312;
	public static final int ksad_reward_red_right_arrow=0x7f070313;
	public static final int ksad_reward_reflux_recommand=0x7f070314;
	public static final int ksad_reward_reflux_title_close=0x7f070315;
	public static final int ksad_reward_step_big_icon_forground=0x7f070316;
	public static final int ksad_reward_step_icon_bg_unchecked=0x7f070317;
	public static final int ksad_reward_step_icon_checked=0x7f070318;
	public static final int ksad_reward_task_dialog_bg=0x7f070319;
	/**
	 * Passing this value to Resources.getDrawable returns the drawable at entry 794 (0x031a) of
	 * type 0x07. If the packaged table has no entry at that id, the platform throws
	 * Resources.NotFoundException instead of returning null. A mismatch between this class and the
	 * table therefore shows up as an exception at the lookup.
	 */
	public static final int ksad_sdk_logo=0x7f07031a;
	public static final int ksad_seconed_confirm_bg=0x7f07031b;
	public static final int ksad_seekbar_btn_slider=0x7f07031c;
	public static final int ksad_seekbar_btn_slider_gray=0x7f07031d;
	public static final int ksad_shake_center_bg=0x7f07031e;
	public static final int ksad_shake_layout_bg=0x7f07031f;
	public static final int ksad_shake_tips_bg=0x7f070320;
	public static final int ksad_shake_tips_icon_bg=0x7f070321;
	public static final int ksad_skip_view_bg=0x7f070322;
	public static final int ksad_slide_hand=0x7f070323;
	public static final int ksad_slide_hand_bg=0x7f070324;
	public static final int ksad_slide_square_bg_shape=0x7f070325;
	public static final int ksad_splash_actionbar_bg=0x7f070326;
	public static final int ksad_splash_base_arrows=0x7f070327;
	public static final int ksad_splash_bg_slide=0x7f070328;
	public static final int ksad_splash_default_bgimg=0x7f070329;
	public static final int ksad_splash_default_icon=0x7f07032a;
	public static final int ksad_splash_down_highlight_arrow=0x7f07032b;
	public static final int ksad_splash_endcard_btn_bg=0x7f07032c;
	public static final int ksad_splash_endcard_close=0x7f07032d;
	public static final int ksad_splash_endcard_close_bg=0x7f07032e;
	public static final int ksad_splash_endcard_giftbox=0x7f07032f;
	public static final int ksad_splash_endcard_title=0x7f070330;
	public static final int ksad_splash_float_white_bg=0x7f070331;
	public static final int ksad_splash_hand=0x7f070332;
	public static final int ksad_splash_hand_lb=0x7f070333;
	public static final int ksad_splash_hand_lt=0x7f070334;
	public static final int ksad_splash_hand_rb=0x7f070335;
	public static final int ksad_splash_hand_rt=0x7f070336;
	public static final int ksad_splash_left_highlight_arrow=0x7f070337;
	public static final int ksad_splash_logo=0x7f070338;
	public static final int ksad_splash_logo_bg=0x7f070339;
	/**
	 * ksad_splash_mute is 0x033a (826) and ksad_splash_mute_pressed is 0x033b (827). Their values
	 * are adjacent only because their names sort next to each other here. The numbers carry no
	 * link between the two, so code must name each one rather than derive one from the other.
	 */
	public static final int ksad_splash_mute=0x7f07033a;
	public static final int ksad_splash_mute_pressed=0x7f07033b;
	public static final int ksad_splash_right_highlight_arrow=0x7f07033c;
	public static final int ksad_splash_rotate_combo_left_arrow=0x7f07033d;
	public static final int ksad_splash_rotate_combo_phone=0x7f07033e;
	public static final int ksad_splash_rotate_combo_right_arrow=0x7f07033f;
	public static final int ksad_splash_rotate_type_two=0x7f070340;
	public static final int ksad_splash_shake_combo_border=0x7f070341;
	public static final int ksad_splash_shake_combo_button=0x7f070342;
	public static final int ksad_splash_side_bg=0x7f070343;
	public static final int ksad_splash_slide_animation_hand=0x7f070344;
	public static final int ksad_splash_slide_round_bg=0x7f070345;
	public static final int ksad_splash_slide_round_white_bg=0x7f070346;
	public static final int ksad_splash_slide_square_bg=0x7f070347;
	public static final int ksad_splash_slide_tag=0x7f070348;
	public static final int ksad_splash_sound_selector=0x7f070349;
	public static final int ksad_splash_unmute=0x7f07034a;
	public static final int ksad_splash_unmute_pressed=0x7f07034b;
	public static final int ksad_splash_up_highlight_arrow=0x7f07034c;
	public static final int ksad_splash_vplus_close=0x7f07034d;
	public static final int ksad_split_mini_video_close_btn=0x7f07034e;
	public static final int ksad_star_checked=0x7f07034f;
	public static final int ksad_star_half=0x7f070350;
	public static final int ksad_star_unchecked=0x7f070351;
	public static final int ksad_tips_card_bg=0x7f070352;
	public static final int ksad_toast_corner_bg=0x7f070353;
	public static final int ksad_toast_text=0x7f070354;
	public static final int ksad_video_actionbar_app_progress=0x7f070355;
	public static final int ksad_video_actionbar_cover_bg=0x7f070356;
	public static final int ksad_video_actionbar_cover_normal=0x7f070357;
	public static final int ksad_video_actionbar_cover_pressed=0x7f070358;
	public static final int ksad_video_actionbar_h5_bg=0x7f070359;
	public static final int ksad_video_app_12_bg=0x7f07035a;
	public static final int ksad_video_app_16_bg=0x7f07035b;
	public static final int ksad_video_app_20_bg=0x7f07035c;
	public static final int ksad_video_btn_bg=0x7f07035d;
	public static final int ksad_video_closedialog_bg=0x7f07035e;
	public static final int ksad_video_install_bg=0x7f07035f;
	public static final int ksad_video_play_165=0x7f070360;
	public static final int ksad_video_play_176=0x7f070361;
	public static final int ksad_video_player_back_btn=0x7f070362;
	public static final int ksad_video_player_exit_fullscreen_btn=0x7f070363;
	public static final int ksad_video_player_fullscreen_btn=0x7f070364;
	public static final int ksad_video_player_pause_btn=0x7f070365;
	public static final int ksad_video_player_pause_center=0x7f070366;
	public static final int ksad_video_player_play_btn=0x7f070367;
	public static final int ksad_video_progress=0x7f070368;
	public static final int ksad_video_progress_normal=0x7f070369;
	public static final int ksad_video_reward_deep_task_icon=0x7f07036a;
	public static final int ksad_video_reward_icon=0x7f07036b;
	public static final int ksad_video_skip_icon=0x7f07036c;
	public static final int ksad_video_sound_close=0x7f07036d;
	public static final int ksad_video_sound_open=0x7f07036e;
	public static final int ksad_video_sound_selector=0x7f07036f;
	public static final int ksad_web_exit_intercept_dialog_bg=0x7f070370;
	public static final int ksad_web_exit_intercept_negative_btn_bg=0x7f070371;
	public static final int ksad_web_exit_intercept_positive_btn_bg=0x7f070372;
	public static final int ksad_web_reward_task_img=0x7f070373;
	public static final int ksad_web_reward_task_text_bg=0x7f070374;
	public static final int ksad_web_tip_bar_close_button=0x7f070375;
	/**
	 * Three indexes, 886 through 888, separate the end of the ksad_ run from this value at 0x0379
	 * (889). live_loading_background follows at 890.
	 */
	public static final int live_loading_anim=0x7f070379;
	public static final int live_loading_background=0x7f07037a;
	/**
	 * Seventeen indexes, 891 through 907, are skipped before this value at 0x038c (908). From
	 * here, fifteen constants run consecutively through notify_panel_notification_icon_bg at
	 * 0x039a (922).
	 */
	public static final int mtrl_snackbar_background=0x7f07038c;
	public static final int mtrl_tabs_default_indicator=0x7f07038d;
	public static final int navigation_empty_icon=0x7f07038e;
	public static final int notification_action_background=0x7f07038f;
	public static final int notification_bg=0x7f070390;
	public static final int notification_bg_low=0x7f070391;
	public static final int notification_bg_low_normal=0x7f070392;
	public static final int notification_bg_low_pressed=0x7f070393;
	public static final int notification_bg_normal=0x7f070394;
	public static final int notification_bg_normal_pressed=0x7f070395;
	public static final int notification_icon_background=0x7f070396;
	public static final int notification_template_icon_bg=0x7f070397;
	public static final int notification_template_icon_low_bg=0x7f070398;
	public static final int notification_tile_bg=0x7f070399;
	public static final int notify_panel_notification_icon_bg=0x7f07039a;
	/**
	 * This is the widest jump in the file, from entry 922 to 0x0640 (1600), so no field here names
	 * 677 indexes (923 through 1599). A loop over the numeric range from the lowest id to the
	 * highest would visit those unnamed ids too. To walk every drawable id in this class, go over
	 * its declared fields, for example with getFields() on the class object, which returns the
	 * public static fields.
	 */
	public static final int tooltip_frame_dark=0x7f070640;
	public static final int tooltip_frame_light=0x7f070641;
	/**
	 * The tt_ run starts at 0x0642 (1602) and ends at tt_wriggle_union_white, 0x06d5 (1749). It
	 * skips only 1648 and 1655, so it holds 146 constants over 148 indexes. Before it, the two
	 * tooltip_ constants take 1600 and 1601.
	 */
	public static final int tt_ad_download_progress_bar_horizontal=0x7f070642;
	public static final int tt_ad_logo=0x7f070643;
	public static final int tt_ad_logo_backup=0x7f070644;
	public static final int tt_ad_logo_new=0x7f070645;
	public static final int tt_ad_logo_small=0x7f070646;
	public static final int tt_ad_skip_btn_bg=0x7f070647;
	public static final int tt_adapter_baidu_logo=0x7f070648;
	public static final int tt_adapter_gdt_logo=0x7f070649;
	public static final int tt_adapter_ks_logo=0x7f07064a;
	public static final int tt_adl_action_bg=0x7f07064b;
	public static final int tt_adl_action_new_bg=0x7f07064c;
	public static final int tt_adl_download_progress_bar_horizontal=0x7f07064d;
	public static final int tt_adl_download_progress_bar_horizontal_new=0x7f07064e;
	public static final int tt_adl_install_action_bg=0x7f07064f;
	public static final int tt_app_detail_back_btn=0x7f070650;
	public static final int tt_app_detail_black=0x7f070651;
	public static final int tt_app_detail_info=0x7f070652;
	public static final int tt_appdownloader_action_bg=0x7f070653;
	public static final int tt_appdownloader_action_new_bg=0x7f070654;
	public static final int tt_appdownloader_ad_detail_download_progress=0x7f070655;
	public static final int tt_appdownloader_detail_download_success_bg=0x7f070656;
	public static final int tt_appdownloader_download_progress_bar_horizontal=0x7f070657;
	public static final int tt_appdownloader_download_progress_bar_horizontal_new=0x7f070658;
	public static final int tt_appdownloader_download_progress_bar_horizontal_night=0x7f070659;
	public static final int tt_arrow_down=0x7f07065a;
	public static final int tt_arrow_left=0x7f07065b;
	public static final int tt_arrow_right=0x7f07065c;
	public static final int tt_arrow_up=0x7f07065d;
	public static final int tt_back_video=0x7f07065e;
	public static final int tt_blue_hand=0x7f07065f;
	public static final int tt_browser_progress_style=0x7f070660;
	public static final int tt_close_btn=0x7f070661;
	public static final int tt_close_move_details_normal=0x7f070662;
	public static final int tt_copy_privacy_url_btn=0x7f070663;
	public static final int tt_coupon_bg=0x7f070664;
	public static final int tt_dislike_icon=0x7f070665;
	public static final int tt_dislike_icon2=0x7f070666;
	public static final int tt_dislike_icon_inter_night=0x7f070667;
	public static final int tt_dislike_icon_night=0x7f070668;
	public static final int tt_download_btn_bg=0x7f070669;
	public static final int tt_download_dialog_btn_bg=0x7f07066a;
	public static final int tt_ecomm_page_backup_img=0x7f07066b;
	public static final int tt_ecomm_page_btn_bg=0x7f07066c;
	public static final int tt_ecomm_page_line=0x7f07066d;
	public static final int tt_enlarge_video=0x7f07066e;
	public static final int tt_forward_video=0x7f07066f;
	/**
	 * Entry 1648 is skipped, so this value at 0x0671 is 1649, two above tt_forward_video at 0x066f
	 * (1647). It is one of only two breaks inside the tt_ run.
	 */
	public static final int tt_ic_back_light=0x7f070671;
	public static final int tt_ic_top_again_bg=0x7f070672;
	public static final int tt_ic_top_arrow_right=0x7f070673;
	public static final int tt_icon_live_video=0x7f070674;
	public static final int tt_im_fs_handle=0x7f070675;
	public static final int tt_im_fs_tip=0x7f070676;
	/**
	 * Entry 1655 is skipped between tt_im_fs_tip (0x0676, 1654) and this value at 0x0678 (1656).
	 * From here the tt_ run is unbroken to its end at 1749.
	 */
	public static final int tt_live_ad_loading_btn_status=0x7f070678;
	public static final int tt_live_ad_status_icon=0x7f070679;
	public static final int tt_live_avatar_bg=0x7f07067a;
	public static final int tt_live_feed_status_icon=0x7f07067b;
	public static final int tt_live_icon_red=0x7f07067c;
	public static final int tt_live_loading=0x7f07067d;
	public static final int tt_live_video_loading_progress=0x7f07067e;
	public static final int tt_lu_backup_img=0x7f07067f;
	public static final int tt_mute=0x7f070680;
	/**
	 * 0x0681 is entry 1665 and decimal 2131166849. As a compile-time constant, the number is
	 * copied into each reading class when that class is compiled. Reflection over this class still
	 * finds the field, but it does not show which classes hold the copied value.
	 */
	public static final int tt_new_pause_video=0x7f070681;
	public static final int tt_new_play_video=0x7f070682;
	public static final int tt_normalscreen_loading=0x7f070683;
	public static final int tt_open_app_detail_download_btn_bg=0x7f070684;
	public static final int tt_open_app_detail_list_item=0x7f070685;
	public static final int tt_play_movebar_textpage=0x7f070686;
	public static final int tt_playable_btn_bk=0x7f070687;
	public static final int tt_playable_game_icon=0x7f070688;
	public static final int tt_ratingbar_empty_star2=0x7f070689;
	public static final int tt_ratingbar_full_star2=0x7f07068a;
	public static final int tt_refreshing_video_textpage=0x7f07068b;
	public static final int tt_refreshing_video_textpage_normal=0x7f07068c;
	public static final int tt_refreshing_video_textpage_pressed=0x7f07068d;
	public static final int tt_retain_gift=0x7f07068e;
	public static final int tt_reward_again_gift=0x7f07068f;
	public static final int tt_reward_auth_gold_icon=0x7f070690;
	public static final int tt_reward_box_time_bg=0x7f070691;
	public static final int tt_reward_browse_multi_icon=0x7f070692;
	public static final int tt_reward_chest_box=0x7f070693;
	public static final int tt_reward_chest_btn_bg=0x7f070694;
	public static final int tt_reward_chest_gift2=0x7f070695;
	public static final int tt_reward_chest_gift_open2=0x7f070696;
	public static final int tt_reward_chest_tip=0x7f070697;
	public static final int tt_reward_coin=0x7f070698;
	public static final int tt_reward_dislike_icon=0x7f070699;
	public static final int tt_reward_full_feedback=0x7f07069a;
	public static final int tt_reward_full_mute=0x7f07069b;
	public static final int tt_reward_full_unmute=0x7f07069c;
	public static final int tt_right_arrow=0x7f07069d;
	public static final int tt_saas_close=0x7f07069e;
	public static final int tt_shadow_fullscreen_top=0x7f07069f;
	public static final int tt_shop_page_red_bag=0x7f0706a0;
	public static final int tt_shop_page_return=0x7f0706a1;
	public static final int tt_shrink_fullscreen=0x7f0706a2;
	public static final int tt_shrink_video=0x7f0706a3;
	public static final int tt_skip_btn=0x7f0706a4;
	public static final int tt_splash_ad_backup_bg=0x7f0706a5;
	public static final int tt_splash_ad_backup_btn_bg=0x7f0706a6;
	public static final int tt_splash_arrow=0x7f0706a7;
	public static final int tt_splash_card_btn_bg=0x7f0706a8;
	public static final int tt_splash_card_close=0x7f0706a9;
	public static final int tt_splash_card_feedback_bg=0x7f0706aa;
	public static final int tt_splash_card_shake=0x7f0706ab;
	public static final int tt_splash_click_bar_go=0x7f0706ac;
	public static final int tt_splash_hand=0x7f0706ad;
	public static final int tt_splash_hand2=0x7f0706ae;
	public static final int tt_splash_hand3=0x7f0706af;
	/**
	 * tt_splash_mute is 0x06b0 (1712), while ksad_splash_mute was 826. Names that share a suffix
	 * under different prefixes get unrelated numbers, so the numbers give no way to map one set
	 * onto the other.
	 */
	public static final int tt_splash_mute=0x7f0706b0;
	public static final int tt_splash_rock=0x7f0706b1;
	public static final int tt_splash_shake_hand=0x7f0706b2;
	public static final int tt_splash_slide_right_bg=0x7f0706b3;
	public static final int tt_splash_slide_right_circle=0x7f0706b4;
	public static final int tt_splash_slide_up_10=0x7f0706b5;
	public static final int tt_splash_slide_up_arrow=0x7f0706b6;
	public static final int tt_splash_slide_up_bg=0x7f0706b7;
	public static final int tt_splash_slide_up_circle=0x7f0706b8;
	public static final int tt_splash_slide_up_finger=0x7f0706b9;
	public static final int tt_splash_twist=0x7f0706ba;
	public static final int tt_splash_unlock_btn_bg=0x7f0706bb;
	public static final int tt_splash_unlock_icon_empty=0x7f0706bc;
	public static final int tt_splash_unlock_image_arrow=0x7f0706bd;
	public static final int tt_splash_unlock_image_go=0x7f0706be;
	public static final int tt_splash_unmute=0x7f0706bf;
	public static final int tt_star=0x7f0706c0;
	public static final int tt_star_empty_bg=0x7f0706c1;
	public static final int tt_star_full_bg=0x7f0706c2;
	public static final int tt_star_thick=0x7f0706c3;
	public static final int tt_stop_movebar_textpage=0x7f0706c4;
	public static final int tt_suggestion_logo=0x7f0706c5;
	public static final int tt_tooltip_people=0x7f0706c6;
	public static final int tt_ugen_back=0x7f0706c7;
	public static final int tt_ugen_close=0x7f0706c8;
	public static final int tt_ugen_logo=0x7f0706c9;
	public static final int tt_ugen_muted=0x7f0706ca;
	public static final int tt_ugen_rating_star=0x7f0706cb;
	public static final int tt_ugen_unmuted=0x7f0706cc;
	public static final int tt_unmute=0x7f0706cd;
	public static final int tt_user=0x7f0706ce;
	public static final int tt_video_close_drawable=0x7f0706cf;
	public static final int tt_video_loading_progress_bar=0x7f0706d0;
	public static final int tt_white_hand=0x7f0706d1;
	public static final int tt_white_righterbackicon_titlebar=0x7f0706d2;
	public static final int tt_white_slide_up=0x7f0706d3;
	public static final int tt_wriggle_union=0x7f0706d4;
	public static final int tt_wriggle_union_white=0x7f0706d5;
	/**
	 * The ttdownloader_ constants come after every tt_ name because '_' (0x5F) sorts before 'd'
	 * (0x64). Their values follow that order, running consecutively from 0x06d6 (1750).
	 */
	public static final int ttdownloader_bg_appinfo_btn=0x7f0706d6;
	public static final int ttdownloader_bg_appinfo_dialog=0x7f0706d7;
	public static final int ttdownloader_bg_button_blue_corner=0x7f0706d8;
	public static final int ttdownloader_bg_kllk_btn1=0x7f0706d9;
	public static final int ttdownloader_bg_kllk_btn2=0x7f0706da;
	public static final int ttdownloader_bg_transparent=0x7f0706db;
	public static final int ttdownloader_bg_white_corner=0x7f0706dc;
	public static final int ttdownloader_dash_line=0x7f0706dd;
	public static final int ttdownloader_icon_back_arrow=0x7f0706de;
	public static final int ttdownloader_icon_download=0x7f0706df;
	/**
	 * This is the largest value in the class, 0x7f0706e0, which is decimal 2131166944 with entry
	 * index 1760. From entry 506 to 1760 the span covers 1255 indexes. The 530 constants here name
	 * 530 of them, and the other 725 are the gaps noted above. Their sizes, 10, 1, 2, 7, 1, 4, 1,
	 * 3, 17, 677, 1 and 1, add up to 725.
	 */
	public static final int ttdownloader_icon_yes=0x7f0706e0;
}
