/*
 * Maps 403 names to fixed int values in a final holder class with no methods, so callers read the
 * values directly as static fields. The values rise by one from each field to the next, from
 * 2130903040 at the first entry to 2130903442 at the last, so no two names share a value. Most
 * fields are compile-time constants, which the Java compiler copies into every class that reads
 * them. main and resumable are instead blank finals assigned in the static initializer at the
 * bottom. Reads of those two therefore go through this class at run time and first trigger its
 * initialization.
 */
package com.qiniu;

public final class LayoutIds {
	/**
	 * First and lowest value in the table. Every later field holds this value plus its distance
	 * below this entry, so adding 402 gives 2130903442, the value of the last field.
	 */
	public static final int about = 2130903040;
	public static final int actionbar = 2130903041;
	/**
	 * Because this value is a compile-time constant, any class that reads it gets a copy at its
	 * own compile time. Changing the number here leaves already-compiled readers holding the old
	 * value until they are recompiled too.
	 */
	public static final int actionbar_item = 2130903042;
	public static final int activity_poisearch = 2130903043;
	public static final int activity_singlepane_empty = 2130903044;
	public static final int app_download_notification = 2130903045;
	public static final int backup_bang = 2130903046;
	/**
	 * bang takes 2130903047 and the three bang_details entries take the next values. A name that
	 * is a prefix of another sits directly before it, and its value follows that placement.
	 */
	public static final int bang = 2130903047;
	public static final int bang_details = 2130903048;
	public static final int bang_details_default = 2130903049;
	public static final int bang_details_position = 2130903050;
	public static final int bang_head = 2130903051;
	public static final int bang_pic_water_fall = 2130903052;
	public static final int bang_pic_waterfallitem = 2130903053;
	public static final int banner_ads_gallery_item = 2130903054;
	/**
	 * black_list at 2130903055 and black_list_item at 2130903056 are separate entries one apart.
	 * Code that tells them apart by value relies on every value in the class staying distinct.
	 */
	public static final int black_list = 2130903055;
	public static final int black_list_item = 2130903056;
	public static final int block_user = 2130903057;
	public static final int calendar_item = 2130903058;
	public static final int calendar_wall_item_lv = 2130903059;
	public static final int change_password = 2130903060;
	public static final int choose_groupchat_scale = 2130903061;
	public static final int choose_groupchat_setting = 2130903062;
	public static final int choose_groupchat_zhuangtai = 2130903063;
	/**
	 * Worked check of the offset rule: 2130903064 - 2130903040 = 24. This entry is the
	 * twenty-fifth field, which is index 24 when the first entry counts as index 0.
	 */
	public static final int confirmation_list_lv_items = 2130903064;
	public static final int confirmpassword = 2130903065;
	public static final int custom_input = 2130903066;
	public static final int custom_text_view = 2130903067;
	public static final int customer_dialog_editor_view = 2130903068;
	public static final int da_ren_tui_jian = 2130903069;
	public static final int da_ren_tui_jian_list_item = 2130903070;
	public static final int daily_jinghua_list_item_bottom = 2130903071;
	public static final int daily_jinghua_list_item_date = 2130903072;
	public static final int daily_jinghua_list_item_mid = 2130903073;
	public static final int daily_jinghua_list_item_top = 2130903074;
	/**
	 * Index 35 from the first entry, since 2130903075 - 2130903040 = 35. An entry placed between
	 * existing ones would push every later value up by one to keep the run unbroken.
	 */
	public static final int date_activity = 2130903075;
	public static final int delete_topic = 2130903076;
	public static final int dialog_navigation_show = 2130903077;
	public static final int dialog_set_admin = 2130903078;
	public static final int dir_gridview = 2130903079;
	public static final int dir_head = 2130903080;
	public static final int dir_item = 2130903081;
	public static final int dir_list = 2130903082;
	public static final int dir_more = 2130903083;
	public static final int download_and_view_image = 2130903084;
	public static final int download_sms_pic = 2130903085;
	public static final int duo_ge_bao_bao_list_item = 2130903086;
	public static final int duo_ge_bao_bao_register_details = 2130903087;
	/**
	 * emoji, emoji_item and emoji_page_view take 2130903088, 2130903089 and 2130903090. The
	 * shortest name comes first, and each longer name takes the next value.
	 */
	public static final int emoji = 2130903088;
	public static final int emoji_item = 2130903089;
	public static final int emoji_page_view = 2130903090;
	public static final int expandablelistview_child = 2130903091;
	public static final int expandablelistview_groups = 2130903092;
	public static final int feedback = 2130903093;
	public static final int fen_xiang_xuan_ze_bang = 2130903094;
	public static final int feng_xiang_xuan_ze_bang_list_item = 2130903095;
	public static final int first_classify = 2130903096;
	public static final int forget_password = 2130903097;
	public static final int forward_topic = 2130903098;
	/**
	 * The unsuffixed name takes 2130903099 and the _2 variant on the next line takes 2130903100.
	 * The two can be told apart by value even though their names differ only by the suffix.
	 */
	public static final int fu_ji_la_ma_list_item = 2130903099;
	public static final int fu_ji_la_ma_list_item_2 = 2130903100;
	public static final int fu_jin_bang_list_item = 2130903101;
	public static final int fu_jin_la_ma_list = 2130903102;
	public static final int fu_jin_mama_list_item = 2130903103;
	public static final int gallery_item = 2130903104;
	public static final int ge_ren_zi_liao = 2130903105;
	public static final int ge_ren_zi_liao_elastic_scroll_view = 2130903106;
	public static final int ge_ren_zi_liao_group_list = 2130903107;
	public static final int ge_ren_zi_liao_group_list_item = 2130903108;
	public static final int ge_ren_zi_liao_head = 2130903109;
	public static final int ge_ren_zi_liao_head_mine = 2130903110;
	public static final int ge_ren_zi_liao_head_verify = 2130903111;
	public static final int ge_ren_zi_liao_list_item = 2130903112;
	public static final int ge_ren_zi_liao_pic_item = 2130903113;
	public static final int ge_ren_zi_liao_reply_list_item = 2130903114;
	public static final int ge_ren_zi_liao_topic_list = 2130903115;
	/**
	 * get_more at 2130903116 and load_more at 2130903192 are 76 values apart. Names with the same
	 * ending share nothing but that ending.
	 */
	public static final int get_more = 2130903116;
	public static final int goods_list_item = 2130903117;
	public static final int group_buying_add_consignee = 2130903118;
	public static final int group_buying_alertdialog_style = 2130903119;
	public static final int group_buying_confirmation = 2130903120;
	public static final int group_buying_consignee_information = 2130903121;
	public static final int group_buying_consignee_list = 2130903122;
	public static final int group_buying_consignee_list_item = 2130903123;
	public static final int group_buying_order_information = 2130903124;
	public static final int group_chat = 2130903125;
	public static final int group_chat_location_pop = 2130903126;
	public static final int group_chat_msg_detail_item = 2130903127;
	public static final int group_chat_msg_forward = 2130903128;
	public static final int group_chat_msg_manage_members = 2130903129;
	public static final int group_chat_msg_pic_save = 2130903130;
	public static final int group_chat_msg_picture = 2130903131;
	public static final int group_chat_msg_picture_list = 2130903132;
	public static final int group_chat_msg_record = 2130903133;
	public static final int group_chat_record_dialog = 2130903134;
	public static final int group_chat_show_big_image_gy_items = 2130903135;
	public static final int group_chat_show_max_image = 2130903136;
	public static final int group_chat_system_msg = 2130903137;
	public static final int group_details = 2130903138;
	/**
	 * group_view and group_webview come before groupchat_admin at 2130903141 because an underscore
	 * sorts before the letter c. That is why the group_ entries end before the groupchat_ run
	 * begins.
	 */
	public static final int group_view = 2130903139;
	public static final int group_webview = 2130903140;
	public static final int groupchat_admin = 2130903141;
	public static final int groupchat_bang_hot = 2130903142;
	public static final int groupchat_by_tag = 2130903143;
	public static final int groupchat_classify_child_item = 2130903144;
	public static final int groupchat_create_role = 2130903145;
	public static final int groupchat_detail_member = 2130903146;
	public static final int groupchat_detail_tourist = 2130903147;
	public static final int groupchat_hot = 2130903148;
	public static final int groupchat_list_item = 2130903149;
	public static final int groupchat_member_kick_list_item = 2130903150;
	public static final int groupchat_member_list_item = 2130903151;
	public static final int groupchat_members = 2130903152;
	public static final int groupchat_my = 2130903153;
	public static final int groupchat_near = 2130903154;
	public static final int groupchat_near_list_item = 2130903155;
	public static final int groupchat_new = 2130903156;
	public static final int groupchat_newmember = 2130903157;
	public static final int groupchat_no_create = 2130903158;
	public static final int groupchat_place = 2130903159;
	public static final int groupchat_place_list_item = 2130903160;
	public static final int groupchat_place_show = 2130903161;
	public static final int groupchat_search = 2130903162;
	public static final int groupchat_search_list_item = 2130903163;
	public static final int groupchat_set_admin = 2130903164;
	public static final int groupchat_set_admin_list_item = 2130903165;
	public static final int groupchat_set_introduction = 2130903166;
	public static final int groupchat_setinfo = 2130903167;
	public static final int groupchat_system_news = 2130903168;
	public static final int groupchat_system_news_detail = 2130903169;
	public static final int groupchat_tag = 2130903170;
	public static final int groupchat_update_name = 2130903171;
	/**
	 * guan_zhu at 2130903172 comes five values before guang_zhu_list_item at 2130903177. An
	 * underscore sorts before the letter g, so the shorter stem lands first.
	 */
	public static final int guan_zhu = 2130903172;
	public static final int guang_chang = 2130903173;
	public static final int guang_chang_bang_list = 2130903174;
	public static final int guang_chang_bang_list_item = 2130903175;
	public static final int guang_chang_list_item = 2130903176;
	public static final int guang_zhu_list_item = 2130903177;
	public static final int guide = 2130903178;
	public static final int hot_mom = 2130903179;
	public static final int increment_popup_dialog = 2130903180;
	public static final int item_pager_image = 2130903181;
	public static final int jia_ru_de_mama_bang = 2130903182;
	public static final int jia_ru_de_mama_bang_list_item = 2130903183;
	public static final int jia_you_duo_ge_bao_bao = 2130903184;
	/**
	 * The three numbered entries take 2130903185 to 2130903187 in suffix order. A fourth would
	 * take 2130903188, and every later value would move up by one.
	 */
	public static final int jing_hua_category_model_1 = 2130903185;
	public static final int jing_hua_category_model_2 = 2130903186;
	public static final int jing_hua_category_model_3 = 2130903187;
	public static final int jing_ping_tui_jian = 2130903188;
	public static final int jing_ping_tui_jian_details = 2130903189;
	public static final int jing_ping_tui_jian_header = 2130903190;
	public static final int jing_ping_tui_jian_list_item = 2130903191;
	public static final int load_more = 2130903192;
	/**
	 * loading1 to loading4 occupy 2130903193 to 2130903196, and loading_activity follows at
	 * 2130903197. Digits sort before an underscore, so the numbered names come first.
	 */
	public static final int loading1 = 2130903193;
	public static final int loading2 = 2130903194;
	public static final int loading3 = 2130903195;
	public static final int loading4 = 2130903196;
	public static final int loading_activity = 2130903197;
	public static final int loading_data = 2130903198;
	public static final int location = 2130903199;
	public static final int location_popup = 2130903200;
	/**
	 * Blank final with no value on this line. The static initializer assigns it 2130903201, which
	 * fills the gap between location_popup (2130903200) and main_tab (2130903202). It is not a
	 * compile-time constant, so it cannot serve as a switch case label, and readers fetch it from
	 * this class at run time instead of inlining it.
	 */
	public static final int main;
	public static final int main_tab = 2130903202;
	/**
	 * The five numbered entries run from 2130903203 to 2130903207. The separate tab_indicator_1 to
	 * tab_indicator_3 further down hold 2130903333 to 2130903335, so the two series never overlap.
	 */
	public static final int main_tab_indicator_1 = 2130903203;
	public static final int main_tab_indicator_2 = 2130903204;
	public static final int main_tab_indicator_3 = 2130903205;
	public static final int main_tab_indicator_4 = 2130903206;
	public static final int main_tab_indicator_5 = 2130903207;
	/**
	 * main_test takes 2130903208, after every main_tab_ entry, because main_tab sorts before
	 * main_tes at the fourth letter after the underscore.
	 */
	public static final int main_test = 2130903208;
	public static final int mama_bang = 2130903209;
	public static final int mama_bang_sort = 2130903210;
	public static final int member = 2130903211;
	public static final int member_list_item_jingnian = 2130903212;
	public static final int member_list_item_juli = 2130903213;
	public static final int member_list_item_simple = 2130903214;
	/**
	 * Opens a run of 25 entries sharing this prefix, from 2130903215 here to 2130903239 at
	 * micro_diary_title_edit. 2130903239 - 2130903215 + 1 = 25.
	 */
	public static final int micro_diary = 2130903215;
	public static final int micro_diary_catalogue_lv_items = 2130903216;
	public static final int micro_diary_comment = 2130903217;
	public static final int micro_diary_comment_list_item = 2130903218;
	public static final int micro_diary_contents_item_lv = 2130903219;
	public static final int micro_diary_day_gv_items = 2130903220;
	public static final int micro_diary_details = 2130903221;
	public static final int micro_diary_details_gv_items = 2130903222;
	public static final int micro_diary_details_head = 2130903223;
	public static final int micro_diary_details_photo = 2130903224;
	public static final int micro_diary_like = 2130903225;
	public static final int micro_diary_like_list_item = 2130903226;
	public static final int micro_diary_more = 2130903227;
	public static final int micro_diary_multi = 2130903228;
	public static final int micro_diary_multi_gv_items = 2130903229;
	public static final int micro_diary_new = 2130903230;
	public static final int micro_diary_photo_catalogue = 2130903231;
	public static final int micro_diary_photo_gv_items = 2130903232;
	public static final int micro_diary_photos = 2130903233;
	public static final int micro_diary_photos_detail = 2130903234;
	public static final int micro_diary_photos_gv_items = 2130903235;
	public static final int micro_diary_recommend_lv = 2130903236;
	public static final int micro_diary_show_max_image = 2130903237;
	public static final int micro_diary_show_max_image_gy_items = 2130903238;
	public static final int micro_diary_title_edit = 2130903239;
	/**
	 * more at 2130903240 directly follows the last micro_diary_ entry at 2130903239. No value is
	 * skipped between the two groups.
	 */
	public static final int more = 2130903240;
	public static final int move_topic = 2130903241;
	public static final int my_bang_list_item = 2130903242;
	public static final int mylistview_head = 2130903243;
	public static final int not_sku_bang_subject_head = 2130903244;
	public static final int notification = 2130903245;
	public static final int notification_inc = 2130903246;
	public static final int notification_item = 2130903247;
	/**
	 * Index 208 from the first entry: 2130903248 - 2130903040 = 208.
	 */
	public static final int overlay = 2130903248;
	public static final int photo_comment = 2130903249;
	public static final int photo_comment_list_item = 2130903250;
	public static final int photo_detail = 2130903251;
	public static final int photo_detail_comment_list_item = 2130903252;
	public static final int photo_detail_head = 2130903253;
	public static final int photo_gridview = 2130903254;
	public static final int photo_like = 2130903255;
	public static final int photo_like_list_item = 2130903256;
	public static final int photo_update_title = 2130903257;
	public static final int photo_upload_des = 2130903258;
	public static final int photo_upload_pic = 2130903259;
	/**
	 * photo_wall, photo_wall_group_item and photo_wall_item take 2130903260 to 2130903262. Within
	 * one prefix the order decides the value, just as it does for the whole table.
	 */
	public static final int photo_wall = 2130903260;
	public static final int photo_wall_group_item = 2130903261;
	public static final int photo_wall_item = 2130903262;
	public static final int play_sound = 2130903263;
	public static final int pop_window = 2130903264;
	public static final int preview_image = 2130903265;
	public static final int private_settings = 2130903266;
	public static final int progress = 2130903267;
	public static final int pull_to_refresh_header = 2130903268;
	public static final int push = 2130903269;
	public static final int pw_new_groupchat = 2130903270;
	public static final int register = 2130903271;
	public static final int register_details = 2130903272;
	public static final int reply = 2130903273;
	public static final int reply_goods = 2130903274;
	public static final int reply_ios_6 = 2130903275;
	/**
	 * Blank final like main. The static initializer assigns it 2130903276, between reply_ios_6
	 * (2130903275) and save_draft (2130903277), so the one-per-entry run stays unbroken even
	 * though the value is not written here.
	 */
	public static final int resumable;
	public static final int save_draft = 2130903277;
	public static final int search = 2130903278;
	public static final int search_bang = 2130903279;
	public static final int search_bang_list_item = 2130903280;
	public static final int search_bang_with_input_editor = 2130903281;
	public static final int search_black = 2130903282;
	public static final int search_black_list_item = 2130903283;
	/**
	 * The three numbered entries hold 2130903284 to 2130903286. They stay distinct from the other
	 * numbered series, such as the tab indicators at 2130903333 to 2130903335.
	 */
	public static final int search_indicator_1 = 2130903284;
	public static final int search_indicator_2 = 2130903285;
	public static final int search_indicator_3 = 2130903286;
	public static final int search_my_bang = 2130903287;
	public static final int search_topic = 2130903288;
	public static final int search_topic_in_bang = 2130903289;
	public static final int search_topic_result_in_bang = 2130903290;
	public static final int search_user = 2130903291;
	public static final int secret_sms_detail_item = 2130903292;
	public static final int secret_sms_item = 2130903293;
	public static final int seekbar_style = 2130903294;
	public static final int select_action_to_head = 2130903295;
	public static final int select_bbbirthday = 2130903296;
	public static final int select_city = 2130903297;
	public static final int select_city_list_item = 2130903298;
	public static final int select_gender = 2130903299;
	/**
	 * Index 260: 2130903300 - 2130903040 = 260.
	 */
	public static final int select_hao_you_tui_jian = 2130903300;
	public static final int select_pic = 2130903301;
	public static final int select_place = 2130903302;
	public static final int select_share_activity = 2130903303;
	public static final int select_share_weibo = 2130903304;
	public static final int select_taobao_goods = 2130903305;
	public static final int select_yes_no = 2130903306;
	public static final int send_secret_sms = 2130903307;
	public static final int setpassword = 2130903308;
	public static final int settings = 2130903309;
	public static final int settings_my_information = 2130903310;
	public static final int share = 2130903311;
	public static final int share_goods = 2130903312;
	public static final int share_list = 2130903313;
	public static final int share_list_item = 2130903314;
	public static final int share_list_view = 2130903315;
	public static final int share_mblog_view = 2130903316;
	public static final int share_to_group = 2130903317;
	public static final int share_to_item = 2130903318;
	public static final int share_topic_dialog = 2130903319;
	public static final int shou_cang = 2130903320;
	public static final int shou_cang_list_item = 2130903321;
	/**
	 * sig at 2130903322 and simple_list_item_1 at 2130903323 are adjacent. The digit suffix on the
	 * second name does not change its place, which is set by the letters before it.
	 */
	public static final int sig = 2130903322;
	public static final int simple_list_item_1 = 2130903323;
	public static final int sms_pop_window = 2130903324;
	public static final int sms_pup_1 = 2130903325;
	public static final int sms_pup_2 = 2130903326;
	public static final int sort = 2130903327;
	public static final int sort_item = 2130903328;
	public static final int sound_record = 2130903329;
	public static final int splash_screen = 2130903330;
	public static final int subject_head = 2130903331;
	public static final int subject_list_item = 2130903332;
	/**
	 * Three numbered entries at 2130903333 to 2130903335, separate from the five
	 * main_tab_indicator_ values at 2130903203 to 2130903207.
	 */
	public static final int tab_indicator_1 = 2130903333;
	public static final int tab_indicator_2 = 2130903334;
	public static final int tab_indicator_3 = 2130903335;
	/**
	 * tag_image_view (2130903336) and tag_imageview (2130903337) are distinct identifiers with
	 * distinct values. The underscore sorts before the letter v, so the underscored name comes
	 * first.
	 */
	public static final int tag_image_view = 2130903336;
	public static final int tag_imageview = 2130903337;
	public static final int tag_view = 2130903338;
	public static final int tao_bao_auth = 2130903339;
	public static final int tao_bao_info_upload = 2130903340;
	/**
	 * test, test_bang and testmm take 2130903341 to 2130903343. The underscore sorts before the
	 * letter m, so test_bang comes before testmm.
	 */
	public static final int test = 2130903341;
	public static final int test_bang = 2130903342;
	public static final int testmm = 2130903343;
	public static final int time_axle_head = 2130903344;
	public static final int tong_ling_bao_bao_list_item = 2130903345;
	public static final int topic = 2130903346;
	/**
	 * topic_down_1 to topic_down_3 occupy 2130903347 to 2130903349. topic_list_item at 2130903350
	 * separates them from the topic_pup_ series at 2130903351 to 2130903353.
	 */
	public static final int topic_down_1 = 2130903347;
	public static final int topic_down_2 = 2130903348;
	public static final int topic_down_3 = 2130903349;
	public static final int topic_list_item = 2130903350;
	public static final int topic_pup_1 = 2130903351;
	public static final int topic_pup_2 = 2130903352;
	public static final int topic_pup_3 = 2130903353;
	public static final int tui_jian_mama_bang = 2130903354;
	public static final int tui_jian_mama_bang_list_item = 2130903355;
	/**
	 * Opens the longest block of entries sharing one leading prefix. It runs 58 values from
	 * 2130903356 here to 2130903413: 2130903413 - 2130903356 + 1 = 58.
	 */
	public static final int umeng_common_download_notification = 2130903356;
	public static final int umeng_example_analytics = 2130903357;
	public static final int umeng_example_analytics_webview = 2130903358;
	public static final int umeng_example_fb_home = 2130903359;
	public static final int umeng_example_fb_main = 2130903360;
	public static final int umeng_example_home_dashboard_fragment = 2130903361;
	public static final int umeng_example_tab_indicator = 2130903362;
	public static final int umeng_example_update_main = 2130903363;
	public static final int umeng_example_xp_banner_activity = 2130903364;
	public static final int umeng_example_xp_container_and_icon = 2130903365;
	public static final int umeng_example_xp_container_full = 2130903366;
	public static final int umeng_example_xp_custom_promoter_wall = 2130903367;
	public static final int umeng_example_xp_home = 2130903368;
	public static final int umeng_example_xp_hyperlinktext_activity = 2130903369;
	public static final int umeng_example_xp_scroll_view_activity = 2130903370;
	public static final int umeng_example_xp_small_handler_activity = 2130903371;
	public static final int umeng_example_xp_small_handler_list_activity = 2130903372;
	public static final int umeng_example_xp_tab_activity = 2130903373;
	public static final int umeng_example_xp_tabfragment = 2130903374;
	/**
	 * Starts a sub-run of eight entries with a longer shared prefix, 2130903375 to 2130903382. The
	 * entry after it takes 2130903383.
	 */
	public static final int umeng_fb_atom = 2130903375;
	public static final int umeng_fb_conversation = 2130903376;
	public static final int umeng_fb_conversation_item = 2130903377;
	public static final int umeng_fb_conversations = 2130903378;
	public static final int umeng_fb_conversations_item = 2130903379;
	public static final int umeng_fb_list_item = 2130903380;
	public static final int umeng_fb_new_reply_alert_dialog = 2130903381;
	public static final int umeng_fb_send_feedback = 2130903382;
	public static final int umeng_ut_loadpic = 2130903383;
	public static final int umeng_xp_banner = 2130903384;
	public static final int umeng_xp_clould_dialog = 2130903385;
	public static final int umeng_xp_component_back_bottom = 2130903386;
	public static final int umeng_xp_component_back_top = 2130903387;
	public static final int umeng_xp_component_flipper_content = 2130903388;
	public static final int umeng_xp_component_focus_banner = 2130903389;
	public static final int umeng_xp_component_foucused_app = 2130903390;
	public static final int umeng_xp_container_banner = 2130903391;
	public static final int umeng_xp_container_banner_more = 2130903392;
	/**
	 * The plain and the _landscape names take 2130903393 and 2130903394. The suffixed name follows
	 * because it extends the plain one.
	 */
	public static final int umeng_xp_download_dialog = 2130903393;
	public static final int umeng_xp_download_dialog_landscape = 2130903394;
	public static final int umeng_xp_fimageview_landscape = 2130903395;
	public static final int umeng_xp_fimageview_portrait = 2130903396;
	public static final int umeng_xp_floatdialog_content = 2130903397;
	public static final int umeng_xp_full_screen_focus = 2130903398;
	public static final int umeng_xp_full_screen_list = 2130903399;
	public static final int umeng_xp_full_screen_list_layout = 2130903400;
	public static final int umeng_xp_handler_gallery = 2130903401;
	public static final int umeng_xp_handler_grid_item = 2130903402;
	public static final int umeng_xp_handler_template = 2130903403;
	public static final int umeng_xp_highlight_banner = 2130903404;
	public static final int umeng_xp_highlight_banner_more = 2130903405;
	public static final int umeng_xp_large_gallery = 2130903406;
	public static final int umeng_xp_large_gallery_item = 2130903407;
	public static final int umeng_xp_normal_banner = 2130903408;
	public static final int umeng_xp_partners_banner = 2130903409;
	public static final int umeng_xp_partners_banner_grid_item = 2130903410;
	public static final int umeng_xp_recom_header = 2130903411;
	public static final int umeng_xp_scroll_view_list = 2130903412;
	public static final int umeng_xp_webview_landing_page = 2130903413;
	/**
	 * unblock_user at 2130903414 and block_user at 2130903057 are 357 values apart. Placement
	 * follows spelling, not meaning, so related names can land far apart.
	 */
	public static final int unblock_user = 2130903414;
	public static final int video_controler_view = 2130903415;
	public static final int video_view = 2130903416;
	public static final int view = 2130903417;
	public static final int view_image = 2130903418;
	public static final int view_images = 2130903419;
	public static final int view_images_item = 2130903420;
	public static final int view_list_menu = 2130903421;
	public static final int view_web = 2130903422;
	/**
	 * wall starts a run of six wall-prefixed entries, 2130903423 to 2130903428, ending at
	 * wall_wei_ri_ji.
	 */
	public static final int wall = 2130903423;
	public static final int wall_content = 2130903424;
	public static final int wall_list_item = 2130903425;
	public static final int wall_more = 2130903426;
	public static final int wall_recly = 2130903427;
	public static final int wall_wei_ri_ji = 2130903428;
	public static final int waterfallitem = 2130903429;
	/**
	 * web_view (2130903430) and webview (2130903431) differ only by an underscore and hold
	 * different values. view_web at 2130903422 is yet another separate entry.
	 */
	public static final int web_view = 2130903430;
	public static final int webview = 2130903431;
	public static final int wo_de = 2130903432;
	public static final int wo_de_bang = 2130903433;
	public static final int wo_de_bang_add = 2130903434;
	public static final int wo_de_bang_add_btn = 2130903435;
	public static final int wo_de_bang_bar = 2130903436;
	public static final int wo_de_bang_list_head = 2130903437;
	public static final int wo_de_bang_lv_items = 2130903438;
	public static final int xuan_ze_ju_zhu_she_qu = 2130903439;
	public static final int zan_people_item = 2130903440;
	public static final int zan_pop_window = 2130903441;
	/**
	 * Last and highest value, at index 402 from the first entry. It lies 16,580,205 below
	 * Integer.MAX_VALUE (2147483647), so every value in the table is a positive int.
	 */
	public static final int zhunbeihuaiyun = 2130903442;

	static {
		// Runs once, when the class is initialized, before any read of main can complete. Java
		// requires a blank final static to be assigned exactly once in the initializer, so
		// removing this line or assigning main a second time fails compilation.
		main = 2130903201;
		// resumable gets index 236 here: 2130903276 - 2130903040 = 236. Because the value is set
		// at run time, changing it and recompiling only this class updates every reader. That
		// differs from the constant fields, whose copies live in the reading classes.
		resumable = 2130903276;
	}
}
