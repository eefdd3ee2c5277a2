/*
 * Maps 1471 names to int constants that other code reads by name. The values rise by exactly one
 * per field, from 2131230794 on the first to 2131232264 on the last, so no two fields share a
 * value. There are no methods and no mutable state, and the class cannot be instantiated, so the
 * only way in is a static read such as DrawableResources.bg. Each field is a compile-time
 * constant, so any class that reads one gets the number copied in when that class compiles.
 * Changing a number here therefore reaches other classes only after they are recompiled too.
 */
package app;

/**
 * Final, with only a private constructor, so it can be neither subclassed nor instantiated
 * elsewhere. Every member is a public static final int with a literal initializer, so each value
 * is fixed before any code runs. Reads from any thread see the same number, and the fields can
 * serve as case labels in a switch. A switch over all of them compiles without a duplicate-label
 * error because the 1471 values are pairwise distinct.
 */
public final class DrawableResources {

    /**
     * Empty and private, so no code outside the class can create an instance; nothing shown here
     * calls it either, so no instance of the class ever exists and every field must be read
     * statically.
     */
    private DrawableResources() {
    }

    /**
     * Lowest value in the sequence; each later field holds this number plus its zero-based
     * position, so abc_btn_check_material_anim, fifth in line at position 4, holds 2131230794 + 4
     * = 2131230798.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131230794;

    public static final int abc_action_bar_item_background_material = 2131230795;

    public static final int abc_btn_borderless_material = 2131230796;

    /**
     * abc_btn_check_material (2131230797) and abc_btn_check_material_anim (2131230798) are
     * separate constants; code that compares against one never matches the other, so a switch that
     * should treat both alike needs a case label for each.
     */
    public static final int abc_btn_check_material = 2131230797;

    public static final int abc_btn_check_material_anim = 2131230798;

    /**
     * The _000 and _015 suffixes are only spelling: the two fields hold 2131230799 and 2131230800,
     * one apart, because they are adjacent lines, not because of any step between 000 and 015, so
     * no number in a name can be recovered from its value.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 2131230799;

    public static final int abc_btn_check_to_on_mtrl_015 = 2131230800;

    public static final int abc_btn_colored_material = 2131230801;

    public static final int abc_btn_default_mtrl_shape = 2131230802;

    public static final int abc_btn_radio_material = 2131230803;

    public static final int abc_btn_radio_material_anim = 2131230804;

    public static final int abc_btn_radio_to_on_mtrl_000 = 2131230805;

    public static final int abc_btn_radio_to_on_mtrl_015 = 2131230806;

    /**
     * The 00001 and 00012 suffixes likewise leave no trace in the values 2131230807 and
     * 2131230808; renaming either field would not change its number, and renumbering would not
     * change its name.
     */
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230807;

    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230808;

    public static final int abc_cab_background_internal_bg = 2131230809;

    public static final int abc_cab_background_top_material = 2131230810;

    public static final int abc_cab_background_top_mtrl_alpha = 2131230811;

    public static final int abc_control_background_material = 2131230812;

    public static final int abc_dialog_material_background = 2131230813;

    public static final int abc_edit_text_material = 2131230814;

    public static final int abc_ic_ab_back_material = 2131230815;

    public static final int abc_ic_arrow_drop_right_black_24dp = 2131230816;

    public static final int abc_ic_clear_material = 2131230817;

    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230818;

    public static final int abc_ic_go_search_api_material = 2131230819;

    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230820;

    public static final int abc_ic_menu_cut_mtrl_alpha = 2131230821;

    public static final int abc_ic_menu_overflow_material = 2131230822;

    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230823;

    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230824;

    public static final int abc_ic_menu_share_mtrl_alpha = 2131230825;

    public static final int abc_ic_search_api_material = 2131230826;

    public static final int abc_ic_voice_search_api_material = 2131230827;

    /**
     * The _dark and _light pairs here and below sit on adjacent lines, so each dark value is one
     * less than its light partner: 2131230828 and 2131230829. That gap of one comes from sort
     * order alone, and code that adds one to a dark value to reach the light one depends on no
     * field ever being inserted between them.
     */
    public static final int abc_item_background_holo_dark = 2131230828;

    public static final int abc_item_background_holo_light = 2131230829;

    public static final int abc_list_divider_material = 2131230830;

    public static final int abc_list_divider_mtrl_alpha = 2131230831;

    public static final int abc_list_focused_holo = 2131230832;

    public static final int abc_list_longpressed_holo = 2131230833;

    public static final int abc_list_pressed_holo_dark = 2131230834;

    public static final int abc_list_pressed_holo_light = 2131230835;

    /**
     * The longest names in the block still hold ordinary consecutive values, 2131230836 for the
     * dark transition and 2131230837 for the light one; a name's length has no effect on its
     * number.
     */
    public static final int abc_list_selector_background_transition_holo_dark = 2131230836;

    public static final int abc_list_selector_background_transition_holo_light = 2131230837;

    public static final int abc_list_selector_disabled_holo_dark = 2131230838;

    public static final int abc_list_selector_disabled_holo_light = 2131230839;

    public static final int abc_list_selector_holo_dark = 2131230840;

    public static final int abc_list_selector_holo_light = 2131230841;

    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230842;

    public static final int abc_popup_background_mtrl_mult = 2131230843;

    public static final int abc_ratingbar_indicator_material = 2131230844;

    public static final int abc_ratingbar_material = 2131230845;

    public static final int abc_ratingbar_small_material = 2131230846;

    public static final int abc_scrubber_control_off_mtrl_alpha = 2131230847;

    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230848;

    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230849;

    public static final int abc_scrubber_primary_mtrl_alpha = 2131230850;

    public static final int abc_scrubber_track_mtrl_alpha = 2131230851;

    public static final int abc_seekbar_thumb_material = 2131230852;

    public static final int abc_seekbar_tick_mark_material = 2131230853;

    public static final int abc_seekbar_track_material = 2131230854;

    public static final int abc_spinner_mtrl_am_alpha = 2131230855;

    public static final int abc_spinner_textfield_background_material = 2131230856;

    /**
     * abc_star_black_48dp (2131230857) comes just before abc_star_half_black_48dp (2131230858)
     * because "black" sorts before "half" letter by letter; the order of the values comes from
     * spelling, not from any link between the two images.
     */
    public static final int abc_star_black_48dp = 2131230857;

    public static final int abc_star_half_black_48dp = 2131230858;

    public static final int abc_switch_thumb_material = 2131230859;

    public static final int abc_switch_track_mtrl_alpha = 2131230860;

    public static final int abc_tab_indicator_material = 2131230861;

    public static final int abc_tab_indicator_mtrl_alpha = 2131230862;

    public static final int abc_text_cursor_material = 2131230863;

    public static final int abc_text_select_handle_left_mtrl = 2131230864;

    public static final int abc_text_select_handle_middle_mtrl = 2131230865;

    public static final int abc_text_select_handle_right_mtrl = 2131230866;

    public static final int abc_textfield_activated_mtrl_alpha = 2131230867;

    public static final int abc_textfield_default_mtrl_alpha = 2131230868;

    public static final int abc_textfield_search_activated_mtrl_alpha = 2131230869;

    public static final int abc_textfield_search_default_mtrl_alpha = 2131230870;

    public static final int abc_textfield_search_material = 2131230871;

    /**
     * Last of the 79 names that start with abc_, which span 2131230794 to 2131230872 with no gaps.
     * A range test such as v >= 2131230794 && v <= 2131230872 matches exactly those 79 fields
     * today, and stops doing so once a field is inserted inside the block or the block is
     * renumbered.
     */
    public static final int abc_vector_test = 2131230872;

    /**
     * First name outside the abc_ prefix, at position 79, so its value is 2131230794 + 79 =
     * 2131230873. Prefixes mark no numeric boundary beyond where one run of names happens to end.
     */
    public static final int add_file_custom_view = 2131230873;

    public static final int add_icon_bold = 2131230874;

    /**
     * Country-like names begin here, but they are interleaved with unrelated names such as
     * alert_bg_blue (2131230878) between albania (2131230877) and algeria (2131230883). No single
     * numeric range holds only these names, so telling them apart needs an explicit set of values.
     */
    public static final int afghanistan = 2131230875;

    public static final int aladin_mall_logo = 2131230876;

    public static final int albania = 2131230877;

    /**
     * The three alert_bg_ fields hold 2131230878, 2131230879 and 2131230880 in the order blue,
     * failed, success, which is alphabetical; code that maps a status to one of them must name the
     * field directly rather than count from blue.
     */
    public static final int alert_bg_blue = 2131230878;

    public static final int alert_bg_failed = 2131230879;

    public static final int alert_bg_success = 2131230880;

    public static final int alert_dialog_ic_keluar = 2131230881;

    public static final int alert_root = 2131230882;

    public static final int algeria = 2131230883;

    public static final int american_samoa = 2131230884;

    public static final int andorra = 2131230885;

    public static final int angola = 2131230886;

    public static final int anguilla = 2131230887;

    /**
     * The anim_frame_ trio holds 2131230888, 2131230889 and 2131230890 in the order blink,
     * open_mouse, turn_head, which is alphabetical. Their numbers say nothing about the order in
     * which any frames are shown.
     */
    public static final int anim_frame_blink = 2131230888;

    public static final int anim_frame_open_mouse = 2131230889;

    public static final int anim_frame_turn_head = 2131230890;

    public static final int antigua = 2131230891;

    /**
     * Each arch_tf_ base name is followed at once by its _disabled twin, so every pair differs by
     * one: instant 2131230892/2131230893, rtgs 2131230894/2131230895, skn 2131230896/2131230897.
     * Choosing enabled or disabled by adding one holds only while that adjacency lasts.
     */
    public static final int arch_tf_instant = 2131230892;

    public static final int arch_tf_instant_disabled = 2131230893;

    public static final int arch_tf_rtgs = 2131230894;

    public static final int arch_tf_rtgs_disabled = 2131230895;

    public static final int arch_tf_skn = 2131230896;

    public static final int arch_tf_skn_disabled = 2131230897;

    public static final int argentina = 2131230898;

    public static final int armenia = 2131230899;

    public static final int aruba = 2131230900;

    public static final int atur_pin = 2131230901;

    public static final int australia = 2131230902;

    public static final int austria = 2131230903;

    /**
     * avd_hide_password (2131230904) and avd_show_password (2131230905) are distinct values;
     * toggling between them means switching which constant is read, since no flag bit inside the
     * number separates the two.
     */
    public static final int avd_hide_password = 2131230904;

    public static final int avd_show_password = 2131230905;

    public static final int azerbaijan = 2131230906;

    /**
     * The plain name back (2131230907) is unrelated in value to ic_back (2131231306) and icon_back
     * (2131231823); similar names share nothing numeric, so comparisons must use the exact field
     * intended.
     */
    public static final int back = 2131230907;

    /**
     * Start of 31 consecutive names beginning background_, running from 2131230908 to 2131230938.
     * They are a separate prefix from the bg_ names further down, so a test over one range never
     * covers the other.
     */
    public static final int background_grey_rounded_6_dp = 2131230908;

    public static final int background_kartu_rekening = 2131230909;

    public static final int background_list_request_money = 2131230910;

    public static final int background_outline_orange = 2131230911;

    public static final int background_oval_gray = 2131230912;

    public static final int background_oval_yellow = 2131230913;

    public static final int background_preview_camera = 2131230914;

    public static final int background_rectangle_yellow = 2131230915;

    public static final int background_rounded_gray_efefef = 2131230916;

    public static final int background_rounded_grey_12_dp = 2131230917;

    public static final int background_rounded_grey_26_dp = 2131230918;

    public static final int background_rounded_red_no_fill = 2131230919;

    public static final int background_rounded_red_no_fill_new = 2131230920;

    public static final int background_rounded_red_softwhite = 2131230921;

    public static final int background_rounded_red_white_ffffff = 2131230922;

    public static final int background_rounded_shimmer = 2131230923;

    public static final int background_rounded_shimmer_fill = 2131230924;

    /**
     * The spelling transparant is part of the field name and must be written exactly so by any
     * code that reads it; its value, 2131230925, follows from its position like every other field.
     */
    public static final int background_rounded_transparant_seven_dp = 2131230925;

    public static final int background_rounded_white = 2131230926;

    public static final int background_rounded_white_seven_dp = 2131230927;

    public static final int background_rounded_white_small = 2131230928;

    public static final int background_rounded_yellow = 2131230929;

    public static final int background_rounded_yellow_no_fill = 2131230930;

