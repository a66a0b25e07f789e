package kr.co.talrera.brandapp.libraries.components;

public final class R {
  public static final class drawable {
    public static final int cafe_service_finish_popup_close = 0x7f0800ac;

    public static final int dialog_custom_progress_round = 0x7f0800ef;

    public static final int error_dialog_btn_header_back_close = 0x7f0800f1;

    public static final int error_dialog_img_error = 0x7f0800f2;

    public static final int ic_profile_64 = 0x7f080182;

    public static final int icon_messenger_navi_close = 0x7f0801ae;

    public static final int image_loading = 0x7f0801cc;

    public static final int img_cafe_error = 0x7f0801d3;

    public static final int img_cafe_only_person = 0x7f0801d7;

    public static final int mockimage = 0x7f080211;

    public static final int talrera_bi = 0x7f08027a;

    public static final int shape_background_rounded_rect_declare_off = 0x7f08029b;

    public static final int shape_background_rounded_rect_declare_on = 0x7f08029c;

    public static final int shape_background_rounded_rect_declare_on_stroke = 0x7f08029d;

    public static final int shape_background_rounded_rect_dialog = 0x7f08029e;

    public static final int shape_background_rounded_rect_permission_confirm = 0x7f0802a7;

    public static final int shape_background_rounded_rect_right_bottom = 0x7f0802ab;

    public static final int shape_background_rounded_rect_transparent_dialog = 0x7f0802ae;

    public static final int shape_error_close_button = 0x7f0802b4;

    public static final int shape_error_refresh_button = 0x7f0802b5;

    public static final int shape_permission_dialog_check = 0x7f0802b7;
  }

  public static final class font {
    public static final int common_font_family = 0x7f090000;

    public static final int pretendard_bold = 0x7f090005;

    public static final int pretendard_regular = 0x7f090006;
  }

  public static final class id {
    public static final int backButton = 0x7f0a006b;

    public static final int btn_close = 0x7f0a009e;

    public static final int buttonLayout = 0x7f0a00a3;

    public static final int cancelButton = 0x7f0a00a9;

    public static final int closeButton = 0x7f0a00c3;

    public static final int confirmButton = 0x7f0a0144;

    public static final int divider = 0x7f0a017e;

    public static final int errorImageView = 0x7f0a01a4;

    public static final int errorOnlyPersionButton = 0x7f0a01a5;

    public static final int errorOnlyPersionContainer = 0x7f0a01a6;

    public static final int errorOnlyPersionImage = 0x7f0a01a7;

    public static final int errorOnlyPersionLogoutButton = 0x7f0a01a8;

    public static final int errorOnlyPersionText1 = 0x7f0a01a9;

    public static final int errorOnlyPersionText2 = 0x7f0a01aa;

    public static final int errorOnlyPersionText3 = 0x7f0a01ab;

    public static final int errorOnlyPersionText4 = 0x7f0a01ac;

    public static final int errorText1 = 0x7f0a01ad;

    public static final int errorText2 = 0x7f0a01ae;

    public static final int errorText3 = 0x7f0a01af;

    public static final int errorTextView1 = 0x7f0a01b0;

    public static final int errorTextView2 = 0x7f0a01b1;

    public static final int layerButton = 0x7f0a025f;

    public static final int loadingAnimationImageView = 0x7f0a02a9;

    public static final int logoImage = 0x7f0a02ad;

    public static final int logoImageView = 0x7f0a02ae;

    public static final int logoLine = 0x7f0a02af;

    public static final int mPermissionDialogOkView = 0x7f0a02d7;

    public static final int mPermissionTextView1 = 0x7f0a02d8;

    public static final int mPermissionTextView2 = 0x7f0a02d9;

    public static final int messageText = 0x7f0a030d;

    public static final int messageTextLayout = 0x7f0a030e;

    public static final int refreshButton = 0x7f0a03a0;

    public static final int roundRectLayout = 0x7f0a03af;

    public static final int titleText = 0x7f0a0431;

    public static final int toolbar = 0x7f0a0436;

    public static final int tv_calendar = 0x7f0a0473;

    public static final int tv_calendar_detail_dummy = 0x7f0a0474;

    public static final int tv_calendar_dummy = 0x7f0a0475;

    public static final int tv_calendar_info = 0x7f0a0476;

    public static final int tv_camera = 0x7f0a0477;

    public static final int tv_camera_detail_dummy = 0x7f0a0478;

    public static final int tv_camera_dummy = 0x7f0a0479;

