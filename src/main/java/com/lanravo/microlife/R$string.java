package com.lanravo.microlife;

/**
 * Integer IDs for string resources, one per name. A value must match the resource table shipped
 * with the app; if it drifts, getString resolves to a different string or fails the lookup.
 * RecorderService passes some of these as bare numbers, so renumbering here silently changes which
 * text it shows.
 */
public final class R$string {
    public static final int UMAppUpdate = 2131099787;
    public static final int UMBreak_Network = 2131099780;
    public static final int UMContentTooLong = 2131099753;
    public static final int UMDeleteFeedback = 2131099774;
    public static final int UMDeleteMsg = 2131099776;
    public static final int UMDeleteThread = 2131099772;
    public static final int UMDialog_InstallAPK = 2131099790;
    public static final int UMEmptyFbNotAllowed = 2131099752;
    public static final int UMFbList_ListItem_State_Fail = 2131099757;
    public static final int UMFbList_ListItem_State_ReSend = 2131099754;
    public static final int UMFbList_ListItem_State_Resending = 2131099756;
    public static final int UMFbList_ListItem_State_Sending = 2131099755;
    public static final int UMFb_Atom_State_Fail = 2131099758;
    public static final int UMFb_Atom_State_Resending = 2131099760;
    public static final int UMFb_Atom_State_Sending = 2131099759;
    public static final int UMFeedbackContent = 2131099765;
    public static final int UMFeedbackConversationTitle = 2131099763;
    public static final int UMFeedbackGoBack = 2131099767;
    public static final int UMFeedbackGotIt = 2131099768;
    public static final int UMFeedbackListTitle = 2131099762;
    public static final int UMFeedbackSeeDetail = 2131099769;
    public static final int UMFeedbackSummit = 2131099766;
    public static final int UMFeedbackTitle = 2131099764;
    public static final int UMFeedbackUmengTitle = 2131099761;
    public static final int UMGprsCondition = 2131099785;
    public static final int UMNewReplyAlertTitle = 2131099771;
    public static final int UMNewReplyFlick = 2131099777;
    public static final int UMNewReplyHint = 2131099779;
    public static final int UMNewReplyTitle = 2131099778;
    public static final int UMNewVersion = 2131099782;
    public static final int UMNotNow = 2131099788;
    public static final int UMResendFeedback = 2131099775;
    public static final int UMTargetSize = 2131099784;
    public static final int UMToast_IsUpdating = 2131099789;
    public static final int UMUpdateNow = 2131099786;
    public static final int UMUpdateSize = 2131099783;
    public static final int UMUpdateTitle = 2131099781;
    public static final int UMViewFeedback = 2131099773;
    public static final int UMViewThread = 2131099770;
    public static final int actionbar_activity_not_found = 2131099689;
    public static final int alert_message_delete_record = 2131099721;
    /**
     * RecorderService passes this number directly as the title of its time-limit warning
     * notification.
     */
    public static final int app_name = 2131099648;
    public static final int app_name_resumable = 2131099649;
    public static final int attention = 2131099652;
    public static final int attention_my_sina_weibo = 2131099736;
    public static final int attention_my_wechat = 2131099735;
    public static final int audio_db_album_name = 2131099699;
    public static final int audio_db_artist_name = 2131099698;
    public static final int audio_db_playlist_name = 2131099700;
    public static final int audio_db_title_format = 2131099650;
    public static final int button_ok = 2131099697;
    public static final int cancel = 2131099655;
    public static final int close = 2131099657;
    public static final int default_record_name = 2131099704;
    public static final int del_pic = 2131099662;
    public static final int delete_all = 2131099653;
    public static final int delete_dialog_title = 2131099707;
    public static final int error_app_internal = 2131099702;
    public static final int error_mediadb_new_record = 2131099703;
    public static final int error_sdcard_access = 2131099701;
    public static final int error_video_msg = 2131099743;
    public static final int essence_text = 2131099727;
    public static final int group_chat_record_cancel = 2131099741;
    public static final int group_chat_record_prompt = 2131099740;
    public static final int group_chat_record_time_short = 2131099742;
    public static final int hello = 2131099663;
    public static final int insert_sd_card = 2131099696;
    public static final int intro = 2131099691;
    public static final int invited_friends = 2131099734;
    public static final int juLi = 2131099664;
    public static final int max_length_reached = 2131099695;
    public static final int menu_setting = 2131099706;
    public static final int menu_view_record_list = 2131099705;
    public static final int micro_diary = 2131099733;
    public static final int micro_diary_text = 2131099728;
    public static final int my_attention = 2131099723;
    public static final int nearby = 2131099729;
    public static final int notice = 2131099724;
    /**
     * RecorderService passes this number directly as the ticker text when it first builds the
     * warning notification.
     */
    public static final int notification_recording = 2131099716;
    public static final int notification_stopped = 2131099717;
    /**
     * RecorderService formats this with one argument, the whole minutes left, so the string must
     * keep a placeholder for it.
     */
    public static final int notification_warning = 2131099718;
    public static final int ok = 2131099654;
    public static final int open_file_explorer = 2131099720;
    public static final int overwrite_dialog_title = 2131099708;
    public static final int paiXu = 2131099666;
    public static final int personal_profile = 2131099732;
    public static final int pingDao = 2131099665;
    public static final int please_login = 2131099660;
    public static final int prefDefault_recordType = 2131099722;
    public static final int prefDialogTitle_recordType = 2131099711;
    public static final int pref_summary_enable_high_quality = 2131099713;
    public static final int pref_summary_enable_sound_effect = 2131099715;
    public static final int pref_title_enable_high_quality = 2131099712;
    public static final int pref_title_enable_sound_effect = 2131099714;
    public static final int pref_title_record_type = 2131099710;
    public static final int preferences_title = 2131099709;
    public static final int private_letter = 2131099725;
    public static final int recommend_product = 2131099739;
    public static final int recommend_text = 2131099726;
    public static final int recording = 2131099692;
    public static final int recording_stopped = 2131099693;
    public static final int same_age = 2131099731;
    public static final int sd_card_not_available = 2131099719;
    public static final int send = 2131099656;
    public static final int send_failed = 2131099661;
    public static final int send_sucess = 2131099659;
    public static final int share_dialog_title = 2131099658;
    public static final int storage_is_full = 2131099694;
    public static final int support_us = 2131099737;
    public static final int system_settings = 2131099738;
    public static final int talent = 2131099730;
    public static final int timer_format = 2131099651;
    public static final int umeng_common_action_cancel = 2131099748;
    public static final int umeng_common_action_continue = 2131099747;
    public static final int umeng_common_action_info_exist = 2131099744;
    public static final int umeng_common_action_pause = 2131099746;
    public static final int umeng_common_download_failed = 2131099751;
    public static final int umeng_common_download_notification_prefix = 2131099749;
    public static final int umeng_common_info_interrupt = 2131099745;
    public static final int umeng_common_network_break_alert = 2131099750;
    public static final int umeng_example_fb_home_btn_simple = 2131099688;
    public static final int umeng_example_home_btn_ad = 2131099669;
    public static final int umeng_example_home_btn_analytics = 2131099667;
    public static final int umeng_example_home_btn_fb = 2131099671;
    public static final int umeng_example_home_btn_plus = 2131099673;
    public static final int umeng_example_home_btn_tools = 2131099670;
    public static final int umeng_example_home_btn_update = 2131099672;
    public static final int umeng_example_home_btn_xp = 2131099668;
    public static final int umeng_example_home_btn_xp_ufp = 2131099674;
    public static final int umeng_example_home_hint_wait = 2131099690;
    public static final int umeng_example_xp_home_btn_banner = 2131099676;
    public static final int umeng_example_xp_home_btn_banner_ufp = 2131099677;
    public static final int umeng_example_xp_home_btn_container = 2131099675;
    public static final int umeng_example_xp_home_btn_container_header = 2131099685;
    public static final int umeng_example_xp_home_btn_custom = 2131099681;
    public static final int umeng_example_xp_home_btn_handler = 2131099678;
    public static final int umeng_example_xp_home_btn_handler_ufp = 2131099679;
    public static final int umeng_example_xp_home_btn_push_header = 2131099686;
    public static final int umeng_example_xp_home_btn_tab = 2131099680;
    public static final int umeng_example_xp_home_btn_textlink = 2131099684;
    public static final int umeng_example_xp_home_btn_wap = 2131099682;
    public static final int umeng_example_xp_home_btn_wap_ufp = 2131099683;
    public static final int umeng_example_xp_home_handler_icons = 2131099687;
    public static final int umeng_xp_action_browse = 2131099793;
    public static final int umeng_xp_action_callphone = 2131099795;
    public static final int umeng_xp_action_download = 2131099794;
    public static final int umeng_xp_action_open = 2131099792;
    public static final int umeng_xp_back = 2131099798;
    public static final int umeng_xp_back_to_top = 2131099797;
    public static final int umeng_xp_dowloadOrNot = 2131099799;
    public static final int umeng_xp_dowload_dialog_cinfo = 2131099802;
    public static final int umeng_xp_dowload_dialog_dinfo = 2131099801;
    public static final int umeng_xp_failed_loading = 2131099803;
    public static final int umeng_xp_info_banner_deprecated = 2131099807;
    public static final int umeng_xp_more = 2131099796;
    public static final int umeng_xp_network_break_alert = 2131099806;
    public static final int umeng_xp_no_browser_tips = 2131099804;
    public static final int umeng_xp_size = 2131099791;
    public static final int umeng_xp_tip_download_pre = 2131099805;
    public static final int umeng_xp_title_info = 2131099800;
}