    public static final int background_rounded_yellow_no_filled_softwhite = 2131230931;

    public static final int background_rounded_yellow_no_filled_softwhite_radius_5 = 2131230932;

    public static final int background_rounded_yellow_white_ffffff = 2131230933;

    /**
     * background_selector_numpad_pin (2131230934) sorts after
     * background_rounded_yellow_white_ffffff because "s" follows "r"; where a name falls in the
     * list depends on letters only, never on what the value is used for.
     */
    public static final int background_selector_numpad_pin = 2131230934;

    public static final int background_shimmer_card = 2131230935;

    public static final int background_shimmer_rounded = 2131230936;

    public static final int background_table_blue_326199 = 2131230937;

    public static final int background_trf_new = 2131230938;

    public static final int bahrain = 2131230939;

    public static final int bangladesh = 2131230940;

    public static final int barbados = 2131230941;

    public static final int bayar_cc = 2131230942;

    public static final int belarus = 2131230943;

    public static final int belgium = 2131230944;

    public static final int belize = 2131230945;

    public static final int belum_memilik_kartu_kredit = 2131230946;

    public static final int benin = 2131230947;

    public static final int bermuda = 2131230948;

    /**
     * The bare name bg opens a run of 116 names, bg itself plus bg_ and its longer forms, from
     * 2131230949 to 2131231064. bg sorts first because a shorter name that is a prefix of another
     * comes before it.
     */
    public static final int bg = 2131230949;

    public static final int bg_add = 2131230950;

    public static final int bg_application_approved = 2131230951;

    public static final int bg_application_on_process = 2131230952;

    public static final int bg_application_rejected = 2131230953;

    public static final int bg_banner_time_deposit = 2131230954;

    public static final int bg_black_trans_radius_16dp = 2131230955;

    public static final int bg_border_blue_dashboard = 2131230956;

    public static final int bg_border_gray_dashboard = 2131230957;

    public static final int bg_border_gray_date_day = 2131230958;

    public static final int bg_border_gray_input = 2131230959;

    public static final int bg_border_gray_input_new = 2131230960;

    public static final int bg_border_gray_radius_4dp = 2131230961;

    public static final int bg_border_green_success = 2131230962;

    public static final int bg_border_oval_gray = 2131230963;

    public static final int bg_border_red_failed = 2131230964;

    public static final int bg_border_round_no_color = 2131230965;

    public static final int bg_border_thin_gray = 2131230966;

    public static final int bg_bottom_intro_onboarding = 2131230967;

    public static final int bg_bottom_navigation = 2131230968;

    public static final int bg_box_blue_rounded_6dp = 2131230969;

    public static final int bg_btn_enable_disable = 2131230970;

    public static final int bg_btn_orange = 2131230971;

    public static final int bg_btn_orange_disabled = 2131230972;

    public static final int bg_button_cancel = 2131230973;

    public static final int bg_button_grey_outline_10dp = 2131230974;

    public static final int bg_cc_platinum_gray = 2131230975;

    /**
     * bg_checkbox (2131230976), bg_checkbox_2 (2131230977) and bg_checkbox_inset (2131230978) sort
     * this way because the digit 2 comes before the letter i in character order.
     */
    public static final int bg_checkbox = 2131230976;

    public static final int bg_checkbox_2 = 2131230977;

    public static final int bg_checkbox_inset = 2131230978;

    public static final int bg_color_gradient_progress_bar = 2131230979;

    public static final int bg_dark_grey_filled_rounded_4dp = 2131230980;

    public static final int bg_dashboard_motion_pay = 2131230981;

    public static final int bg_debit_gpn = 2131230982;

    public static final int bg_debit_mastercard = 2131230983;

    public static final int bg_debit_mastercard_digital = 2131230984;

    public static final int bg_debit_type_disable = 2131230985;

    public static final int bg_edittext_gray_inactive = 2131230986;

    public static final int bg_empty_female = 2131230987;

    public static final int bg_empty_male = 2131230988;

    public static final int bg_fill_blue_dark = 2131230989;

    public static final int bg_form_rectangle_curved = 2131230990;

    public static final int bg_green_filled_rounded_4dp = 2131230991;

    public static final int bg_grey_filled_rounded_4dp = 2131230992;

    public static final int bg_img_profile = 2131230993;

    /**
     * The four bg_item_deposit_ suffixes appear in alphabetical order, bronze, diamond, gold,
     * silver, holding 2131230994 to 2131230997. Any ranking the suffix words might suggest is not
     * reflected in the values, so never compare these numbers to rank them.
     */
    public static final int bg_item_deposit_bronze = 2131230994;

    public static final int bg_item_deposit_diamond = 2131230995;

    public static final int bg_item_deposit_gold = 2131230996;

    public static final int bg_item_deposit_silver = 2131230997;

    public static final int bg_ktp = 2131230998;

    public static final int bg_linear_rounded = 2131230999;

    /**
     * Holds the round number 2131231000 only because it is at position 206 (2131230794 + 206); the
     * roundness carries no meaning, and any later insertion above this field would move the round
     * value to a neighbour.
     */
    public static final int bg_linear_rounded_gray5 = 2131231000;

    public static final int bg_loan_product = 2131231001;

    public static final int bg_maintenance_new = 2131231002;

    public static final int bg_orange_filled_rounded_4dp = 2131231003;

    public static final int bg_product_onboard = 2131231004;

    public static final int bg_profile = 2131231005;

    public static final int bg_receipt = 2131231006;

    public static final int bg_rect_blue_debit_gpn = 2131231007;

    public static final int bg_rect_debit_gray = 2131231008;

    public static final int bg_rect_gray_white_rounded = 2131231009;

    public static final int bg_rect_orange_debit_mastercard = 2131231010;

    public static final int bg_rect_white_b5b8ba = 2131231011;

    public static final int bg_rect_white_fefefe_rounded = 2131231012;

    public static final int bg_rect_white_fefefe_rounded_8dp = 2131231013;

    public static final int bg_rect_white_rounded_8dp = 2131231014;

    public static final int bg_rect_yellow_debit_mastercard = 2131231015;

    /**
     * The bg_rectangle_ names that follow each have their own value even where two suffixes differ
     * by a single word, as with bg_rectangle_gray_rounded (2131231020) and
     * bg_rectangle_gray_rounded_10dp (2131231021); a suffix never selects a variant numerically.
     */
    public static final int bg_rectangle_blue = 2131231016;

    public static final int bg_rectangle_blue_rounded = 2131231017;

    public static final int bg_rectangle_disabled = 2131231018;

    public static final int bg_rectangle_gray_c6_rounded_12dp = 2131231019;

    public static final int bg_rectangle_gray_rounded = 2131231020;

    public static final int bg_rectangle_gray_rounded_10dp = 2131231021;

    public static final int bg_rectangle_gray_rounded_ref_code = 2131231022;

    public static final int bg_rectangle_gray_rounded_solid = 2131231023;

    public static final int bg_rectangle_gray_rounded_thin = 2131231024;

    public static final int bg_rectangle_green = 2131231025;

    public static final int bg_rectangle_grey_rounded_3dp = 2131231026;

    public static final int bg_rectangle_grey_rounded_8dp = 2131231027;

    public static final int bg_rectangle_mp_review_data = 2131231028;

    public static final int bg_rectangle_orange_rounded = 2131231029;

    public static final int bg_rectangle_orange_rounded_6dp = 2131231030;

    public static final int bg_rectangle_red = 2131231031;

    public static final int bg_rectangle_white_rounded_10dp = 2131231032;

    public static final int bg_rectangle_yellow = 2131231033;

    public static final int bg_rectangle_yellow_rounded_thin_fill = 2131231034;

    public static final int bg_red = 2131231035;

    public static final int bg_red_filled_rounded_4dp = 2131231036;

    public static final int bg_round_payment_shadow = 2131231037;

    public static final int bg_round_shadow = 2131231038;

    public static final int bg_round_shadow_blur = 2131231039;

    public static final int bg_rounded_gray_opacity_10 = 2131231040;

    public static final int bg_rounded_grey_filled_12dp = 2131231041;

    public static final int bg_rounded_grey_no_fill = 2131231042;

    public static final int bg_rounded_yellow = 2131231043;

    public static final int bg_screen = 2131231044;

    /**
     * The three bg_selector_input_edit_text names and bg_selector_input_edittext_disable sort with
     * the underscored forms first, since "_" (code 95) precedes "t" (code 116) at the point where
     * edit_text and edittext first differ.
     */
    public static final int bg_selector_input_edit_text = 2131231045;

    public static final int bg_selector_input_edit_text_new = 2131231046;

    public static final int bg_selector_input_edit_text_soft_white = 2131231047;

    public static final int bg_selector_input_edittext_disable = 2131231048;

    /**
     * bg_selector_option, option2, option3 and option_item hold 2131231049 to 2131231052. The
     * digits 2 and 3 (codes 50 and 51) sort before "_" (code 95), so the numbered forms come
     * before option_item.
     */
    public static final int bg_selector_option = 2131231049;

    public static final int bg_selector_option2 = 2131231050;

    public static final int bg_selector_option3 = 2131231051;

    public static final int bg_selector_option_item = 2131231052;

    /**
     * bg_selfie_en (2131231053) and bg_selfie_id (2131231054) differ only in a two-letter suffix;
     * code that picks one by a language setting must map that setting to the field itself, as
     * nothing in the value encodes the suffix.
     */
    public static final int bg_selfie_en = 2131231053;

    public static final int bg_selfie_id = 2131231054;

    public static final int bg_shadow_blurred = 2131231055;

    public static final int bg_side = 2131231056;

    public static final int bg_sidebar = 2131231057;

    public static final int bg_small_form_rectangle_rounded = 2131231058;

    public static final int bg_square_yellow_thick_start = 2131231059;

    public static final int bg_tenor = 2131231060;

    public static final int bg_top_intro_onboarding = 2131231061;

    public static final int bg_upload_information = 2131231062;

    public static final int bg_white_shape = 2131231063;

    public static final int bg_yellow_with_pipe_rounded = 2131231064;

    public static final int bhutan = 2131231065;

    public static final int bi_fast_form_bg = 2131231066;

    public static final int bill_payment_big = 2131231067;

    /**
     * The four blink_ fields are consecutive, 2131231068 to 2131231071, so blink_1 + 3 equals
     * blink_4 today. Loops that step through them by adding to blink_1 stay correct only while no
     * name sorts between blink_1 and blink_4.
     */
    public static final int blink_1 = 2131231068;

    public static final int blink_2 = 2131231069;

    public static final int blink_3 = 2131231070;

    public static final int blink_4 = 2131231071;

    public static final int bolivia = 2131231072;

    /**
     * borderbottom, written as one word, sorts after blink_4 and bolivia and before
     * bosnia_and_herzegovina because "r" comes before "s" in the third letter; its value
     * 2131231073 follows only from that place.
     */
    public static final int borderbottom = 2131231073;

    public static final int bosnia_and_herzegovina = 2131231074;

    public static final int botswana = 2131231075;

    public static final int bottom_nav = 2131231076;

    public static final int brazil = 2131231077;

    public static final int british_indian_ocean_territory = 2131231078;

    public static final int british_virgin_islands = 2131231079;

    public static final int brunei = 2131231080;

    /**
     * The eight btn_ fields, 2131231081 to 2131231088, set each static checkbox or radio state
     * next to its animation name by sort order, so an animation's value is never derived from a
     * state's value by any fixed step.
     */
    public static final int btn_checkbox_checked_mtrl = 2131231081;

    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131231082;

    public static final int btn_checkbox_unchecked_mtrl = 2131231083;

    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131231084;

    public static final int btn_radio_off_mtrl = 2131231085;

    public static final int btn_radio_off_to_on_mtrl_animation = 2131231086;

    public static final int btn_radio_on_mtrl = 2131231087;

    public static final int btn_radio_on_to_off_mtrl_animation = 2131231088;

    public static final int buka_tabungan_dashboard = 2131231089;

    public static final int bulgaria = 2131231090;

    public static final int burkina_faso = 2131231091;

    public static final int burma_myanmar = 2131231092;

    public static final int burundi = 2131231093;

    /**
     * The bare name button (2131231094) heads 12 names up to button_sukubunga (2131231105);
     * button_edge_outline and card_edge_outline (2131231110) share a suffix but no numeric link.
     */
    public static final int button = 2131231094;

    public static final int button_biayalimit = 2131231095;

    public static final int button_edge_outline = 2131231096;

    public static final int button_finger = 2131231097;

    public static final int button_icon = 2131231098;

    public static final int button_installment = 2131231099;

