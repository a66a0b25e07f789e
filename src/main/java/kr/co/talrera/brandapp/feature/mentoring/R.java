package kr.co.talrera.brandapp.feature.mentoring;

public final class R {

    public static final class anim {
        public static final int cycle5 = 2130771992;
        public static final int fade_in = 2130771997;
        public static final int fade_in_fast = 2130771998;
        public static final int fade_out = 2130771999;
        public static final int fade_out_1000 = 2130772000;
        public static final int shake = 2130772017;
        public static final int slide_in_bottom = 2130772018;
        public static final int slide_in_left = 2130772019;
        public static final int slide_in_left_from_70 = 2130772020;
        public static final int slide_in_right = 2130772021;
        public static final int slide_in_up = 2130772022;
        public static final int slide_out_bottom = 2130772023;
        public static final int slide_out_down = 2130772024;
        public static final int slide_out_left = 2130772025;
        public static final int slide_out_right = 2130772026;
        public static final int zoom_in = 2130772027;
        public static final int zoom_out = 2130772028;
    }

    public static final class color {
        public static final int audioBoxDisableColor = 2131099683;
        public static final int audioBoxEnableColor = 2131099684;
        public static final int audioDisableLeaveBox = 2131099685;
        public static final int black = 2131099690;
        public static final int colorPrimary = 2131099709;
        public static final int hint_color = 2131099834;
        public static final int scrollColor = 2131100500;
        public static final int success_color = 2131100506;
        public static final int transparent = 2131100515;
        public static final int warning_color = 2131100518;
        public static final int white = 2131100519;
    }

    public static final class drawable {
        public static final int ic_launcher_background = 2131231080;
        public static final int ic_launcher_foreground = 2131231081;
        public static final int icon_audioroom_audiomode_check = 2131231127;
        public static final int icon_audioroom_call_mode = 2131231128;
        public static final int icon_audioroom_call_mode_darkmode = 2131231129;
        public static final int icon_audioroom_close = 2131231130;
        public static final int icon_audioroom_earphone_mode = 2131231131;
        public static final int icon_audioroom_earphone_mode_darkmode = 2131231132;
        public static final int icon_audioroom_leave = 2131231133;
        public static final int icon_audioroom_mic_disable = 2131231134;
        public static final int icon_audioroom_mic_disable_darkmode = 2131231135;
        public static final int icon_audioroom_mic_enable = 2131231136;
        public static final int icon_audioroom_mic_enable_darkmode = 2131231137;
        public static final int icon_audioroom_speaker_mode_darkmode = 2131231138;
        public static final int icon_audioroom_tooltip_close = 2131231139;
        public static final int icon_messenger_navi_close = 2131231150;
        public static final int icon_widget_logo = 2131231168;
        public static final int img_audioroom_mentee_notalking_bg = 2131231182;
        public static final int img_audioroom_mentee_talking_bg = 2131231183;
        public static final int img_audioroom_mentor_notalking_bg = 2131231184;
        public static final int img_audioroom_mentor_talking_bg = 2131231185;
        public static final int img_audioroom_tooltip_tail = 2131231186;
        public static final int my_mtrl_popupmenu_background = 2131231287;
        public static final int selector_checkbox_mentoring = 2131231371;
        public static final int selector_checkbox_mentoring_off = 2131231372;
        public static final int selector_checkbox_mentoring_on = 2131231373;
        public static final int shape_background_rounded_rect_audioroom_audio_check_bg = 2131231376;
        public static final int shape_background_rounded_rect_audioroom_audio_darkmode_bg = 2131231377;
        public static final int shape_background_rounded_rect_audioroom_audio_enter_button = 2131231378;
        public static final int shape_background_rounded_rect_audioroom_dark_bg = 2131231379;
        public static final int shape_background_rounded_rect_audioroom_leave_bg = 2131231380;
        public static final int shape_background_rounded_rect_audioroom_notice_bg = 2131231381;
        public static final int shape_background_rounded_rect_audioroom_small_bg = 2131231382;
        public static final int shape_background_rounded_rect_dialog = 2131231390;
        public static final int shape_background_rounded_rect_enter_button = 2131231392;
        public static final int shape_background_rounded_rect_pre_qna_bg = 2131231400;
        public static final int shape_background_rounded_rect_qr = 2131231401;
        public static final int shape_background_rounded_rect_right_bottom = 2131231403;
        public static final int shape_background_rounded_rect_sound_mode = 2131231404;
        public static final int shape_background_rounded_rect_top_layer = 2131231405;
        public static final int shape_circle_disable = 2131231410;
        public static final int shape_circle_enable = 2131231411;
    }