    public static final int tv_camera_info = 0x7f0a047a;

    public static final int tv_choice = 0x7f0a047b;

    public static final int tv_choice_dummy = 0x7f0a047c;

    public static final int tv_dummy = 0x7f0a0488;

    public static final int tv_location = 0x7f0a0489;

    public static final int tv_location_dummy = 0x7f0a048a;

    public static final int tv_location_info = 0x7f0a048b;

    public static final int tv_near_device = 0x7f0a048d;

    public static final int tv_near_device_desc_dummy = 0x7f0a048e;

    public static final int tv_near_device_dummy = 0x7f0a048f;

    public static final int tv_near_device_info = 0x7f0a0490;

    public static final int tv_phone_state = 0x7f0a0491;

    public static final int tv_phone_state_2 = 0x7f0a0492;

    public static final int tv_phone_state_dummy = 0x7f0a0493;

    public static final int tv_phone_state_dummy_2 = 0x7f0a0494;

    public static final int tv_push = 0x7f0a0496;

    public static final int tv_push_dummy = 0x7f0a0497;

    public static final int tv_push_info = 0x7f0a0498;

    public static final int tv_pust_desc_dummy = 0x7f0a049a;

    public static final int tv_speech = 0x7f0a049e;

    public static final int tv_speech_detail_dummy = 0x7f0a049f;

    public static final int tv_speech_dummy = 0x7f0a04a0;

    public static final int tv_speech_info = 0x7f0a04a1;

    public static final int tv_storage_space = 0x7f0a04a2;

    public static final int tv_storage_space_info = 0x7f0a04a3;
  }

  public static final class layout {
    public static final int base_dialog_alert = 0x7f0d0037;

    public static final int dialog_alert = 0x7f0d006d;

    public static final int dialog_alert_v2 = 0x7f0d006e;

    public static final int dialog_block = 0x7f0d006f;

    public static final int dialog_cafe_network_error = 0x7f0d0070;

    public static final int dialog_cafe_program_company_error = 0x7f0d0071;

    public static final int dialog_custom_progress = 0x7f0d0072;

    public static final int dialog_mentoring_alert = 0x7f0d0075;

    public static final int dialog_mentoring_network_error = 0x7f0d0076;

    public static final int dialog_messenger_network_error = 0x7f0d0077;

    public static final int dialog_permission_check = 0x7f0d0079;
  }

  public static final class string {
    public static final int app_name = 0x7f13002e;

    public static final int btn_cancel = 0x7f13004f;

    public static final int btn_ok = 0x7f130051;

    public static final int choice_permission = 0x7f130063;

    public static final int dialog_messenger_network_error_msg = 0x7f1300d4;

    public static final int essential_permission = 0x7f1300df;

    public static final int failed_to_initialze = 0x7f13011f;

    public static final int mentoring_foregroundtype_description = 0x7f130176;

    public static final int noti_auto_login_uncheck = 0x7f1301bf;

    public static final int noti_auto_login_uncheck_company = 0x7f1301c0;

    public static final int noti_logout = 0x7f1301c2;

    public static final int noti_logout_company = 0x7f1301c3;

    public static final int noti_permission_check_dialog_1 = 0x7f1301c4;

    public static final int noti_permission_check_dialog_under_1 = 0x7f1301c5;

    public static final int noti_permission_check_dialog_under_10 = 0x7f1301c6;

    public static final int noti_permission_check_dialog_under_11 = 0x7f1301c7;

    public static final int noti_permission_check_dialog_under_12 = 0x7f1301c8;

    public static final int noti_permission_check_dialog_under_13 = 0x7f1301c9;

    public static final int noti_permission_check_dialog_under_14 = 0x7f1301ca;

    public static final int noti_permission_check_dialog_under_15 = 0x7f1301cb;

    public static final int noti_permission_check_dialog_under_4 = 0x7f1301cc;

    public static final int noti_permission_check_dialog_under_5 = 0x7f1301cd;

    public static final int noti_permission_check_dialog_under_6 = 0x7f1301ce;

    public static final int noti_permission_check_dialog_under_7 = 0x7f1301cf;

    public static final int noti_permission_check_dialog_under_8 = 0x7f1301d0;

    public static final int noti_permission_check_dialog_under_9 = 0x7f1301d1;

    public static final int title_notice = 0x7f13021f;
  }

  public static final class style {
    public static final int FullScreenDialogStyle = 0x7f1401ff;
  }
}