    public static final int button_kurs = 2131231100;

    public static final int button_metode = 2131231101;

    public static final int button_opacity = 2131231102;

    public static final int button_putih = 2131231103;

    public static final int button_rounded_orange = 2131231104;

    public static final int button_sukubunga = 2131231105;

    public static final int cambodia = 2131231106;

    public static final int cameroon = 2131231107;

    public static final int canada = 2131231108;

    public static final int cape_verde = 2131231109;

    /**
     * Six card_edge_outline names run from 2131231110 to 2131231115; card_edge_outline_2 comes
     * right after the bare name because "2" precedes "_", and the other suffixes follow in
     * alphabetical order.
     */
    public static final int card_edge_outline = 2131231110;

    public static final int card_edge_outline_2 = 2131231111;

    public static final int card_edge_outline_fill = 2131231112;

    public static final int card_edge_outline_paging = 2131231113;

    public static final int card_edge_outline_selected = 2131231114;

    public static final int card_edge_outline_thin = 2131231115;

    public static final int cardless_dashboard = 2131231116;

    public static final int cayman_islands = 2131231117;

    public static final int cc_default = 2131231118;

    public static final int cekbox_kwg_penduduk = 2131231119;

    public static final int ceklis_no = 2131231120;

    public static final int ceklis_yes = 2131231121;

    public static final int central_african_republic = 2131231122;

    public static final int chad = 2131231123;

    /**
     * checklist, checklist_blue, checklist_checked and checklist_idle hold 2131231124 to
     * 2131231127, and checlist_ss follows at 2131231128 because at the fifth letter "k" sorts
     * before "l". That spelling must be copied exactly by any code that reads the field.
     */
    public static final int checklist = 2131231124;

    public static final int checklist_blue = 2131231125;

    public static final int checklist_checked = 2131231126;

    public static final int checklist_idle = 2131231127;

    public static final int checlist_ss = 2131231128;

    public static final int chile = 2131231129;

    public static final int china = 2131231130;

    public static final int cicilan = 2131231131;

    public static final int colombia = 2131231132;

    /**
     * Ten coloum_ names run from 2131231133 to 2131231142; coloum_profile1 to coloum_profile3 are
     * consecutive (2131231136 to 2131231138), so their digit suffix and their offset from
     * coloum_profile1 agree only by position.
     */
    public static final int coloum_antarbank = 2131231133;

    public static final int coloum_daftartransfer = 2131231134;

    public static final int coloum_darirekening = 2131231135;

    public static final int coloum_profile1 = 2131231136;

    public static final int coloum_profile2 = 2131231137;

    public static final int coloum_profile3 = 2131231138;

    public static final int coloum_riwayat = 2131231139;

    public static final int coloum_transfer = 2131231140;

    public static final int coloum_transfersesama = 2131231141;

    public static final int coloum_va = 2131231142;

    public static final int comingsoon = 2131231143;

    public static final int comingsoon_ss = 2131231144;

    /**
     * Start of 19 common_ names, 2131231145 to 2131231163. The focused, normal and
     * normal_background variants sit in alphabetical order within each group, so none of them can
     * be reached from another by a fixed offset that stays valid after edits.
     */
    public static final int common_full_open_on_phone = 2131231145;

    public static final int common_google_signin_btn_icon_dark = 2131231146;

    public static final int common_google_signin_btn_icon_dark_focused = 2131231147;

    public static final int common_google_signin_btn_icon_dark_normal = 2131231148;

    public static final int common_google_signin_btn_icon_dark_normal_background = 2131231149;

    public static final int common_google_signin_btn_icon_disabled = 2131231150;

    public static final int common_google_signin_btn_icon_light = 2131231151;

    public static final int common_google_signin_btn_icon_light_focused = 2131231152;

    public static final int common_google_signin_btn_icon_light_normal = 2131231153;

    public static final int common_google_signin_btn_icon_light_normal_background = 2131231154;

    public static final int common_google_signin_btn_text_dark = 2131231155;

    public static final int common_google_signin_btn_text_dark_focused = 2131231156;

    public static final int common_google_signin_btn_text_dark_normal = 2131231157;

    public static final int common_google_signin_btn_text_dark_normal_background = 2131231158;

    public static final int common_google_signin_btn_text_disabled = 2131231159;

    public static final int common_google_signin_btn_text_light = 2131231160;

    public static final int common_google_signin_btn_text_light_focused = 2131231161;

    public static final int common_google_signin_btn_text_light_normal = 2131231162;

    public static final int common_google_signin_btn_text_light_normal_background = 2131231163;

    public static final int comoros = 2131231164;

    /**
     * compat_splash_screen (2131231165) and compat_splash_screen_no_icon_background (2131231166)
     * are adjacent only because one name extends the other; they are independent constants.
     */
    public static final int compat_splash_screen = 2131231165;

    public static final int compat_splash_screen_no_icon_background = 2131231166;

    public static final int cook_islands = 2131231167;

    public static final int costa_rica = 2131231168;

    public static final int credit_unactive = 2131231169;

    public static final int croatia = 2131231170;

    /**
     * The three crop_image_menu_ fields run flip, rotate_left, rotate_right at 2131231171 to
     * 2131231173. Code that treats a rotation direction as an index would need to subtract
     * 2131231172 and check the result is 0 or 1.
     */
    public static final int crop_image_menu_flip = 2131231171;

    public static final int crop_image_menu_rotate_left = 2131231172;

    public static final int crop_image_menu_rotate_right = 2131231173;

    public static final int cross_ic = 2131231174;

    public static final int cuba = 2131231175;

    /**
     * Fourteen custom_ names from 2131231176 to 2131231189. custom_check_box and
     * custom_uncheck_box are 12 apart (2131231177 and 2131231189), so an on/off pair need not be
     * neighbours.
     */
    public static final int custom_background_process = 2131231176;

    public static final int custom_check_box = 2131231177;

    public static final int custom_left_indicator_tab_layout = 2131231178;

    public static final int custom_new_badge = 2131231179;

    public static final int custom_new_badge_circle = 2131231180;

    public static final int custom_rectangle = 2131231181;

    public static final int custom_right_indicator_tab_layout = 2131231182;

    public static final int custom_shadow_tab_layout = 2131231183;

    public static final int custom_shape_button = 2131231184;

    public static final int custom_shape_edittext = 2131231185;

    public static final int custom_shape_popup = 2131231186;

    /**
     * custom_switch_off (2131231187) and custom_switch_on (2131231188) differ by one because "f"
     * sorts before "n"; picking one from a boolean must go through the names, not through
     * arithmetic on the off value.
     */
    public static final int custom_switch_off = 2131231187;

    public static final int custom_switch_on = 2131231188;

    public static final int custom_uncheck_box = 2131231189;

    public static final int cyprus = 2131231190;

    public static final int czech_republic = 2131231191;

    public static final int dana_logo = 2131231192;

    public static final int dashboard_empty = 2131231193;

    public static final int debit = 2131231194;

    public static final int delete_account_icon = 2131231195;

    public static final int democratic_republic_of_congo = 2131231196;

    public static final int denmark = 2131231197;

    public static final int deposito_dashboard = 2131231198;

    /**
     * The five design_ names, 2131231199 to 2131231203, include design_ic_visibility and
     * design_ic_visibility_off as neighbours, with the shorter name first since it is a prefix of
     * the longer.
     */
    public static final int design_fab_background = 2131231199;

    public static final int design_ic_visibility = 2131231200;

    public static final int design_ic_visibility_off = 2131231201;

    public static final int design_password_eye = 2131231202;

    public static final int design_snackbar_background = 2131231203;

    public static final int detail_kartu = 2131231204;

    public static final int detail_rekening_dashboard = 2131231205;

    /**
     * diselect_debit (2131231206) and diselect_kpa (2131231207) have counterparts select_debit
     * (2131232144) and select_kpa (2131232145) further down; each pair is 938 apart, but that
     * distance comes from the names between them, and any insertion changes it.
     */
    public static final int diselect_debit = 2131231206;

    public static final int diselect_kpa = 2131231207;

    public static final int djibouti = 2131231208;

    public static final int dominica = 2131231209;

    public static final int dominican_republic = 2131231210;

    public static final int dot_background = 2131231211;

    public static final int dropdown_background = 2131231212;

    public static final int e_statement = 2131231213;

    public static final int ecuador = 2131231214;

    public static final int edit_text_selector = 2131231215;

    public static final int egypt = 2131231216;

    public static final int el_salvador = 2131231217;

    public static final int equatorial_guinea = 2131231218;

    public static final int eritrea = 2131231219;

    public static final int estonia = 2131231220;

    public static final int ethiopia = 2131231221;

    /**
     * event (2131231222) and ic_event (2131231441) are unrelated values despite the shared word;
     * the same holds for every plain name that also appears with an ic_ or icon_ prefix.
     */
    public static final int event = 2131231222;

    /**
     * eye (2131231223) and eye_closed (2131231224) are neighbours, and the ic_new_eye_ and
     * ic_matabuka-style names elsewhere are separate constants again, so each open/closed image
     * must be chosen by its own field.
     */
    public static final int eye = 2131231223;

    public static final int eye_closed = 2131231224;

    public static final int falkland_islands = 2131231225;

    public static final int faroe_islands = 2131231226;

    public static final int favorite_button = 2131231227;

    public static final int federated_states_of_micronesia = 2131231228;

    public static final int fg_rounded_gray = 2131231229;

    public static final int fiji = 2131231230;

    public static final int finger_ss = 2131231231;

    /**
     * fingerprint_1, fingerprint_2, fingerprint_3berhasil and fingerprint_3gagal hold 2131231232
     * to 2131231235; the two names starting with 3 differ only after the digit, and "b" sorts
     * before "g".
     */
    public static final int fingerprint_1 = 2131231232;

    public static final int fingerprint_2 = 2131231233;

    public static final int fingerprint_3berhasil = 2131231234;

    public static final int fingerprint_3gagal = 2131231235;

    /**
     * fingerprint_dialog_error (2131231236) sorts after the numbered forms because "d" (code 100)
     * follows every digit; it has no arithmetic tie to fingerprint_1.
     */
    public static final int fingerprint_dialog_error = 2131231236;

    public static final int fingerprint_dialog_fp_icon = 2131231237;

    public static final int finland = 2131231238;

    /**
     * force_update (2131231239) and force_update_ss (2131231240) are adjacent; similar _ss twins
     * such as timeout_ss and maintanance_ss likewise sit one above their base name, purely because
     * of the shared prefix.
     */
    public static final int force_update = 2131231239;

    public static final int force_update_ss = 2131231240;

    /**
     * Nine form_ names run from 2131231241 to 2131231249. form_isi_2 and form_isi_pesan_email come
     * before form_isinegara because "_" (code 95) sorts before "n" (code 110).
     */
    public static final int form_address = 2131231241;

    public static final int form_date = 2131231242;

    public static final int form_exp_date = 2131231243;

    public static final int form_isi = 2131231244;

    public static final int form_isi_2 = 2131231245;

    public static final int form_isi_pesan_email = 2131231246;

    public static final int form_isinegara = 2131231247;

    public static final int form_isinomor = 2131231248;

    public static final int form_isipilihrekening = 2131231249;

    public static final int france = 2131231250;

    public static final int french_polynesia = 2131231251;

    public static final int gabon = 2131231252;

    public static final int gambarcoba = 2131231253;

    public static final int georgia = 2131231254;

    public static final int germany = 2131231255;

    public static final int ghana = 2131231256;

    public static final int gibraltar = 2131231257;

    public static final int go_pay_logo = 2131231258;

    public static final int gojek = 2131231259;

    public static final int googleg_disabled_color_18 = 2131231260;

    public static final int googleg_standard_color_18 = 2131231261;

    public static final int greece = 2131231262;

    public static final int greenland = 2131231263;

    public static final int grenada = 2131231264;

    public static final int grey_left_rectangle = 2131231265;

    /**
     * group_12, group_15, group_4 and group_5 hold 2131231266 to 2131231269 in character order,
     * not numeric order: "1" precedes "4", so group_12 comes first even though 12 is larger than
     * 4.
     */
    public static final int group_12 = 2131231266;

    public static final int group_15 = 2131231267;

    public static final int group_4 = 2131231268;

    public static final int group_5 = 2131231269;

    public static final int guam = 2131231270;

    public static final int guatemala = 2131231271;

    public static final int guinea = 2131231272;

    public static final int guinea_bissau = 2131231273;

    public static final int haiti = 2131231274;