    public static final class id {
        public static final int PreQnaBottomLayer = 2131361799;
        public static final int backButton = 2131361899;
        public static final int bottomLayer = 2131361908;
        public static final int btnCallMode = 2131361923;
        public static final int btnCloseMemo = 2131361928;
        public static final int btnCloseNotice = 2131361929;
        public static final int btnClosePreQna = 2131361930;
        public static final int btnCloseToolTip = 2131361931;
        public static final int btnConfirmNotice = 2131361933;
        public static final int btnConfirmPreQna = 2131361934;
        public static final int btnEarphoneMode = 2131361935;
        public static final int btnLeave = 2131361936;
        public static final int btnSoundMode = 2131361944;
        public static final int btnSpeakerMode = 2131361945;
        public static final int btnToggleMic = 2131361946;
        public static final int buttons_call_container = 2131361958;
        public static final int ckbAgree = 2131361980;
        public static final int closeAreaLayer = 2131361985;
        public static final int confirmButton = 2131362116;
        public static final int divider = 2131362174;
        public static final int enterRoom = 2131362210;
        public static final int errorContainer = 2131362211;
        public static final int errorUncertifiedOfflineContainer = 2131362226;
        public static final int iconMicBackground = 2131362337;
        public static final int iconSoundModeBackground = 2131362338;
        public static final int imgCheckCallMode = 2131362349;
        public static final int imgCheckEarphoneMode = 2131362350;
        public static final int imgCheckSpeakerMode = 2131362351;
        public static final int introduceEditTextLayout = 2131362379;
        public static final int layerCallMode = 2131362400;
        public static final int layerConfirmNoticeBottom = 2131362411;
        public static final int layerConfirmNoticeTop = 2131362412;
        public static final int layerEarphoneMode = 2131362415;
        public static final int layerLeft = 2131362419;
        public static final int layerRight = 2131362428;
        public static final int layerSolo = 2131362429;
        public static final int layerSpeakerMode = 2131362431;
        public static final int line_1 = 2131362456;
        public static final int line_2 = 2131362457;
        public static final int lottieAmplitude = 2131362480;
        public static final int lottieLeft = 2131362481;
        public static final int lottieRight = 2131362482;
        public static final int mainLayer = 2131362535;
        public static final int memoBottomLayer = 2131362564;
        public static final int memoCenterLayer = 2131362565;
        public static final int memoEditText = 2131362566;
        public static final int memoLayer = 2131362567;
        public static final int memoTopLayer = 2131362568;
        public static final int noticeBottomLayer = 2131362634;
        public static final int noticeCenterLayer = 2131362635;
        public static final int noticeNameLayer = 2131362636;
        public static final int noticePopupLayer = 2131362637;
        public static final int noticeTopLayer = 2131362638;
        public static final int preQnaPopupLayer = 2131362694;
        public static final int preQnaScroll = 2131362695;
        public static final int preQnaTopLayer = 2131362696;
        public static final int soloLottie = 2131362785;
        public static final int titleText = 2131362865;
        public static final int toolbar = 2131362870;
        public static final int topLayer = 2131362878;
        public static final int topLayerLeft = 2131362879;
        public static final int topToolTipBackground = 2131362882;
        public static final int tvAudioCheck = 2131362894;
        public static final int tvConfirmNotice = 2131362901;
        public static final int tvDescription = 2131362903;
        public static final int tvDescriptionDetail = 2131362904;
        public static final int tvDetailNotice = 2131362905;
        public static final int tvLeftDisplayName = 2131362908;
        public static final int tvLeftThumName = 2131362909;
        public static final int tvMemo = 2131362910;
        public static final int tvMemoTextCount = 2131362911;
        public static final int tvMessage = 2131362912;
        public static final int tvNoticeNickname = 2131362913;
        public static final int tvPreQuestion = 2131362918;
        public static final int tvQna = 2131362919;
        public static final int tvRightDisplayName = 2131362921;
        public static final int tvRightThumName = 2131362922;
        public static final int tvSoloDisplayName = 2131362923;
        public static final int tvSoloThumName = 2131362924;
        public static final int tvTimer = 2131362929;
    }

    public static final class layout {
        public static final int activity_audio_preview = 2131558428;
        public static final int activity_audioroom = 2131558429;
        public static final int activity_pre_notice_detail = 2131558443;
        public static final int dialog_memo = 2131558516;
        public static final int dialog_pre_notice = 2131558522;
        public static final int dialog_pre_qna = 2131558523;
        public static final int popup_audioroom_sound_mode = 2131558618;
    }

    public static final class raw {
        public static final int mentoring_alarm = 2131886085;
    }

    public static final class string {
        public static final int audio_preview_message0 = 2131951671;
        public static final int audio_preview_message1 = 2131951672;
        public static final int audio_preview_message2 = 2131951673;
        public static final int audio_preview_message3 = 2131951674;
        public static final int audio_preview_message4 = 2131951675;
        public static final int audio_preview_message5 = 2131951676;
        public static final int audio_preview_message6 = 2131951677;
        public static final int audio_preview_message7 = 2131951678;
        public static final int audio_preview_message8 = 2131951679;
        public static final int camera_mic_permission_failed = 2131951707;
        public static final int camera_mic_permission_needed = 2131951708;
        public static final int default_pre_qna_string = 2131951817;
        public static final int pref_speakerphone_default = 2131952098;
        public static final int pref_speakerphone_key = 2131952099;
    }

    public static final class style {
        public static final int AppTheme = 2132017163;
        public static final int TextAppearance_App_Subtitle1 = 2132017823;
        public static final int ThemeOverlay_AppTheme_TextInputEditText_Outlined = 2132018063;
        public static final int Translucent = 2132018169;
        public static final int customButtonFontStyle = 2132018558;
        public static final int customCheckboxFontStyle = 2132018559;
        public static final int customEditTextFontStyle = 2132018560;
        public static final int customRadioButtonFontStyle = 2132018561;
        public static final int customTextViewFontStyle = 2132018562;
        public static final int popupMenuStyle = 2132018563;
    }
}
