package com.dorderia.mbp;

/**
 * Holds the integer IDs of the app's dimension resources. The values are lookup keys, not sizes.
 * Each uses package byte 0x7f and type byte 0x09, followed by a 16-bit entry index. For example,
 * 0x7f09000f is entry 15. Resolve an ID with the Resources method that fits the use. getDimension
 * returns the scaled float. getDimensionPixelOffset truncates to an int. getDimensionPixelSize
 * rounds to an int and gives at least 1 pixel for any nonzero size. Choosing the wrong one can
 * shift a layout by a pixel. Each number must match the entry stored under the same name in the
 * packaged resource table. Otherwise the lookup throws Resources.NotFoundException or returns a
 * different size. The fields are static final int constants, so Java inlines them into every
 * referencing class, and a changed value reaches callers only after those callers are recompiled.
 */
public final class R$dimen {
    public static final int abc_action_bar_default_height_material = 0x7f090001;
    public static final int abc_action_bar_default_padding_material = 0x7f090002;
    public static final int abc_action_bar_progress_bar_size = 0x7f090003;
    public static final int abc_text_size_subtitle_material_toolbar = 0x7f090004;
    public static final int abc_text_size_title_material_toolbar = 0x7f090005;
    public static final int abc_config_prefDialogWidth = 0x7f090006;
    public static final int abc_search_view_text_min_width = 0x7f090007;
    public static final int actionbar_icon_size = 0x7f09000c;
    public static final int actionbar_tab_font = 0x7f09000d;
    public static final int actionbar_title_font = 0x7f09000e;
    /**
     * The number in a card_ name is not this field's value, and it is not a resolved size. The ID
     * here is 0x7f09000f, which is entry 15. Any pixel size comes only from the resource table at
     * lookup time.
     */
    public static final int card_133px = 0x7f09000f;
    public static final int card_165px = 0x7f090010;
    public static final int card_190px = 0x7f090011;
    public static final int card_220px = 0x7f090012;
    public static final int card_235px = 0x7f090013;
    public static final int card_280px = 0x7f090014;
    public static final int card_350px = 0x7f090015;
    public static final int card_450px = 0x7f090016;
    public static final int card_480px = 0x7f090017;
    public static final int card_600px = 0x7f090018;
    public static final int card_700px = 0x7f090019;
    public static final int category_fragment_item_next_icon_padding_right = 0x7f09001a;
    public static final int category_fragment_item_next_icon_width = 0x7f09001b;
    public static final int category_fragment_item_text_font = 0x7f09001c;
    public static final int category_fragment_item_thumbnail_size = 0x7f09001d;
    /**
     * Entry index 0x0000, the lowest in the type, sits in the middle of the list. The fields are
     * not sorted by ID, so their position says nothing about their number.
     */
    public static final int com_facebook_picker_divider_width = 0x7f090000;
    public static final int common_detail_fragment_item_desc_font = 0x7f09001e;
    public static final int common_detail_fragment_item_desc_line_extra_height = 0x7f09001f;
    public static final int common_detail_fragment_padding = 0x7f090020;
    public static final int detail_fragment_add_padding_right = 0x7f090021;
    public static final int detail_fragment_address_email_height = 0x7f090022;
    public static final int detail_fragment_address_email_label_width = 0x7f090023;
    public static final int detail_fragment_desc_padding_left_right = 0x7f090024;
    public static final int detail_fragment_icon_padding_top = 0x7f090025;
    public static final int detail_fragment_info_font = 0x7f090026;
    public static final int detail_fragment_info_icon_size = 0x7f090027;
    public static final int detail_fragment_item_top = 0x7f090028;
    public static final int detail_fragment_phone_website_padding_left_right = 0x7f090029;
    public static final int detail_fragment_share_padding_left = 0x7f09002a;
    public static final int detail_fragment_title_font = 0x7f09002b;
    public static final int detail_fragment_title_padding_left_right = 0x7f09002c;
    /**
     * The four dialog_fixed_ entries take indices 0x0008 to 0x000b. That places them just before
     * actionbar_icon_size at 0x000c, even though they are declared much later.
     */
    public static final int dialog_fixed_height_major = 0x7f090008;
    public static final int dialog_fixed_height_minor = 0x7f090009;
    public static final int dialog_fixed_width_major = 0x7f09000a;
    public static final int dialog_fixed_width_minor = 0x7f09000b;
    public static final int drawer_menu_banner_height = 0x7f09002d;
    public static final int drawer_menu_header_height = 0x7f09002e;
    public static final int drawer_menu_item_card_title_font = 0x7f09002f;
    public static final int drawer_menu_item_card_title_padding_top = 0x7f090030;
    public static final int drawer_menu_item_height = 0x7f090031;
    public static final int drawer_menu_item_padding = 0x7f090032;
    public static final int drawer_menu_item_title_padding_left_right = 0x7f090033;
    public static final int drawer_width = 0x7f090034;
    public static final int list_fragment_item_desc_font = 0x7f090035;
    public static final int list_fragment_item_next_icon_padding_right = 0x7f090036;
    public static final int list_fragment_item_next_icon_width = 0x7f090037;
    public static final int list_fragment_item_thumbnail_paddingRight = 0x7f090038;
    public static final int list_fragment_item_thumbnail_size = 0x7f090039;
    public static final int list_fragment_item_title_font = 0x7f09003a;
    public static final int list_fragment_item_top = 0x7f09003b;
    public static final int menu_fragment_menu_body_title_font = 0x7f09003c;
    public static final int menu_fragment_menu_body_title_width = 0x7f09003d;
    public static final int menu_fragment_menu_item_icon_size = 0x7f09003e;
    public static final int menu_fragment_menu_item_text_font = 0x7f09003f;
    public static final int news_detail_fragment_footer_font = 0x7f090040;
    public static final int news_detail_fragment_footer_height = 0x7f090041;
    public static final int news_detail_fragment_item_date_font = 0x7f090042;
    public static final int news_detail_fragment_item_date_indicator_size = 0x7f090043;
    public static final int news_detail_fragment_item_drawable_padding_right = 0x7f090044;
    public static final int news_detail_fragment_item_padding_left_right = 0x7f090045;
    public static final int news_detail_fragment_item_title_desc_padding_top = 0x7f090046;
    public static final int news_detail_fragment_item_title_font = 0x7f090047;
    public static final int news_fragment_item_date_font = 0x7f090048;
    public static final int news_fragment_item_date_padding_left = 0x7f090049;
    public static final int news_fragment_item_padding_top = 0x7f09004a;
    public static final int news_fragment_item_thumbnail_size = 0x7f09004b;
    public static final int news_fragment_item_title_font = 0x7f09004c;
    public static final int news_fragment_item_title_line_extra_height = 0x7f09004d;
    public static final int shop_fragment_detail_padding_left_right = 0x7f09004e;
    public static final int shop_fragment_list_item_addr_font = 0x7f09004f;
    public static final int shop_fragment_list_item_addr_line_extra_height = 0x7f090050;
    public static final int shop_fragment_list_item_mini_icon_padding_right = 0x7f090051;
    public static final int shop_fragment_list_item_mini_icon_size = 0x7f090052;
    public static final int shop_fragment_list_item_next_icon_size = 0x7f090053;
    public static final int shop_fragment_list_item_next_width = 0x7f090054;
    public static final int shop_fragment_list_item_other_font = 0x7f090055;
    public static final int shop_fragment_list_item_padding_left = 0x7f090056;
    public static final int shop_fragment_list_item_padding_top = 0x7f090057;
    public static final int shop_fragment_list_item_title_font = 0x7f090058;
    public static final int shop_fragment_pagertitlestrip_font = 0x7f090059;
    public static final int shop_fragment_pagertitlestrip_padding = 0x7f09005a;
    /**
     * Numbering jumps here from 0x005a to 0x0081. Indices 0x005b to 0x0080 belong to card_ entries
     * and one mr_ entry declared further down.
     */
    public static final int abc_action_bar_icon_vertical_padding_material = 0x7f090081;
    public static final int abc_action_bar_stacked_max_height = 0x7f090082;
    public static final int abc_action_bar_stacked_tab_max_width = 0x7f090083;
    public static final int abc_action_bar_subtitle_bottom_margin_material = 0x7f090084;
    public static final int abc_action_bar_subtitle_top_margin_material = 0x7f090085;
    public static final int abc_action_button_min_height_material = 0x7f090086;
    public static final int abc_action_button_min_width_material = 0x7f090087;
    public static final int abc_action_button_min_width_overflow_material = 0x7f090088;
    public static final int abc_button_inset_horizontal_material = 0x7f090089;
    public static final int abc_button_inset_vertical_material = 0x7f09008a;
    public static final int abc_button_padding_horizontal_material = 0x7f09008b;
    public static final int abc_button_padding_vertical_material = 0x7f09008c;
    public static final int abc_control_corner_material = 0x7f09008d;
    public static final int abc_control_inset_material = 0x7f09008e;
    public static final int abc_control_padding_material = 0x7f09008f;
    public static final int abc_dropdownitem_icon_width = 0x7f090090;
    public static final int abc_dropdownitem_text_padding_left = 0x7f090091;
    public static final int abc_dropdownitem_text_padding_right = 0x7f090092;
    public static final int abc_panel_menu_list_width = 0x7f090093;
    public static final int abc_search_view_preferred_width = 0x7f090094;
    public static final int abc_text_size_body_1_material = 0x7f090095;
    public static final int abc_text_size_body_2_material = 0x7f090096;
    public static final int abc_text_size_button_material = 0x7f090097;
    public static final int abc_text_size_caption_material = 0x7f090098;
    public static final int abc_text_size_display_1_material = 0x7f090099;
    public static final int abc_text_size_display_2_material = 0x7f09009a;
    public static final int abc_text_size_display_3_material = 0x7f09009b;
    public static final int abc_text_size_display_4_material = 0x7f09009c;
    public static final int abc_text_size_headline_material = 0x7f09009d;
    public static final int abc_text_size_large_material = 0x7f09009e;
    public static final int abc_text_size_medium_material = 0x7f09009f;
    public static final int abc_text_size_menu_material = 0x7f0900a0;
    public static final int abc_text_size_small_material = 0x7f0900a1;
    public static final int abc_text_size_subhead_material = 0x7f0900a2;
    public static final int abc_text_size_title_material = 0x7f0900a3;
    /**
     * The card_ names are ordered as text, not as numbers, so card_116px follows card_10px. The
     * IDs run 0x005b upward in that same text order. The exceptions are card_2px and card_72px,
     * which sit in the 0x00a4 range.
     */
    public static final int card_10px = 0x7f09005b;
    public static final int card_116px = 0x7f09005c;
    public static final int card_12px = 0x7f09005d;
    public static final int card_135px = 0x7f09005e;
    public static final int card_14px = 0x7f09005f;
    public static final int card_16px = 0x7f090060;
    public static final int card_180px = 0x7f090061;
    public static final int card_18px = 0x7f090062;
    public static final int card_19px = 0x7f090063;
    public static final int card_20px = 0x7f090064;
    public static final int card_22px = 0x7f090065;
    public static final int card_28px = 0x7f090066;
    /**
     * This is entry 0x00a4, which is 164. It stands out from the 0x0060 to 0x0075 run of its
     * neighbours, so do not infer any card_ ID from the field next to it.
     */
    public static final int card_2px = 0x7f0900a4;
    public static final int card_30px = 0x7f090067;
    public static final int card_34px = 0x7f090068;
    public static final int card_362px = 0x7f090069;
    public static final int card_366px = 0x7f09006a;
    public static final int card_375px = 0x7f09006b;
    public static final int card_396px = 0x7f09006c;
    public static final int card_3px = 0x7f09006d;
    public static final int card_420px = 0x7f09006e;
    public static final int card_42px = 0x7f09006f;
    public static final int card_47px = 0x7f090070;
    public static final int card_52px = 0x7f090071;
    public static final int card_5px = 0x7f090072;
    public static final int card_6px = 0x7f090073;
    public static final int card_72px = 0x7f0900a5;
    public static final int card_8px = 0x7f090074;
    public static final int card_90px = 0x7f090075;
    public static final int card_9px = 0x7f090076;
    public static final int card_fragment_card_company_name_font = 0x7f090077;
    public static final int card_fragment_card_forgot_password_font = 0x7f090078;
    public static final int card_fragment_card_info_points_font = 0x7f090079;
    public static final int card_fragment_card_info_points_label_font = 0x7f09007a;
    public static final int card_fragment_card_info_username_font = 0x7f09007b;
    public static final int card_fragment_card_input_font = 0x7f09007c;
    public static final int card_fragment_card_number_font = 0x7f09007d;
    public static final int card_fragment_card_sign_in_font = 0x7f09007e;
    public static final int card_fragment_card_type_font = 0x7f09007f;
    public static final int circlepageindicator_detail_height = 0x7f0900a6;
    public static final int circlepageindicator_detail_radius = 0x7f0900a7;
    public static final int circlepageindicator_detail_stroke_width = 0x7f0900a8;
    public static final int circlepageindicator_detail_width = 0x7f0900a9;
    public static final int circlepageindicator_menu_padding = 0x7f0900aa;
    public static final int circlepageindicator_padding = 0x7f0900ab;
    public static final int com_facebook_loginview_compound_drawable_padding = 0x7f0900ac;
    public static final int com_facebook_loginview_padding_bottom = 0x7f0900ad;
    public static final int com_facebook_loginview_padding_left = 0x7f0900ae;
    public static final int com_facebook_loginview_padding_right = 0x7f0900af;
    public static final int com_facebook_loginview_padding_top = 0x7f0900b0;
    public static final int com_facebook_loginview_text_size = 0x7f0900b1;
    public static final int com_facebook_picker_place_image_size = 0x7f0900b2;
    public static final int com_facebook_profilepictureview_preset_size_large = 0x7f0900b3;
    public static final int com_facebook_profilepictureview_preset_size_normal = 0x7f0900b4;
    public static final int com_facebook_profilepictureview_preset_size_small = 0x7f0900b5;
    public static final int com_facebook_usersettingsfragment_profile_picture_height = 0x7f0900b6;
    public static final int com_facebook_usersettingsfragment_profile_picture_width = 0x7f0900b7;
    public static final int default_circle_indicator_radius = 0x7f0900b8;
    public static final int default_circle_indicator_stroke_width = 0x7f0900b9;
    public static final int default_line_indicator_gap_width = 0x7f0900ba;
    public static final int default_line_indicator_line_width = 0x7f0900bb;
    public static final int default_line_indicator_stroke_width = 0x7f0900bc;
    public static final int default_title_indicator_clip_padding = 0x7f0900bd;
    public static final int default_title_indicator_footer_indicator_height = 0x7f0900be;
    public static final int default_title_indicator_footer_indicator_underline_padding = 0x7f0900bf;
    public static final int default_title_indicator_footer_line_height = 0x7f0900c0;
    public static final int default_title_indicator_footer_padding = 0x7f0900c1;
    public static final int default_title_indicator_text_size = 0x7f0900c2;
    public static final int default_title_indicator_title_padding = 0x7f0900c3;
    public static final int default_title_indicator_top_padding = 0x7f0900c4;
    /**
     * This name lives under the dimen type, byte 0x09, so only a dimension accessor can read it.
     * Resources.getColor or getInteger on this ID fails the type check.
     */
    public static final int disabled_alpha_material_dark = 0x7f0900c5;
    public static final int disabled_alpha_material_light = 0x7f0900c6;
    public static final int disclaimer_dialog_button_font = 0x7f0900c7;
    public static final int disclaimer_dialog_button_padding_left = 0x7f0900c8;
    public static final int disclaimer_dialog_padding = 0x7f0900c9;
    public static final int disclaimer_dialog_title_font = 0x7f0900ca;
    public static final int drawer_menu_item_title_padding_left_right_t = 0x7f0900cb;
    /**
     * Entry 0x0080 fills the gap between card_fragment_card_type_font at 0x007f and
     * abc_action_bar_icon_vertical_padding_material at 0x0081.
     */
    public static final int mr_media_route_controller_art_max_height = 0x7f090080;
    public static final int ui_editview_item_line_padding_top = 0x7f0900cc;
    public static final int ui_editview_item_title_text_size = 0x7f0900cd;
    public static final int ui_editview_item_value_text_size = 0x7f0900ce;
    /**
     * This is the highest index, 0x00cf, which is 207. Counting from 0x0000, that gives 208 slots,
     * the same as the 208 fields declared. Each index must be tied to a single name, or two names
     * would resolve to one size.
     */
    public static final int ui_single_item_padding = 0x7f0900cf;
}