    /**
     * Six history_ names from 2131231275 to 2131231280 are followed by historyinstallment at
     * 2131231281, which sorts after them because "_" (code 95) precedes "i" (code 105).
     */
    public static final int history_background_inner_shadow = 2131231275;

    public static final int history_border_bottom = 2131231276;

    public static final int history_dashboard = 2131231277;

    public static final int history_diselect = 2131231278;

    public static final int history_empty = 2131231279;

    public static final int history_select = 2131231280;

    public static final int historyinstallment = 2131231281;

    /**
     * home_diselect, home_fill and home_select (2131231282 to 2131231284) come before homestroke
     * and homestroke_inactive (2131231285, 2131231286) because "_" sorts before "s".
     */
    public static final int home_diselect = 2131231282;

    public static final int home_fill = 2131231283;

    public static final int home_select = 2131231284;

    public static final int homestroke = 2131231285;

    public static final int homestroke_inactive = 2131231286;

    public static final int honduras = 2131231287;

    public static final int hong_kong = 2131231288;

    public static final int hungary = 2131231289;

    /**
     * Start of 527 names beginning ic_, from 2131231290 to 2131231816. Most of the block is in
     * alphabetical order, but not all of it, so a search that relies on name order inside it can
     * miss entries.
     */
    public static final int ic_acc_interest = 2131231290;

    public static final int ic_account_broken_heart = 2131231291;

    public static final int ic_account_deleted = 2131231292;

    public static final int ic_account_motion = 2131231293;

    public static final int ic_add_fav = 2131231294;

    public static final int ic_add_time_deposit = 2131231295;

    public static final int ic_alert_dialog_antrian = 2131231296;

    public static final int ic_alert_dialog_terjadwal = 2131231297;

    public static final int ic_alert_dialog_videocall = 2131231298;

    /**
     * The ic_arah_ names each hold a single value with no shared base; the _kiri form at
     * 2131231300 directly follows its unsuffixed twin at 2131231299 only because one name is a
     * prefix of the other.
     */
    public static final int ic_arah_atas_bengkok_coach = 2131231299;

    public static final int ic_arah_atas_bengkok_coach_kiri = 2131231300;

    public static final int ic_arah_atas_lurus_coach = 2131231301;

    public static final int ic_arah_bawah_lurus_coach = 2131231302;

    public static final int ic_arah_coach_atas = 2131231303;

    public static final int ic_arrow_down = 2131231304;

    public static final int ic_arrow_top = 2131231305;

    public static final int ic_back = 2131231306;

    public static final int ic_back_coach = 2131231307;

    public static final int ic_back_confirmation = 2131231308;

    public static final int ic_back_new = 2131231309;

    /**
     * ic_background_method_realtime, rtgs and skn hold 2131231310 to 2131231312; a method chosen
     * by name maps to exactly one of these, and any other input has no matching field.
     */
    public static final int ic_background_method_realtime = 2131231310;

    public static final int ic_background_method_rtgs = 2131231311;

    public static final int ic_background_method_skn = 2131231312;

    public static final int ic_backspace = 2131231313;

    public static final int ic_bag_rp = 2131231314;

    public static final int ic_balance = 2131231315;

    public static final int ic_baseline_chevron_left_24 = 2131231316;

    public static final int ic_belum_ada_favorit = 2131231317;

    public static final int ic_belum_ada_transaksi = 2131231318;

    public static final int ic_bi_fast_confirmation = 2131231319;

    public static final int ic_bi_fast_favorite = 2131231320;

    public static final int ic_bi_fast_favorite_rounded = 2131231321;

    /**
     * ic_pelvelin_yellow (2131231322) sits between ic_bi_fast_favorite_rounded and
     * ic_billing_summary, out of alphabetical order. Value order follows line order here, not name
     * order, so the values, not the names, are the reliable sequence.
     */
    public static final int ic_pelvelin_yellow = 2131231322;

    public static final int ic_billing_summary = 2131231323;

    public static final int ic_block_card = 2131231324;

    public static final int ic_block_card_confirmation = 2131231325;

    public static final int ic_blokir = 2131231326;

    public static final int ic_bpjs = 2131231327;

    public static final int ic_bpjs_blue = 2131231328;

    public static final int ic_bpjs_colorfull = 2131231329;

    public static final int ic_bpjs_green = 2131231330;

    public static final int ic_brightness_1_black_16dp = 2131231331;

    public static final int ic_broken_heart = 2131231332;

    public static final int ic_bunga = 2131231333;

    public static final int ic_button_capture = 2131231334;

    public static final int ic_calendar = 2131231335;

    public static final int ic_calendar_broken_heart = 2131231336;

    public static final int ic_calendar_schedule = 2131231337;

    public static final int ic_call_center_new = 2131231338;

    public static final int ic_callcenter = 2131231339;

    public static final int ic_camera = 2131231340;

    public static final int ic_card = 2131231341;

    public static final int ic_card_blue = 2131231342;

    public static final int ic_card_blue_small = 2131231343;

    public static final int ic_card_new = 2131231344;

    public static final int ic_card_setting = 2131231345;

    public static final int ic_card_with_birds = 2131231346;

    public static final int ic_cardless = 2131231347;

    public static final int ic_cardless_no_background = 2131231348;

    public static final int ic_cash_deposit = 2131231349;

    public static final int ic_cash_deposit_top_up_pay = 2131231350;

    public static final int ic_cash_facility = 2131231351;

    public static final int ic_cash_withdrawal_top_up_pay = 2131231352;

    public static final int ic_drareza = 2131231353;

    public static final int ic_cc_e_statement = 2131231354;

    public static final int ic_cc_gold_new = 2131231355;

    public static final int ic_cc_mastercard_new = 2131231356;

    public static final int ic_cc_not_active = 2131231357;

    public static final int ic_cc_platinum_new = 2131231358;

    public static final int ic_ccpay = 2131231359;

    public static final int ic_ccpayment = 2131231360;

    /**
     * The ic_celengan names run base, _ayam_deposit, _ayam_deposit_tanpa_sinar at 2131231361 to
     * 2131231363, each longer name directly after its prefix.
     */
    public static final int ic_celengan = 2131231361;

    public static final int ic_celengan_ayam_deposit = 2131231362;

    public static final int ic_celengan_ayam_deposit_tanpa_sinar = 2131231363;

    public static final int ic_change_app_pin = 2131231364;

    public static final int ic_change_passcode = 2131231365;

    public static final int ic_change_personal_data = 2131231366;

    public static final int ic_change_pin = 2131231367;

    public static final int ic_changeaddress = 2131231368;

    public static final int ic_check_blue = 2131231369;

    public static final int ic_check_box = 2131231370;

    public static final int ic_check_gray_small = 2131231371;

    /**
     * ic_check_passcode, _done and _inactive are consecutive (2131231372 to 2131231374); a
     * three-state indicator that adds 0, 1 or 2 to the base value works only while the three stay
     * adjacent.
     */
    public static final int ic_check_passcode = 2131231372;

    public static final int ic_check_passcode_done = 2131231373;

    public static final int ic_check_passcode_inactive = 2131231374;

    public static final int ic_checklist_big_orange = 2131231375;

    public static final int ic_checklist_green_new = 2131231376;

    public static final int ic_checklist_green_small = 2131231377;

    public static final int ic_clock_black_24dp = 2131231378;

    public static final int ic_clock_outline_deposit = 2131231379;

    /**
     * Eight ic_close names span 2131231380 to 2131231387. ic_close_x and ic_close_x_blue are the
     * last two, so the plain ic_close is seven below ic_close_x_blue.
     */
    public static final int ic_close = 2131231380;

    public static final int ic_close_2 = 2131231381;

    public static final int ic_close_blue = 2131231382;

    public static final int ic_close_blue_bold = 2131231383;

    public static final int ic_close_dashboard = 2131231384;

    public static final int ic_close_orange = 2131231385;

    public static final int ic_close_x = 2131231386;

    public static final int ic_close_x_blue = 2131231387;

    public static final int ic_coachmark_1 = 2131231388;

    public static final int ic_connect = 2131231389;

    public static final int ic_connect_account_phone = 2131231390;

    public static final int ic_connect_blue = 2131231391;

    public static final int ic_connect_with_phone = 2131231392;

    public static final int ic_contact = 2131231393;

    public static final int ic_contact_person = 2131231394;

    public static final int ic_contact_person_yellow = 2131231395;

    /**
     * ic_copy, ic_copy_blue and ic_copy_small (2131231396 to 2131231398) are separate from the
     * icon_copy four (2131231830 to 2131231833); code must not assume an ic_ and an icon_ name
     * with the same tail share a value.
     */
    public static final int ic_copy = 2131231396;

    public static final int ic_copy_blue = 2131231397;

    public static final int ic_copy_small = 2131231398;

    public static final int ic_copyright = 2131231399;

    public static final int ic_create_pin = 2131231400;

    public static final int ic_credit = 2131231401;

    public static final int ic_cross_red_small = 2131231402;

    public static final int ic_cutoff_time = 2131231403;

    public static final int ic_dana = 2131231404;

    public static final int ic_dana_new = 2131231405;

    public static final int ic_dash_card = 2131231406;

    public static final int ic_data_not_found = 2131231407;

    public static final int ic_data_package_pending = 2131231408;

    public static final int ic_data_packages = 2131231409;

    public static final int ic_datapackage = 2131231410;

    public static final int ic_debit_card_change_reason = 2131231411;

    public static final int ic_debit_inactive = 2131231412;

    public static final int ic_default = 2131231413;

    public static final int ic_delete = 2131231414;

    public static final int ic_delete_blue = 2131231415;

    public static final int ic_depo_dashboard = 2131231416;

    public static final int ic_deposito = 2131231417;

    public static final int ic_diterima = 2131231418;

    public static final int ic_document = 2131231419;

    public static final int ic_down_arrow = 2131231420;

    public static final int ic_drawer_new = 2131231421;

    public static final int ic_e_form = 2131231422;

    public static final int ic_e_statement = 2131231423;

    public static final int ic_edit = 2131231424;

    public static final int ic_edit_bold = 2131231425;

    public static final int ic_eform = 2131231426;

    public static final int ic_electricity = 2131231427;

    public static final int ic_email = 2131231428;

    public static final int ic_email_box = 2131231429;

    public static final int ic_email_new = 2131231430;

    public static final int ic_email_new_v2 = 2131231431;

    public static final int ic_empty = 2131231432;

    public static final int ic_empty_e_statement = 2131231433;

    /**
     * ic_eng, ic_engbayangan and ic_engbesar (2131231434 to 2131231436) parallel ic_id,
     * ic_idbayangan and ic_idbesar (2131231485 to 2131231487); matching members of the two trios
     * are 51 apart, a distance that any insertion between them alters.
     */
    public static final int ic_eng = 2131231434;

    public static final int ic_engbayangan = 2131231435;

    public static final int ic_engbesar = 2131231436;

    public static final int ic_estatement_new = 2131231437;

    public static final int ic_etb_dashboard = 2131231438;

    public static final int ic_etb_no_background = 2131231439;

    public static final int ic_etb_qris = 2131231440;

    public static final int ic_event = 2131231441;

    public static final int ic_event_star_colored = 2131231442;

    public static final int ic_exchange_rate_not_found = 2131231443;

    public static final int ic_facebook = 2131231444;

    public static final int ic_faq = 2131231445;

    public static final int ic_fav_jenis_trf_mnc = 2131231446;

    public static final int ic_fav_jenis_trf_va = 2131231447;

    public static final int ic_favempty = 2131231448;

    public static final int ic_favorit_negative_case = 2131231449;

    public static final int ic_feature_tutorials = 2131231450;

    public static final int ic_fee_trans = 2131231451;

    public static final int ic_file_rp = 2131231452;

    public static final int ic_file_transaction = 2131231453;

    public static final int ic_filter = 2131231454;

    public static final int ic_filter_yellow = 2131231455;

    public static final int ic_findatm = 2131231456;

    /**
     * Seven ic_fingerprint names from 2131231457 to 2131231463. ic_fingerprint2 and
     * ic_fingerprint3 precede ic_fingerprint_nonactive because digits sort before "_".
     */
    public static final int ic_fingerprint = 2131231457;

    public static final int ic_fingerprint2 = 2131231458;

    public static final int ic_fingerprint3 = 2131231459;

    public static final int ic_fingerprint_nonactive = 2131231460;

    public static final int ic_fingerprint_orange = 2131231461;

    public static final int ic_fingerprint_orange_failed = 2131231462;

    public static final int ic_fingerprint_white = 2131231463;

    public static final int ic_flag_filled = 2131231464;

