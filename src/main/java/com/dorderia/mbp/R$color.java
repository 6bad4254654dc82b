package com.dorderia.mbp;

/**
 * Holds the integer IDs of the app's color resources. Each value is a lookup key, not a color.
 * Each ID is laid out as 0xPPTTEEEE: package byte 0x7f, type byte 0x0d for every color here, and a
 * 16-bit entry index. For example, 0x7f0d0080 is entry 0x0080, which is 128. Every ID must match
 * the entry that the packaged resource table holds under the same name. If a number changes on
 * only one side, the lookup throws Resources.NotFoundException or returns a different color. The
 * fields are static final int constants, so Java copies their values into every class that reads
 * them. Changing a value here has no effect on callers until those callers are recompiled.
 */
public final class R$color {
    /**
     * The order of declarations has no effect on lookups. These first entries sit at 0x0080 and
     * above, while the next field holds index 0x0000.
     */
    public static final int abc_background_cache_hint_selector_material_dark = 0x7f0d0080;
    public static final int abc_background_cache_hint_selector_material_light = 0x7f0d0081;
    /**
     * This is the lowest entry index in the type, 0x0000. The fields are not sorted by ID, so
     * neither the first nor the last line marks the ends of the range.
     */
    public static final int abc_input_method_navigation_guard = 0x7f0d0000;
    public static final int abc_primary_text_disable_only_material_dark = 0x7f0d0082;
    public static final int abc_primary_text_disable_only_material_light = 0x7f0d0083;
    public static final int abc_primary_text_material_dark = 0x7f0d0084;
    public static final int abc_primary_text_material_light = 0x7f0d0085;
    public static final int abc_search_url_text = 0x7f0d0086;
    public static final int abc_search_url_text_normal = 0x7f0d0001;
    public static final int abc_search_url_text_pressed = 0x7f0d0002;
    public static final int abc_search_url_text_selected = 0x7f0d0003;
    public static final int abc_secondary_text_material_dark = 0x7f0d0087;
    public static final int abc_secondary_text_material_light = 0x7f0d0088;
    public static final int accent_material_dark = 0x7f0d0004;
    public static final int accent_material_light = 0x7f0d0005;
    public static final int actionbar_default_bg_color = 0x7f0d0006;
    public static final int actionbar_mywish_bg_color = 0x7f0d0007;
    public static final int actionbar_news_bg_color = 0x7f0d0008;
    public static final int actionbar_product_bg_color = 0x7f0d0009;
    public static final int actionbar_product_bg_disable_color = 0x7f0d000a;
    public static final int actionbar_shop_bg_color = 0x7f0d000b;
    public static final int background_floating_material_dark = 0x7f0d000c;
    public static final int background_floating_material_light = 0x7f0d000d;
    public static final int background_material_dark = 0x7f0d000e;
    public static final int background_material_light = 0x7f0d000f;
    public static final int black_color = 0x7f0d0010;
    public static final int border_color = 0x7f0d0011;
    public static final int bright_foreground_disabled_material_dark = 0x7f0d0012;
    public static final int bright_foreground_disabled_material_light = 0x7f0d0013;
    public static final int bright_foreground_inverse_material_dark = 0x7f0d0014;
    public static final int bright_foreground_inverse_material_light = 0x7f0d0015;
    public static final int bright_foreground_material_dark = 0x7f0d0016;
    public static final int bright_foreground_material_light = 0x7f0d0017;
    public static final int button_material_dark = 0x7f0d0018;
    public static final int button_material_light = 0x7f0d0019;
    public static final int card_common_color = 0x7f0d001a;
    public static final int card_common_selected_color = 0x7f0d001b;
    public static final int card_forgot_password_text_color = 0x7f0d001c;
    public static final int card_input_text_color = 0x7f0d001d;
    public static final int card_link_color = 0x7f0d001e;
    public static final int category_item_text_color = 0x7f0d001f;
    public static final int com_facebook_blue = 0x7f0d0020;
    public static final int com_facebook_loginview_text_color = 0x7f0d0021;
    public static final int com_facebook_picker_search_bar_background = 0x7f0d0022;
    public static final int com_facebook_picker_search_bar_text = 0x7f0d0023;
    public static final int com_facebook_usersettingsfragment_connected_shadow_color = 0x7f0d0024;
    public static final int com_facebook_usersettingsfragment_connected_text_color = 0x7f0d0025;
    public static final int com_facebook_usersettingsfragment_not_connected_text_color = 0x7f0d0026;
    public static final int common_action_bar_splitter = 0x7f0d0027;
    public static final int common_signin_btn_dark_text_default = 0x7f0d0028;
    public static final int common_signin_btn_dark_text_disabled = 0x7f0d0029;
    public static final int common_signin_btn_dark_text_focused = 0x7f0d002a;
    public static final int common_signin_btn_dark_text_pressed = 0x7f0d002b;
    public static final int common_signin_btn_default_background = 0x7f0d002c;
    public static final int common_signin_btn_light_text_default = 0x7f0d002d;
    public static final int common_signin_btn_light_text_disabled = 0x7f0d002e;
    public static final int common_signin_btn_light_text_focused = 0x7f0d002f;
    public static final int common_signin_btn_light_text_pressed = 0x7f0d0030;
    public static final int default_circle_indicator_fill_color = 0x7f0d0031;
    public static final int default_circle_indicator_page_color = 0x7f0d0032;
    public static final int default_circle_indicator_stroke_color = 0x7f0d0033;
    public static final int default_line_indicator_selected_color = 0x7f0d0034;
    public static final int default_line_indicator_unselected_color = 0x7f0d0035;
    public static final int default_title_indicator_footer_color = 0x7f0d0036;
    public static final int default_title_indicator_selected_color = 0x7f0d0037;
    public static final int default_title_indicator_text_color = 0x7f0d0038;
    public static final int default_underline_indicator_selected_color = 0x7f0d0039;
    public static final int detail_desc_color = 0x7f0d003a;
    public static final int detail_info_color = 0x7f0d003b;
    public static final int detail_title_color = 0x7f0d003c;
    public static final int dim_foreground_disabled_material_dark = 0x7f0d003d;
    public static final int dim_foreground_disabled_material_light = 0x7f0d003e;
    public static final int dim_foreground_material_dark = 0x7f0d003f;
    public static final int dim_foreground_material_light = 0x7f0d0040;
    public static final int forgot_password_pressed_color = 0x7f0d0041;
    public static final int highlighted_text_material_dark = 0x7f0d0042;
    public static final int highlighted_text_material_light = 0x7f0d0043;
    public static final int hint_foreground_material_dark = 0x7f0d0044;
    public static final int hint_foreground_material_light = 0x7f0d0045;
    public static final int image_bg = 0x7f0d0046;
    public static final int indicator_bg_color = 0x7f0d0047;
    public static final int link_text_material_dark = 0x7f0d0048;
    public static final int link_text_material_light = 0x7f0d0049;
    public static final int ltgray_color = 0x7f0d004a;
    public static final int material_blue_grey_800 = 0x7f0d004b;
    public static final int material_blue_grey_900 = 0x7f0d004c;
    public static final int material_blue_grey_950 = 0x7f0d004d;
    public static final int material_deep_teal_200 = 0x7f0d004e;
    public static final int material_deep_teal_500 = 0x7f0d004f;
    public static final int menu_indicator_color = 0x7f0d0050;
    public static final int menu_item_color = 0x7f0d0051;
    public static final int menu_item_text_color = 0x7f0d0052;
    public static final int news_detail_date_color = 0x7f0d0053;
    public static final int pdf_nav_bg_color = 0x7f0d0054;
    public static final int policy_item_title_color = 0x7f0d0055;
    public static final int primary_dark_material_dark = 0x7f0d0056;
    public static final int primary_dark_material_light = 0x7f0d0057;
    public static final int primary_material_dark = 0x7f0d0058;
    public static final int primary_material_light = 0x7f0d0059;
    public static final int primary_text_default_material_dark = 0x7f0d005a;
    public static final int primary_text_default_material_light = 0x7f0d005b;
    public static final int primary_text_disabled_material_dark = 0x7f0d005c;
    public static final int primary_text_disabled_material_light = 0x7f0d005d;
    public static final int product_buyitnow_color = 0x7f0d005e;
    public static final int product_buyitnow_disabled_color = 0x7f0d005f;
    public static final int ripple_material_dark = 0x7f0d0060;
    public static final int ripple_material_light = 0x7f0d0061;
    public static final int secondary_text_default_material_dark = 0x7f0d0062;
    public static final int secondary_text_default_material_light = 0x7f0d0063;
    public static final int secondary_text_disabled_material_dark = 0x7f0d0064;
    public static final int secondary_text_disabled_material_light = 0x7f0d0065;
    public static final int shop_item_color = 0x7f0d0066;
    public static final int switch_thumb_normal_material_dark = 0x7f0d0067;
    public static final int switch_thumb_normal_material_light = 0x7f0d0068;
    /**
     * This is an ID, not the ARGB value 0. If it is passed straight to a method that expects a
     * color int, 0x7f0d0069 is drawn as alpha 0x7f, roughly half opaque. Pass it through
     * Resources.getColor or ContextCompat.getColor first.
     */
    public static final int transparent = 0x7f0d0069;
    public static final int vpi__background_holo_dark = 0x7f0d006a;
    public static final int vpi__background_holo_light = 0x7f0d006b;
    public static final int vpi__bright_foreground_disabled_holo_dark = 0x7f0d006c;
    public static final int vpi__bright_foreground_disabled_holo_light = 0x7f0d006d;
    public static final int vpi__bright_foreground_holo_dark = 0x7f0d006e;
    public static final int vpi__bright_foreground_holo_light = 0x7f0d006f;
    public static final int vpi__bright_foreground_inverse_holo_dark = 0x7f0d0070;
    public static final int vpi__bright_foreground_inverse_holo_light = 0x7f0d0071;
    public static final int wallet_bright_foreground_disabled_holo_light = 0x7f0d0072;
    public static final int wallet_bright_foreground_holo_dark = 0x7f0d0073;
    public static final int wallet_bright_foreground_holo_light = 0x7f0d0074;
    public static final int wallet_dim_foreground_disabled_holo_dark = 0x7f0d0075;
    public static final int wallet_dim_foreground_holo_dark = 0x7f0d0076;
    public static final int wallet_dim_foreground_inverse_disabled_holo_dark = 0x7f0d0077;
    public static final int wallet_dim_foreground_inverse_holo_dark = 0x7f0d0078;
    public static final int wallet_highlighted_text_holo_dark = 0x7f0d0079;
    public static final int wallet_highlighted_text_holo_light = 0x7f0d007a;
    public static final int wallet_hint_foreground_holo_dark = 0x7f0d007b;
    public static final int wallet_hint_foreground_holo_light = 0x7f0d007c;
    public static final int wallet_holo_blue_light = 0x7f0d007d;
    public static final int wallet_link_text_light = 0x7f0d007e;
    /**
     * Like every field here, this must be resolved to a color before any painting call. The ID
     * itself has no relation to the color's channels.
     */
    public static final int white_color = 0x7f0d007f;
    /**
     * Numbering resumes at 0x0089 here, after white_color at 0x007f. Indices 0x0080 to 0x0088 were
     * given out at the top of the class.
     */
    public static final int common_signin_btn_text_dark = 0x7f0d0089;
    public static final int common_signin_btn_text_light = 0x7f0d008a;
    public static final int vpi__dark_theme = 0x7f0d008b;
    public static final int vpi__light_theme = 0x7f0d008c;
    public static final int wallet_primary_text_holo_light = 0x7f0d008d;
    /**
     * This is the highest index, 0x008e. With the lowest at 0x0000, the range has 143 slots, which
     * is the same as the number of fields. Two names sharing one index would resolve to the same
     * color.
     */
    public static final int wallet_secondary_text_holo_dark = 0x7f0d008e;
}