    public static final int ic_flash_blue = 2131231465;

    public static final int ic_flash_white = 2131231466;

    public static final int ic_flashoff = 2131231467;

    public static final int ic_flashon = 2131231468;

    public static final int ic_galeri = 2131231469;

    public static final int ic_gojek = 2131231470;

    public static final int ic_gojek_menu = 2131231471;

    public static final int ic_gopay = 2131231472;

    public static final int ic_gopay_new = 2131231473;

    public static final int ic_gpn = 2131231474;

    public static final int ic_gpn_debit = 2131231475;

    public static final int ic_gpn_new = 2131231476;

    public static final int ic_grab = 2131231477;

    public static final int ic_grab_menu = 2131231478;

    /**
     * ic_history_filled/outline and ic_home_filled/outline are adjacent pairs (2131231479 to
     * 2131231482); the ic_new_ versions of the same four names sit at 2131231634 to 2131231637,
     * 155 higher, as separate constants.
     */
    public static final int ic_history_filled = 2131231479;

    public static final int ic_history_outline = 2131231480;

    public static final int ic_home_filled = 2131231481;

    public static final int ic_home_outline = 2131231482;

    public static final int ic_hourglass_orange = 2131231483;

    public static final int ic_icon_notif = 2131231484;

    public static final int ic_id = 2131231485;

    public static final int ic_idbayangan = 2131231486;

    public static final int ic_idbesar = 2131231487;

    public static final int ic_idr = 2131231488;

    public static final int ic_ig = 2131231489;

    public static final int ic_image_blue = 2131231490;

    /**
     * Twenty-three ic_inbox_ names run from 2131231491 to 2131231513. Not all are in alphabetical
     * order, so counting from ic_inbox_biaya by alphabet can land on the wrong field.
     */
    public static final int ic_inbox_biaya = 2131231491;

    public static final int ic_inbox_cardless = 2131231492;

    public static final int ic_inbox_cc = 2131231493;

    public static final int ic_inbox_deposito = 2131231494;

    public static final int ic_inbox_interest = 2131231495;

    public static final int ic_inbox_mnc_service = 2131231496;

    public static final int ic_inbox_mnc_vision = 2131231497;

    public static final int ic_inbox_mnc_warna_warni = 2131231498;

    public static final int ic_inbox_calroren = 2131231499;

    public static final int ic_inbox_package_data = 2131231500;

    public static final int ic_inbox_pln_prepaid = 2131231501;

    public static final int ic_inbox_postpaid = 2131231502;

    public static final int ic_inbox_prepaid = 2131231503;

    public static final int ic_inbox_qris = 2131231504;

    public static final int ic_inbox_referal = 2131231505;

    public static final int ic_inbox_setor_tunai = 2131231506;

    public static final int ic_inbox_setoran_tunai = 2131231507;

    public static final int ic_inbox_tarik_tunai = 2131231508;

    public static final int ic_inbox_telkom = 2131231509;

    public static final int ic_inbox_trx_keluar = 2131231510;

    public static final int ic_inbox_trx_masuk = 2131231511;

    public static final int ic_inbox_univ = 2131231512;

    public static final int ic_inbox_va = 2131231513;

    public static final int ic_increase = 2131231514;

    public static final int ic_increase_cc_limit = 2131231515;

    public static final int ic_indomaret = 2131231516;

    public static final int ic_info = 2131231517;

    public static final int ic_info_biaya_transaksi_new = 2131231518;

    public static final int ic_info_giro = 2131231519;

    public static final int ic_info_icon_motion = 2131231520;

    public static final int ic_info_limit_trx = 2131231521;

    public static final int ic_info_small_gray = 2131231522;

    public static final int ic_info_tambahan = 2131231523;

    public static final int ic_infobiaya = 2131231524;

    public static final int ic_informasi = 2131231525;

    public static final int ic_information = 2131231526;

    public static final int ic_information_new = 2131231527;

    public static final int ic_installment = 2131231528;

    public static final int ic_installment_colored = 2131231529;

    public static final int ic_installment_success = 2131231530;

    public static final int ic_interface = 2131231531;

    public static final int ic_jenis_trf_other_bank = 2131231532;

    public static final int ic_jht = 2131231533;

    public static final int ic_jkk = 2131231534;

    public static final int ic_jkm = 2131231535;

    public static final int ic_k_vision = 2131231536;

    public static final int ic_keyboard_black_24dp = 2131231537;

    public static final int ic_kp = 2131231538;

    public static final int ic_kp_download = 2131231539;

    public static final int ic_kp_thankyou = 2131231540;

    public static final int ic_kpr_dashboard = 2131231541;

    public static final int ic_kta_new = 2131231542;

    public static final int ic_ktp_filled = 2131231543;

    public static final int ic_kurs = 2131231544;

    public static final int ic_kurs_new = 2131231545;

    public static final int ic_kyc_shutter = 2131231546;

    /**
     * ic_lang_eng (2131231547) and ic_lang_id (2131231548) are one apart; ic_language follows at
     * 2131231549 because "_" precedes "u".
     */
    public static final int ic_lang_eng = 2131231547;

    public static final int ic_lang_id = 2131231548;

    public static final int ic_language = 2131231549;

    public static final int ic_launcher_motion_background = 2131231550;

    public static final int ic_launcher_motion_bank_foreground = 2131231551;

    public static final int ic_launcher_new_motion_background = 2131231552;

    public static final int ic_limit_transaction_not_found = 2131231553;

    public static final int ic_linkaja = 2131231554;

    public static final int ic_linkaja_new = 2131231555;

    public static final int ic_linked = 2131231556;

    public static final int ic_list_fav = 2131231557;

    public static final int ic_location_new = 2131231558;

    public static final int ic_lock_blue = 2131231559;

    public static final int ic_log_trf_antarbank = 2131231560;

    /**
     * The ic_logo_how_to_card_less_ names start at _2 and run to _7 on six consecutive values,
     * 2131231561 to 2131231566, so the field for suffix n is 2131231561 + (n - 2) for n from 2 to
     * 7, and any other n has no field.
     */
    public static final int ic_logo_how_to_card_less_2 = 2131231561;

    public static final int ic_logo_how_to_card_less_3 = 2131231562;

    public static final int ic_logo_how_to_card_less_4 = 2131231563;

    public static final int ic_logo_how_to_card_less_5 = 2131231564;

    public static final int ic_logo_how_to_card_less_6 = 2131231565;

    public static final int ic_logo_how_to_card_less_7 = 2131231566;

    public static final int ic_logo_lps = 2131231567;

    public static final int ic_logo_trf_shadow = 2131231568;

    public static final int ic_logout = 2131231569;

    public static final int ic_lokasi = 2131231570;

    public static final int ic_loop = 2131231571;

    public static final int ic_lps = 2131231572;

    public static final int ic_mail_borderless = 2131231573;

    public static final int ic_mastercard = 2131231574;

    public static final int ic_mastercard_gray = 2131231575;

    public static final int ic_mastercard_new = 2131231576;

    public static final int ic_matabuka = 2131231577;

    public static final int ic_matatutup = 2131231578;

    /**
     * ic_max_transfer (2131231579) and ic_max_transfer_disabled (2131231580) follow the same
     * base-then-suffix pattern; the disabled form is reached only by name.
     */
    public static final int ic_max_transfer = 2131231579;

    public static final int ic_max_transfer_disabled = 2131231580;

    public static final int ic_mb_purchase = 2131231581;

    public static final int ic_mencari_kartu = 2131231582;

    public static final int ic_menu_request_money = 2131231583;

    public static final int ic_merchand = 2131231584;

    public static final int ic_message = 2131231585;

    public static final int ic_mnc_bank_blue_logo = 2131231586;

    public static final int ic_mnc_cc_payment = 2131231587;

    public static final int ic_mnc_credit = 2131231588;

    public static final int ic_mnc_delete = 2131231589;

    public static final int ic_mnc_finance = 2131231590;

    public static final int ic_mnc_gold = 2131231591;

    public static final int ic_mnc_insurance = 2131231592;

    public static final int ic_mnc_life = 2131231593;

    public static final int ic_mnc_life_payment = 2131231594;

    public static final int ic_mnc_media = 2131231595;

    public static final int ic_mnc_play = 2131231596;

    public static final int ic_mnc_service = 2131231597;

    public static final int ic_mnc_univ = 2131231598;

    public static final int ic_mnc_virtual_account = 2131231599;

    public static final int ic_mncservice = 2131231600;

    public static final int ic_mobile_post_paid = 2131231601;

    public static final int ic_mobile_prepaid_pending = 2131231602;

    public static final int ic_money = 2131231603;

    public static final int ic_more = 2131231604;

    /**
     * ic_more_info, _gray, _gray_10 and _red (2131231605 to 2131231608) come before
     * ic_more_information (2131231609) because "_" (code 95) precedes "r" (code 114) at the point
     * where the names diverge.
     */
    public static final int ic_more_info = 2131231605;

    public static final int ic_more_info_gray = 2131231606;

    public static final int ic_more_info_gray_10 = 2131231607;

    public static final int ic_more_info_red = 2131231608;

    public static final int ic_more_information = 2131231609;

    public static final int ic_motion_banking_brand_resized = 2131231610;

    public static final int ic_motion_gray = 2131231611;

    public static final int ic_motion_kp = 2131231612;

    public static final int ic_motion_pay_dashbord = 2131231613;

    public static final int ic_motion_pay_success = 2131231614;

    public static final int ic_motion_with_kp = 2131231615;

    public static final int ic_calroren = 2131231616;

    /**
     * The four ic_mtrl_ names, 2131231617 to 2131231620, sort checked_circle, chip_checked_black,
     * chip_checked_circle, chip_close_circle, purely by letters.
     */
    public static final int ic_mtrl_checked_circle = 2131231617;

    public static final int ic_mtrl_chip_checked_black = 2131231618;

    public static final int ic_mtrl_chip_checked_circle = 2131231619;

    public static final int ic_mtrl_chip_close_circle = 2131231620;

    public static final int ic_multifinance_purple = 2131231621;

    public static final int ic_my_time_deposit = 2131231622;

    /**
     * Twenty-seven ic_new_ names run from 2131231623 to 2131231649, and ic_newnotif follows at
     * 2131231650 since "_" precedes "n".
     */
    public static final int ic_new_call_center = 2131231623;

    public static final int ic_new_checklist = 2131231624;

    public static final int ic_new_close_blue = 2131231625;

    public static final int ic_new_copy = 2131231626;

    public static final int ic_new_default_photo_profile = 2131231627;

    public static final int ic_new_email = 2131231628;

    /**
     * The ic_new_eye four hold close (2131231629), close_black (2131231630), open (2131231631) and
     * open_black (2131231632); open and closed states of one colour are two apart, but only while
     * the order holds.
     */
    public static final int ic_new_eye_close = 2131231629;

    public static final int ic_new_eye_close_black = 2131231630;

    public static final int ic_new_eye_open = 2131231631;

    public static final int ic_new_eye_open_black = 2131231632;

    public static final int ic_new_faq = 2131231633;

    public static final int ic_new_history_filled = 2131231634;

    public static final int ic_new_history_outline = 2131231635;

    public static final int ic_new_home_filled = 2131231636;

    public static final int ic_new_home_outline = 2131231637;

    public static final int ic_new_humberger = 2131231638;

    public static final int ic_new_inbox_filled = 2131231639;

    public static final int ic_new_inbox_outline = 2131231640;

    public static final int ic_new_information = 2131231641;

    public static final int ic_new_last_transaction = 2131231642;

    public static final int ic_new_location = 2131231643;

    public static final int ic_new_logout = 2131231644;

    public static final int ic_new_privacy_police = 2131231645;

    public static final int ic_new_profile_filled = 2131231646;

    public static final int ic_new_profile_outline = 2131231647;

    public static final int ic_new_simulation_kta_deposito = 2131231648;

    public static final int ic_new_whatsapp = 2131231649;

    public static final int ic_newnotif = 2131231650;

    public static final int ic_next_arrow_black = 2131231651;

    public static final int ic_next_darkblue = 2131231652;

    public static final int ic_no_card = 2131231653;

    public static final int ic_notif = 2131231654;

    /**
     * ic_notification_filled (2131231655) and ic_notification_outline (2131231656) pair the same
     * way as ic_history_ and ic_home_, with filled first because "f" precedes "o".
     */
    public static final int ic_notification_filled = 2131231655;

    public static final int ic_notification_outline = 2131231656;

    public static final int ic_npwp_filled = 2131231657;

    public static final int ic_ojk = 2131231658;

    public static final int ic_ojk_lps = 2131231659;

    public static final int ic_other_big = 2131231660;

    public static final int ic_ovo = 2131231661;

    public static final int ic_ovo_new = 2131231662;

    public static final int ic_passcode_wrong = 2131231663;

    public static final int ic_pay_slip_filled = 2131231664;

    public static final int ic_pdam = 2131231665;

    public static final int ic_pdam_blue = 2131231666;

    public static final int ic_pdam_without_background_circles = 2131231667;

    public static final int ic_pdf = 2131231668;

    public static final int ic_pembayaran = 2131231669;

    public static final int ic_pending_red = 2131231670;

    public static final int ic_pending_time = 2131231671;

    public static final int ic_pengajuan_berhasil = 2131231672;

    public static final int ic_pentungan = 2131231673;

    public static final int ic_peringatan = 2131231674;

    public static final int ic_peringatan_new = 2131231675;

    public static final int ic_person = 2131231676;

    public static final int ic_phone = 2131231677;

    public static final int ic_phone_blue = 2131231678;

    public static final int ic_phone_borderless = 2131231679;

    public static final int ic_phone_box = 2131231680;

    public static final int ic_phone_new = 2131231681;

    public static final int ic_phone_number_with_favorite = 2131231682;

    public static final int ic_phone_unlink = 2131231683;

    public static final int ic_phone_yellow = 2131231684;

    public static final int ic_pln_postpaid = 2131231685;

    public static final int ic_pln_prepaid = 2131231686;

    public static final int ic_pln_prepaid_pending = 2131231687;

    public static final int ic_poin_undian = 2131231688;

    public static final int ic_pre_vkyc = 2131231689;

    public static final int ic_privacy_policy = 2131231690;

    public static final int ic_product_not_found = 2131231691;

    public static final int ic_profil = 2131231692;

    public static final int ic_profile_filled = 2131231693;

    public static final int ic_profile_inactive = 2131231694;

    public static final int ic_profile_outline = 2131231695;

    public static final int ic_profilprofil = 2131231696;

    public static final int ic_profilsidebar = 2131231697;

    public static final int ic_profiltransfer = 2131231698;

    public static final int ic_promotion = 2131231699;

    public static final int ic_pulsa = 2131231700;

    public static final int ic_qr_code_new = 2131231701;

    public static final int ic_qris = 2131231702;

    public static final int ic_qris_icon = 2131231703;

    public static final int ic_question = 2131231704;

    /**
     * ic_rb_checked_false (2131231705) precedes ic_rb_checked_true (2131231706) by spelling alone;
     * turning a boolean into one of these must go through an explicit choice, since true is not
     * stored as the higher value for any reason.
     */
    public static final int ic_rb_checked_false = 2131231705;

    public static final int ic_rb_checked_true = 2131231706;

    /**
     * The ic_rect_ tiers sort bronze, diamond, gold, silver at 2131231707 to 2131231710, matching
     * the bg_item_deposit_ order; the two sets are 713 apart per member, a gap that depends on
     * everything in between.
     */
    public static final int ic_rect_bronze = 2131231707;

    public static final int ic_rect_diamond = 2131231708;

    public static final int ic_rect_gold = 2131231709;

    public static final int ic_rect_silver = 2131231710;

    public static final int ic_referral = 2131231711;

    public static final int ic_refresh = 2131231712;

    public static final int ic_rekening_handphone = 2131231713;

    public static final int ic_replace_card_cc = 2131231714;

    public static final int ic_reply_blue = 2131231715;

    public static final int ic_request_debit_card = 2131231716;

    public static final int ic_request_debit_card_menu = 2131231717;

    public static final int ic_request_in = 2131231718;

    public static final int ic_request_money = 2131231719;

    public static final int ic_request_money_empty = 2131231720;

    public static final int ic_request_not_found = 2131231721;

    public static final int ic_request_out = 2131231722;

    public static final int ic_reset_card_pin = 2131231723;

    public static final int ic_roket_dibangun = 2131231724;

    public static final int ic_rp = 2131231725;

    public static final int ic_rupiah_filled = 2131231726;

    public static final int ic_screenshot = 2131231727;

    public static final int ic_search = 2131231728;

    public static final int ic_search_blue = 2131231729;

    public static final int ic_select = 2131231730;

    public static final int ic_selectbawah = 2131231731;

    public static final int ic_selectnegara = 2131231732;

    public static final int ic_self_service = 2131231733;

    public static final int ic_selfie = 2131231734;

    public static final int ic_selfie_face_blue = 2131231735;

    public static final int ic_selfservice = 2131231736;

    public static final int ic_share = 2131231737;

    public static final int ic_share_hp = 2131231738;

    public static final int ic_share_orange = 2131231739;

    public static final int ic_shopeepay = 2131231740;

    public static final int ic_signature_filled = 2131231741;

    public static final int ic_simulasi = 2131231742;

    public static final int ic_simulation_kta_deposito_new = 2131231743;

    public static final int ic_small_card_dot_grey = 2131231744;

    public static final int ic_small_detail_rek = 2131231745;

    /**
     * ic_spin (2131231746) and ic_spin_big (2131231747), like ic_star (2131231748) through
     * ic_star_filled_without_padding (2131231750), show the usual rule that a name comes directly
     * before its own extensions.
     */
    public static final int ic_spin = 2131231746;

    public static final int ic_spin_big = 2131231747;

    public static final int ic_star = 2131231748;

    public static final int ic_star_filled = 2131231749;

    public static final int ic_star_filled_without_padding = 2131231750;

    public static final int ic_success_card = 2131231751;

    public static final int ic_success_cc_mnc = 2131231752;

    public static final int ic_success_green_new = 2131231753;

    public static final int ic_suku_bunga = 2131231754;

    public static final int ic_suku_bunga_error = 2131231755;

    public static final int ic_suku_bunga_new = 2131231756;

    public static final int ic_supplementary = 2131231757;

    public static final int ic_supplementary_card = 2131231758;

    public static final int ic_taspen_medium = 2131231759;

    public static final int ic_taspen_small = 2131231760;

    public static final int ic_telcotopup = 2131231761;

    public static final int ic_telkom = 2131231762;

    public static final int ic_telkom_pink = 2131231763;

    public static final int ic_tf_off_us = 2131231764;

    public static final int ic_tf_virtual = 2131231765;

    public static final int ic_tidak_dapat_ditambah = 2131231766;

    public static final int ic_tidak_memiliki_tabungan = 2131231767;

    public static final int ic_time_blue = 2131231768;

    public static final int ic_time_deposit_clock = 2131231769;

    public static final int ic_time_gray = 2131231770;

    public static final int ic_timeout_yellow = 2131231771;

    public static final int ic_timer_blue = 2131231772;

    public static final int ic_tnc_blue = 2131231773;

    public static final int ic_topup = 2131231774;

    public static final int ic_topup_paket_data = 2131231775;

    public static final int ic_transaction = 2131231776;

    public static final int ic_transaction_history = 2131231777;

    public static final int ic_transaction_new = 2131231778;

    public static final int ic_transaksi_mb = 2131231779;

    public static final int ic_transaksi_transfer = 2131231780;

    public static final int ic_transfer = 2131231781;

    public static final int ic_transfer_bank_lain = 2131231782;

    public static final int ic_transfer_bi_fast = 2131231783;

    public static final int ic_transfer_in_new = 2131231784;

    public static final int ic_transfer_ke_rekening_sendiri = 2131231785;

    public static final int ic_transfer_kp = 2131231786;

    /**
     * ic_transfer_method_bi_fast_bg, realtime_bg, rtgs_bg and skn_bg are consecutive (2131231787
     * to 2131231790), while ic_trf_method_disable_bg sits apart at 2131231798, so a disabled state
     * is not base plus a fixed step.
     */
    public static final int ic_transfer_method_bi_fast_bg = 2131231787;

    public static final int ic_transfer_method_realtime_bg = 2131231788;

    public static final int ic_transfer_method_rtgs_bg = 2131231789;

    public static final int ic_transfer_method_skn_bg = 2131231790;

    public static final int ic_transfer_off_us = 2131231791;

    public static final int ic_transfer_on_us = 2131231792;

    public static final int ic_transfer_out_new = 2131231793;

    public static final int ic_transfer_va = 2131231794;

    public static final int ic_transferin = 2131231795;

    public static final int ic_transferout = 2131231796;

    public static final int ic_trash_bin = 2131231797;

    public static final int ic_trf_method_disable_bg = 2131231798;

    public static final int ic_twitter = 2131231799;

    public static final int ic_unblock_card = 2131231800;

    public static final int ic_unblock_card_confirmation = 2131231801;

    public static final int ic_up_arrow = 2131231802;

    public static final int ic_upgrade_card = 2131231803;

    public static final int ic_upgradecard = 2131231804;

    public static final int ic_visa = 2131231805;

    public static final int ic_vkyc_queue = 2131231806;

    public static final int ic_vkyc_thank_you = 2131231807;

    public static final int ic_voucher = 2131231808;

    public static final int ic_waktu = 2131231809;

    public static final int ic_web = 2131231810;

    public static final int ic_whatsapp = 2131231811;

    public static final int ic_whatsapp_borderless = 2131231812;

    public static final int ic_whatsapp_box = 2131231813;

    public static final int ic_whatsapp_new = 2131231814;

    public static final int ic_yellow_chair = 2131231815;

    public static final int ic_yellow_chair_full = 2131231816;

    /**
     * iceland (2131231817) follows the whole ic_ block because at the third character "_" (code
     * 95) sorts before "e" (code 101); ickurs and icmotionnotext come next for the same reason.
     */
    public static final int iceland = 2131231817;

    public static final int ickurs = 2131231818;

    public static final int icmotionnotext = 2131231819;

    /**
     * Forty-seven icon_ names run from 2131231820 to 2131231866, all after the ic_ names and
     * iceland, because "o" sorts after every letter those names use at the third character.
     */
    public static final int icon_activate = 2131231820;

    public static final int icon_add = 2131231821;

    public static final int icon_alert_camera = 2131231822;

    public static final int icon_back = 2131231823;

    public static final int icon_back_white = 2131231824;

    public static final int icon_background = 2131231825;

    public static final int icon_bank_name = 2131231826;

    public static final int icon_benificiery = 2131231827;

    public static final int icon_calendar = 2131231828;

    public static final int icon_close = 2131231829;

    /**
     * icon_copy, _disabled, _enabled and _white hold 2131231830 to 2131231833; disabled precedes
     * enabled by spelling, so an enabled flag cannot simply be added to the disabled value beyond
     * this exact layout.
     */
    public static final int icon_copy = 2131231830;

    public static final int icon_copy_disabled = 2131231831;

    public static final int icon_copy_enabled = 2131231832;

    public static final int icon_copy_white = 2131231833;

    public static final int icon_delete_favorite = 2131231834;

    public static final int icon_drop_down = 2131231835;

    public static final int icon_edit_favorite = 2131231836;

    public static final int icon_eform = 2131231837;

    public static final int icon_error_broken_heart = 2131231838;

    public static final int icon_error_x_global = 2131231839;

    public static final int icon_interbank = 2131231840;

    public static final int icon_interbank_circle = 2131231841;

    public static final int icon_ktp = 2131231842;

    /**
     * icon_liveness_fail (2131231843) and icon_liveness_success (2131231844) differ by one; a
     * pass/fail result picks one of them only through explicit code, and any third outcome has no
     * field here.
     */
    public static final int icon_liveness_fail = 2131231843;

    public static final int icon_liveness_success = 2131231844;

    public static final int icon_loop_copy = 2131231845;

    public static final int icon_mail = 2131231846;

    public static final int icon_mnc_gold = 2131231847;

    public static final int icon_more_error = 2131231848;

    public static final int icon_more_info = 2131231849;

    public static final int icon_more_info_small = 2131231850;

    public static final int icon_new_share = 2131231851;

    public static final int icon_notif = 2131231852;

    public static final int icon_on_process = 2131231853;

    public static final int icon_phone = 2131231854;

    public static final int icon_profile = 2131231855;

    public static final int icon_qris_rounded = 2131231856;

    public static final int icon_qris_yellow = 2131231857;

    public static final int icon_schedule_new = 2131231858;

    public static final int icon_share_blue = 2131231859;

    public static final int icon_success_card = 2131231860;

    public static final int icon_transfer = 2131231861;

    public static final int icon_transfer_circle = 2131231862;

    public static final int icon_virtual_account = 2131231863;

    public static final int icon_virtual_account_circle = 2131231864;

    public static final int icon_voucher = 2131231865;

    public static final int icon_whatsapp = 2131231866;

    /**
     * idr (2131231867) and idr_custome (2131231868) are adjacent, while ic_idr (2131231488) lies
     * elsewhere; the spelling custome must be matched exactly by any code that reads the field.
     */
    public static final int idr = 2131231867;

    public static final int idr_custome = 2131231868;

    public static final int illustration_card_mini = 2131231869;

    public static final int image_take = 2131231870;

    /**
     * Fourteen img_ names span 2131231871 to 2131231884; img_cc_gold, img_cc_mastercard and
     * img_cc_platinum are three of them in alphabetical order, with no tie to the values of the
     * ic_cc_ fields.
     */
    public static final int img_banner_promo = 2131231871;

    public static final int img_big_logo = 2131231872;

    public static final int img_cc_gold = 2131231873;

    public static final int img_cc_mastercard = 2131231874;

    public static final int img_cc_platinum = 2131231875;

    public static final int img_debit_maintenance = 2131231876;

    public static final int img_logo = 2131231877;

    public static final int img_logo_blue_small = 2131231878;

    public static final int img_logo_splash = 2131231879;

    public static final int img_placeholder = 2131231880;

    public static final int img_pro_bg = 2131231881;

    public static final int img_pro_circle = 2131231882;

    public static final int img_product_motion_not_found = 2131231883;

    public static final int img_transaction_fee_not_found = 2131231884;

    public static final int india = 2131231885;

    public static final int indonesia = 2131231886;

    public static final int info_today = 2131231887;

    public static final int installment_history_item = 2131231888;

    public static final int installment_tenure_item_background = 2131231889;

    public static final int iran = 2131231890;

    public static final int iraq = 2131231891;

    public static final int ireland = 2131231892;

    public static final int israel = 2131231893;

    public static final int italy = 2131231894;

    public static final int item_card_placeholder = 2131231895;

    public static final int iv_clock_confirm_deposit = 2131231896;

    public static final int jamaica = 2131231897;

    public static final int japan = 2131231898;

    public static final int jordan = 2131231899;

    public static final int k_vision_logo_small = 2131231900;

    /**
     * kartu_utama, kartu_utama1, kartu_utama2 and kartu_utama3 are consecutive (2131231902 to
     * 2131231905), so the numbered form n is kartu_utama + n for n from 1 to 3; kartu_doang sits
     * just before at 2131231901.
     */
    public static final int kartu_doang = 2131231901;

    public static final int kartu_utama = 2131231902;

    public static final int kartu_utama1 = 2131231903;

    public static final int kartu_utama2 = 2131231904;

    public static final int kartu_utama3 = 2131231905;

    public static final int kazakhstan = 2131231906;

    public static final int kenya = 2131231907;

    public static final int kosovo = 2131231908;

    public static final int kotak_scanner = 2131231909;

    public static final int ktp_camera_border = 2131231910;

    public static final int kuwait = 2131231911;

    public static final int kyrgyzstan = 2131231912;

    public static final int laos = 2131231913;

    public static final int latvia = 2131231914;

    public static final int launch_background = 2131231915;

    public static final int lebanon = 2131231916;

    public static final int lesotho = 2131231917;

    public static final int liberia = 2131231918;

    public static final int libya = 2131231919;

    public static final int liechtenstein = 2131231920;

    public static final int lifestyle_dashboard = 2131231921;

    public static final int line_divider = 2131231922;

    public static final int line_dotted = 2131231923;

    public static final int linestep_belum = 2131231924;

    public static final int linestep_sudah = 2131231925;

    public static final int link_aja_logo = 2131231926;

    public static final int lithuania = 2131231927;

    /**
     * Seven liveness_ names from 2131231928 to 2131231934; liveness_close_voice and
     * liveness_open_voice are three apart, separated by the two liveness_ic_ names that sort
     * between them.
     */
    public static final int liveness_close_voice = 2131231928;

    public static final int liveness_ic_icon_md_arrow_back = 2131231929;

    public static final int liveness_ic_mask = 2131231930;

    public static final int liveness_open_voice = 2131231931;

    public static final int liveness_selector_voice = 2131231932;

    public static final int liveness_shape_gradient_green = 2131231933;

    public static final int liveness_shape_right_timer = 2131231934;

    public static final int loading = 2131231935;

    public static final int login_failed = 2131231936;

    public static final int logo_card_less_indomaret_how_to = 2131231937;

    public static final int logo_empty_magnifier = 2131231938;

    public static final int logo_mnc_bank_gold = 2131231939;

    public static final int logo_mnc_univ = 2131231940;

    public static final int logo_new_standar_copy_4 = 2131231941;

    public static final int logo_success = 2131231942;

    public static final int logout = 2131231943;

    public static final int lupa_debit = 2131231944;

    public static final int lupa_kredit = 2131231945;

    public static final int lupa_luar = 2131231946;

    public static final int luxembourg = 2131231947;

    public static final int macedonia = 2131231948;

    public static final int madagascar = 2131231949;

    /**
     * main_coloumn (2131231950), maintanance (2131231951), maintanance_ss (2131231952) and
     * maintenance (2131231953) are four distinct values; the two spellings maintanance and
     * maintenance never compare equal and each must be read by its exact name.
     */
    public static final int main_coloumn = 2131231950;

    public static final int maintanance = 2131231951;

    public static final int maintanance_ss = 2131231952;

    public static final int maintenance = 2131231953;

    public static final int malawi = 2131231954;

    public static final int malaysia = 2131231955;

    public static final int maldives = 2131231956;

    public static final int mali = 2131231957;

    public static final int malta = 2131231958;

    public static final int marshall_islands = 2131231959;

    public static final int martinique = 2131231960;

    /**
     * Ten material_ names run from 2131231961 to 2131231970; the arrow variants left, next,
     * previous and right are in alphabetical order, not in any layout order.
     */
    public static final int material_cursor_drawable = 2131231961;

    public static final int material_ic_calendar_black_24dp = 2131231962;

    public static final int material_ic_clear_black_24dp = 2131231963;

    public static final int material_ic_edit_black_24dp = 2131231964;

    public static final int material_ic_keyboard_arrow_left_black_24dp = 2131231965;

    public static final int material_ic_keyboard_arrow_next_black_24dp = 2131231966;

    public static final int material_ic_keyboard_arrow_previous_black_24dp = 2131231967;

    public static final int material_ic_keyboard_arrow_right_black_24dp = 2131231968;

    public static final int material_ic_menu_arrow_down_black_24dp = 2131231969;

    public static final int material_ic_menu_arrow_up_black_24dp = 2131231970;

    public static final int mauritania = 2131231971;

    public static final int mauritius = 2131231972;

    /**
     * method_transfer_disabled (2131231973) and method_transfer_enabled (2131231974) are one
     * apart, disabled first by spelling.
     */
    public static final int method_transfer_disabled = 2131231973;

    public static final int method_transfer_enabled = 2131231974;

    public static final int mexico = 2131231975;

    public static final int mnc_logo_blue = 2131231976;

    public static final int moldova = 2131231977;

    public static final int monaco = 2131231978;

    public static final int mongolia = 2131231979;

    public static final int montenegro = 2131231980;

    public static final int montserrat = 2131231981;

    public static final int morocco = 2131231982;

    public static final int motion_funds_logo = 2131231983;

    public static final int motion_logo = 2131231984;

    public static final int motion_logo_new = 2131231985;

    public static final int motion_pay_logo = 2131231986;

    public static final int motion_pay_logo_full = 2131231987;

    public static final int motion_pay_logo_full_bigger = 2131231988;

    public static final int mozambique = 2131231989;

    public static final int mp_blue_logo = 2131231990;

    public static final int mp_oval_tnc = 2131231991;

    /**
     * Ten mtrl_ names span 2131231992 to 2131232001; mtrl_popupmenu_background_dark holds the
     * round 2131232000 only because it falls at position 1206.
     */
    public static final int mtrl_dialog_background = 2131231992;

    public static final int mtrl_dropdown_arrow = 2131231993;

    public static final int mtrl_ic_arrow_drop_down = 2131231994;

    public static final int mtrl_ic_arrow_drop_up = 2131231995;

    public static final int mtrl_ic_cancel = 2131231996;

    public static final int mtrl_ic_error = 2131231997;

    public static final int mtrl_navigation_bar_item_background = 2131231998;

    public static final int mtrl_popupmenu_background = 2131231999;

    public static final int mtrl_popupmenu_background_dark = 2131232000;

    public static final int mtrl_tabs_default_indicator = 2131232001;

    public static final int namibia = 2131232002;

    public static final int nauru = 2131232003;

    public static final int navbar = 2131232004;

    public static final int navigation_empty_icon = 2131232005;

    public static final int nepal = 2131232006;

    public static final int netherlands = 2131232007;

    /**
     * Seven new_ names from 2131232008 to 2131232014 come before new_zealand at 2131232015,
     * because the letters after "new_" in the others all precede "z".
     */
    public static final int new_background_debit_card = 2131232008;

    public static final int new_background_debit_card_detail = 2131232009;

    public static final int new_form_isi = 2131232010;

    public static final int new_selector_history = 2131232011;

    public static final int new_selector_home = 2131232012;

    public static final int new_selector_inbox = 2131232013;

    public static final int new_selector_profile = 2131232014;

    public static final int new_zealand = 2131232015;

    public static final int nicaragua = 2131232016;

    public static final int niger = 2131232017;

    public static final int nigeria = 2131232018;

    public static final int niue = 2131232019;

    public static final int no_internet = 2131232020;

    public static final int no_internet_ss = 2131232021;

    public static final int norfolk_island = 2131232022;

    public static final int north_korea = 2131232023;

    public static final int northern_mariana_islands = 2131232024;

    public static final int norway = 2131232025;

    /**
     * Twelve notification_ names run 2131232026 to 2131232037; notify_panel_notification_icon_bg
     * follows at 2131232038 because "f" precedes "i" at the fifth letter.
     */
    public static final int notification_action_background = 2131232026;

    public static final int notification_bg = 2131232027;

    public static final int notification_bg_low = 2131232028;

    public static final int notification_bg_low_normal = 2131232029;

    public static final int notification_bg_low_pressed = 2131232030;

    public static final int notification_bg_normal = 2131232031;

    public static final int notification_bg_normal_pressed = 2131232032;

    public static final int notification_icon_background = 2131232033;

    public static final int notification_template_icon_bg = 2131232034;

    public static final int notification_template_icon_low_bg = 2131232035;

    public static final int notification_tile_bg = 2131232036;

    public static final int notification_update = 2131232037;

    public static final int notify_panel_notification_icon_bg = 2131232038;

    public static final int oman = 2131232039;

    /**
     * The five open_mouse_ fields are consecutive, 2131232040 to 2131232044, so open_mouse_1 + 4
     * equals open_mouse_5 while no name is inserted among them.
     */
    public static final int open_mouse_1 = 2131232040;

    public static final int open_mouse_2 = 2131232041;

    public static final int open_mouse_3 = 2131232042;

    public static final int open_mouse_4 = 2131232043;

    public static final int open_mouse_5 = 2131232044;

    public static final int orange_pipe = 2131232045;

    public static final int otp_belum = 2131232046;

    public static final int otp_isi = 2131232047;

    public static final int oval_background_white = 2131232048;

    public static final int oval_border = 2131232049;

    public static final int ovo = 2131232050;

    public static final int ovo_logo = 2131232051;

    public static final int page_kosong = 2131232052;

    public static final int pakistan = 2131232053;

    public static final int palau = 2131232054;

    public static final int palestine = 2131232055;

    public static final int panama = 2131232056;

    public static final int papua_new_guinea = 2131232057;

    public static final int paraguay = 2131232058;

    public static final int pay_diselect = 2131232059;

    public static final int pay_select = 2131232060;

    public static final int payment = 2131232061;

    public static final int payment_fill = 2131232062;

    public static final int payment_inactive = 2131232063;

    public static final int pembelian_diselect = 2131232064;

    public static final int peru = 2131232065;

    public static final int philippines = 2131232066;

    public static final int pln_post_paid_logo = 2131232067;

    /**
     * png_berhasil, png_gagal, png_noconnect and png_notransaksi hold 2131232068 to 2131232071;
     * noconnect precedes notransaksi because "c" precedes "t".
     */
    public static final int png_berhasil = 2131232068;

    public static final int png_gagal = 2131232069;

    public static final int png_noconnect = 2131232070;

    public static final int png_notransaksi = 2131232071;

    public static final int poland = 2131232072;

    public static final int popup_besar = 2131232073;

    public static final int popup_fingerprint = 2131232074;

    public static final int portugal = 2131232075;

    public static final int produk_motion_dashboard = 2131232076;

    public static final int promosi = 2131232077;

    public static final int puerto_rico = 2131232078;

    public static final int qatar = 2131232079;

    /**
     * qr (2131232080), qr_inactive (2131232081) and qr_selected (2131232082) follow the
     * prefix-first rule; a state index of 0, 1 or 2 maps onto them only while they stay adjacent.
     */
    public static final int qr = 2131232080;

    public static final int qr_inactive = 2131232081;

    public static final int qr_selected = 2131232082;

    /**
     * radio_btn_selected, _new, unselected, _new hold 2131232083 to 2131232086, so each _new form
     * is one above its base, and selected and unselected of the same style are two apart.
     */
    public static final int radio_btn_selected = 2131232083;

    public static final int radio_btn_selected_new = 2131232084;

    public static final int radio_btn_unselected = 2131232085;

    public static final int radio_btn_unselected_new = 2131232086;

    /**
     * Eleven rect_ names (2131232087 to 2131232097) come before ten rectangle names (2131232098 to
     * 2131232107), because "_" (code 95) sorts before "a" (code 97) at the fifth character.
     */
    public static final int rect_copy = 2131232087;

    public static final int rect_nomor_telp = 2131232088;

    public static final int rect_onboard = 2131232089;

    public static final int rect_outline = 2131232090;

    public static final int rect_outline_2 = 2131232091;

    public static final int rect_round_bg = 2131232092;

    public static final int rect_round_bg_left = 2131232093;

    public static final int rect_round_bg_opacity = 2131232094;

    public static final int rect_round_bg_right = 2131232095;

    public static final int rect_search = 2131232096;

    public static final int rect_vkyc_queue = 2131232097;

    public static final int rectangle = 2131232098;

    public static final int rectangle_dob = 2131232099;

    public static final int rectangle_favorite_detail_item = 2131232100;

    public static final int rectangle_favorite_item = 2131232101;

    public static final int rectangle_grey_bg = 2131232102;

    public static final int rectangle_icon_small_shadow = 2131232103;

    public static final int rectangle_passcode = 2131232104;

    public static final int rectangle_pin = 2131232105;

    public static final int rectangle_time_interval = 2131232106;

    public static final int rectangle_time_interval_selected = 2131232107;

    public static final int regis_failed = 2131232108;

    public static final int regis_success = 2131232109;

    public static final int rekening_diselect = 2131232110;

    public static final int rekening_handphone_dashboard = 2131232111;

    public static final int rekening_select = 2131232112;

    public static final int republic_of_the_congo = 2131232113;

    public static final int romania = 2131232114;

    /**
     * Five round_rect_bg names (2131232115 to 2131232119) precede four rounded_dialog names
     * (2131232120 to 2131232123); "_" again sorts before "e" after "round".
     */
    public static final int round_rect_bg = 2131232115;

    public static final int round_rect_bg_selected = 2131232116;

    public static final int round_rect_bg_thin = 2131232117;

    public static final int round_rect_bg_thinner = 2131232118;

    public static final int round_rect_bg_thinner_10 = 2131232119;

    public static final int rounded_dialog = 2131232120;

    public static final int rounded_dialog_soft_white = 2131232121;

    public static final int rounded_dialog_white = 2131232122;

    public static final int rounded_dialog_white_12dp = 2131232123;

    public static final int russia = 2131232124;

    public static final int rwanda = 2131232125;

    public static final int saint_kitts_and_nevis = 2131232126;

    public static final int saint_vincent_and_the_grenadines = 2131232127;

    public static final int samoa = 2131232128;

    public static final int san_marino = 2131232129;

    public static final int saudi_arabia = 2131232130;

    /**
     * screen1 (2131232131) comes before the _intro screens, which run five, four, one, six, three,
     * two at 2131232132 to 2131232137; that is alphabetical order of the number words, so the
     * values do not follow the count one to six.
     */
    public static final int screen1 = 2131232131;

    public static final int screen_five_intro = 2131232132;

    public static final int screen_four_intro = 2131232133;

    public static final int screen_one_intro = 2131232134;

    public static final int screen_six_intro = 2131232135;

    public static final int screen_three_intro = 2131232136;

    public static final int screen_two_intro = 2131232137;

    public static final int search = 2131232138;

    public static final int search_input = 2131232139;

    public static final int secondary = 2131232140;

    public static final int see_balance_white = 2131232141;

    /**
     * select_atas, select_bawah, select_debit and select_kpa are consecutive (2131232142 to
     * 2131232145), and the five selector_ names follow at 2131232146 to 2131232150.
     */
    public static final int select_atas = 2131232142;

    public static final int select_bawah = 2131232143;

    public static final int select_debit = 2131232144;

    public static final int select_kpa = 2131232145;

    public static final int selector_history = 2131232146;

    public static final int selector_home = 2131232147;

    public static final int selector_notif = 2131232148;

    public static final int selector_profile = 2131232149;

    public static final int selector_rb_checked = 2131232150;

    public static final int self_service = 2131232151;

    public static final int selfie_camera_background_en = 2131232152;

    public static final int selfie_camera_background_id = 2131232153;

    public static final int senegal = 2131232154;

    public static final int serbia = 2131232155;

    public static final int seychelles = 2131232156;

    public static final int sheet_dialog = 2131232157;

    public static final int shopee = 2131232158;

    public static final int shopee_logo = 2131232159;

    public static final int sierra_leone = 2131232160;

    public static final int singapore = 2131232161;

    public static final int slovakia = 2131232162;

    public static final int slovenia = 2131232163;

    public static final int small_yellow_circle = 2131232164;

    public static final int solomon_islands = 2131232165;

    public static final int somalia = 2131232166;

    public static final int south_africa = 2131232167;

    public static final int south_korea = 2131232168;

    public static final int spain = 2131232169;

    public static final int split_bill_dashboard = 2131232170;

    public static final int spring_dot_background = 2131232171;

    public static final int spring_dot_stroke_background = 2131232172;

    public static final int sri_lanka = 2131232173;

    /**
     * The four ss_ names hold 2131232174 to 2131232177; their place before st_lucia (2131232178)
     * comes from "s" preceding "t" in the second letter.
     */
    public static final int ss_mnc = 2131232174;

    public static final int ss_ot = 2131232175;

    public static final int ss_registration = 2131232176;

    public static final int ss_usb_debugging = 2131232177;

    public static final int st_lucia = 2131232178;

    /**
     * step_belum (2131232179), step_ok (2131232180) and step_ok_1 (2131232181) sit together, while
     * linestep_belum and linestep_sudah (2131231924, 2131231925) are far away under their own
     * prefix.
     */
    public static final int step_belum = 2131232179;

    public static final int step_ok = 2131232180;

    public static final int step_ok_1 = 2131232181;

    /**
     * sub_coloumn_1 (2131232182) and sub_coloumn_3 (2131232183) are adjacent; the gap in the
     * suffix digits has no counterpart in the values, which differ by one.
     */
    public static final int sub_coloumn_1 = 2131232182;

    public static final int sub_coloumn_3 = 2131232183;

    public static final int sudan = 2131232184;

    public static final int sukubunga_diselect = 2131232185;

    public static final int sukubunga_select = 2131232186;

    public static final int suriname = 2131232187;

    public static final int sweden = 2131232188;

    public static final int switch_selector = 2131232189;

    public static final int switzerland = 2131232190;

    public static final int syria = 2131232191;

    /**
     * Five tab_ names from 2131232192 to 2131232196 mix tab_active and tab_unactive with
     * tab_button_active and tab_button_unactive; active and unactive forms are four apart for the
     * plain pair and one apart for the button pair.
     */
    public static final int tab_active = 2131232192;

    public static final int tab_background_color_selector = 2131232193;

    public static final int tab_button_active = 2131232194;

    public static final int tab_button_unactive = 2131232195;

    public static final int tab_unactive = 2131232196;

    public static final int taiwan = 2131232197;

    public static final int tajikistan = 2131232198;

    public static final int tanzania = 2131232199;

    public static final int taspen_progressbar = 2131232200;

    public static final int tdkada = 2131232201;

    /**
     * test_custom_background (2131232202) and test_level_drawable (2131232203) are ordinary
     * entries; nothing in the shown code treats them differently from any other field.
     */
    public static final int test_custom_background = 2131232202;

    public static final int test_level_drawable = 2131232203;

    public static final int thailand = 2131232204;

    public static final int the_bahamas = 2131232205;

    public static final int the_gambia = 2131232206;

    public static final int timeout = 2131232207;

    public static final int timeout_ss = 2131232208;

    /**
     * Four toggle_ names run 2131232209 to 2131232212, with toggle_active and toggle_unactive
     * three apart because the two toggle_radio_button names sort between them.
     */
    public static final int toggle_active = 2131232209;

    public static final int toggle_radio_button = 2131232210;

    public static final int toggle_radio_button_new = 2131232211;

    public static final int toggle_unactive = 2131232212;

    public static final int togo = 2131232213;

    public static final int tokelau = 2131232214;

    public static final int tonga = 2131232215;

    public static final int toolbar = 2131232216;

    public static final int tooltip_frame_dark = 2131232217;

    public static final int tooltip_frame_light = 2131232218;

    /**
     * Seven topup names from 2131232219 to 2131232225 and ten transfer names from 2131232226 to
     * 2131232235 each open with the bare word, then their _ forms in alphabetical order.
     */
    public static final int topup = 2131232219;

    public static final int topup_diselect = 2131232220;

    public static final int topup_ewallet = 2131232221;

    public static final int topup_fill = 2131232222;

    public static final int topup_inactive = 2131232223;

    public static final int topup_pay_dashboard = 2131232224;

    public static final int topup_select = 2131232225;

    public static final int transfer = 2131232226;

    public static final int transfer_dashboard = 2131232227;

    public static final int transfer_diselect = 2131232228;

    public static final int transfer_diselect_2 = 2131232229;

    public static final int transfer_diselect_bottom = 2131232230;

    public static final int transfer_fill = 2131232231;

    public static final int transfer_inactive = 2131232232;

    public static final int transfer_select = 2131232233;

    public static final int transfer_select_2 = 2131232234;

    public static final int transfer_select_bottom = 2131232235;

    public static final int trinidad_and_tobago = 2131232236;

    public static final int tunisia = 2131232237;

    public static final int turkey = 2131232238;

    public static final int turkmenistan = 2131232239;

    public static final int turks_and_caicos_islands = 2131232240;

    /**
     * The four turn_head_ fields are consecutive (2131232241 to 2131232244), like blink_ and
     * open_mouse_; together the three frame runs hold 13 values in three separate ranges.
     */
    public static final int turn_head_1 = 2131232241;

    public static final int turn_head_2 = 2131232242;

    public static final int turn_head_3 = 2131232243;

    public static final int turn_head_4 = 2131232244;

    public static final int uganda = 2131232245;

    public static final int ukraine = 2131232246;

    public static final int united_arab_emirates = 2131232247;

    public static final int united_kingdom = 2131232248;

    public static final int united_states_of_america = 2131232249;

    public static final int uruguay = 2131232250;

    public static final int us_virgin_islands = 2131232251;

    public static final int uzbekistan = 2131232252;

    public static final int vanuatu = 2131232253;

    public static final int vatican_city = 2131232254;

    public static final int venezuela = 2131232255;

    public static final int vietnam = 2131232256;

    /**
     * voucher (2131232257), voucher1 (2131232258) and voucher3 (2131232259) are consecutive, so
     * the digit in a name cannot be recovered by subtracting voucher's value: voucher3 is voucher
     * + 2.
     */
    public static final int voucher = 2131232257;

    public static final int voucher1 = 2131232258;

    public static final int voucher3 = 2131232259;

    /**
     * worm_dot_background (2131232260) and worm_dot_stroke_background (2131232261) mirror
     * spring_dot_background and spring_dot_stroke_background (2131232171, 2131232172), 89 values
     * apart.
     */
    public static final int worm_dot_background = 2131232260;

    public static final int worm_dot_stroke_background = 2131232261;

    public static final int yemen = 2131232262;

    public static final int zambia = 2131232263;

    /**
     * Highest value, at position 1470 (2131230794 + 1470). Above it, int still has room for
     * 2147483647 - 2131232264 = 16251383 more consecutive values before a literal would exceed the
     * type's range and fail to compile.
     */
    public static final int zimbabwe = 2131232264;
}
