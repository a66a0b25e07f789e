package kr.co.talrera.brandapp.feature.messenger;

public final class R {
  public static final class anim {
    public static final int cycle5=0x7f010018;

    public static final int fade_in=0x7f01001d;

    public static final int fade_in_fast=0x7f01001e;

    public static final int fade_out=0x7f01001f;

    public static final int fade_out_1000=0x7f010020;

    public static final int shake=0x7f010031;

    public static final int slide_in_bottom=0x7f010032;

    public static final int slide_in_left=0x7f010033;

    public static final int slide_in_left_from_70=0x7f010034;

    public static final int slide_in_right=0x7f010035;

    public static final int slide_in_up=0x7f010036;

    public static final int slide_out_bottom=0x7f010037;

    public static final int slide_out_down=0x7f010038;

    public static final int slide_out_left=0x7f010039;

    public static final int slide_out_right=0x7f01003a;

    public static final int zoom_in=0x7f01003b;

    public static final int zoom_out=0x7f01003c;
  }

  public static final class color {
    public static final int black=0x7f06002a;

    public static final int scrollColor=0x7f060354;

    public static final int transparent=0x7f060363;

    public static final int white=0x7f060367;
  }

  public static final class drawable {
    public static final int divider_messenger_rooms=0x7f0800f0;

    public static final int ic_arrow_down=0x7f080148;

    public static final int ic_bookmark_blue=0x7f08014c;

    public static final int ic_btn_header_back_black=0x7f08014d;

    public static final int ic_btn_popup_black_close=0x7f08014e;

    public static final int ic_declare=0x7f08015f;

    public static final int ic_illust_message=0x7f080164;

    public static final int ic_list_menu=0x7f08016a;

    public static final int ic_profile_32=0x7f080180;

    public static final int ic_profile_64=0x7f080182;

    public static final int ic_radio_off=0x7f080184;

    public static final int ic_radio_on=0x7f080185;

    public static final int ic_scrolldown=0x7f080186;

    public static final int ic_send_off=0x7f080188;

    public static final int ic_send_on=0x7f080189;

    public static final int ico_arrow_up_profile=0x7f08018e;

    public static final int ico_company_32=0x7f08018f;

    public static final int ico_company_48_noline=0x7f080190;

    public static final int ico_tooltip_back_close=0x7f080192;

    public static final int icon_hide_cancel_room=0x7f0801a7;

    public static final int icon_hide_room=0x7f0801a8;

    public static final int icon_longclick_popup_bookmard_select=0x7f0801ac;

    public static final int icon_longclick_popup_bookmard_unselect=0x7f0801ad;

    public static final int icon_right_arrow_company_schedule=0x7f0801b3;

    public static final int icon_schedule_dot_enable=0x7f0801b6;

    public static final int icon_search=0x7f0801b7;

    public static final int icon_search_cancel=0x7f0801b8;

    public static final int illust_notfound=0x7f0801cb;

    public static final int img_call_tooltip=0x7f0801da;

    public static final int img_search_icon=0x7f0801e4;

    public static final int img_unread_count_one=0x7f0801e6;

    public static final int shape_background_rounded_rect_blue=0x7f080298;

    public static final int shape_text_input_border=0x7f0802ba;
  }

  public static final class font {
    public static final int common_font_family=0x7f090000;
  }

  public static final class id {
    public static final int backButton=0x7f0a006b;

    public static final int bookmarkButton=0x7f0a0072;

    public static final int btnCancel=0x7f0a0084;

    public static final int btnCareerMore=0x7f0a0085;

    public static final int btnCategory=0x7f0a0086;

    public static final int btnClose=0x7f0a0087;

    public static final int btnCompanyMore=0x7f0a008c;

    public static final int btnRemoveAllKeyword=0x7f0a0095;

    public static final int btnSearchIcon=0x7f0a0096;

    public static final int carrerRecyclerView=0x7f0a00ac;

    public static final int company=0x7f0a013c;

    public static final int companyRecyclerView=0x7f0a013e;

    public static final int companyTextView=0x7f0a0141;

    public static final int container=0x7f0a014c;

    public static final int divider=0x7f0a017e;

    public static final int editTextSearchKeyword=0x7f0a018f;

    public static final int emptyView=0x7f0a0197;

    public static final int filterArrow=0x7f0a01ef;

    public static final int imageView=0x7f0a022c;

    public static final int imgDotIcon=0x7f0a0230;

    public static final int itemContainer=0x7f0a0250;

    public static final int keywordRecyclerView=0x7f0a0259;

    public static final int lastMessageTextView=0x7f0a025d;

    public static final int layerCareerContent=0x7f0a0261;

    public static final int layerCareerCount=0x7f0a0262;

    public static final int layerCareerCountV2=0x7f0a0263;

    public static final int layerCareerRecyclerView=0x7f0a0264;

    public static final int layerCareerTotal=0x7f0a0265;

    public static final int layerCompanyContent=0x7f0a0266;

    public static final int layerCompanyCount=0x7f0a0267;

    public static final int layerCompanyCountV2=0x7f0a0268;

    public static final int layerCompanyRecyclerView=0x7f0a0269;

    public static final int layerContainer=0x7f0a026d;

    public static final int layerFirstKeyword=0x7f0a0270;

    public static final int layerInit=0x7f0a0271;

    public static final int layerMenuTab=0x7f0a0274;

    public static final int layerNav=0x7f0a0277;

    public static final int layerNoData=0x7f0a0278;

    public static final int layerRegDate=0x7f0a027b;

    public static final int layerTop=0x7f0a0283;

    public static final int layerTotalTab=0x7f0a0284;

    public static final int position=0x7f0a037f;

    public static final int productListView=0x7f0a038d;

    public static final int textView=0x7f0a041e;

    public static final int timeTextView=0x7f0a042d;

    public static final int titleTextView=0x7f0a0432;

    public static final int total=0x7f0a0443;

    public static final int tvButtonText=0x7f0a044f;

    public static final int tvCareerListCount=0x7f0a0450;

    public static final int tvCareerListCountV2=0x7f0a0451;

    public static final int tvCategory=0x7f0a0452;

    public static final int tvCompanyListCount=0x7f0a0453;

    public static final int tvCompanyListCountV2=0x7f0a0454;

    public static final int tvDate=0x7f0a0456;

    public static final int tvInflowText=0x7f0a045a;

    public static final int tvIntroduce=0x7f0a045b;

    public static final int tvMessage=0x7f0a0460;

    public static final int tvRegDate=0x7f0a0468;

    public static final int underline=0x7f0a04a9;

    public static final int unreadCountTextView=0x7f0a04ad;
  }

  public static final class layout {
    public static final int activity_company_introduce_detail=0x7f0d001e;

    public static final int activity_full_text=0x7f0d0025;

    public static final int activity_schedule_list=0x7f0d002e;

    public static final int activity_search=0x7f0d002f;

    public static final int layout_keyword=0x7f0d008e;

    public static final int layout_room_search=0x7f0d008f;

    public static final int schedule_list_item=0x7f0d00ec;
  }

  public static final class menu {
    public static final int messenger_search_filter_menu=0x7f0f0000;
  }

  public static final class string {
    public static final int company_introduce_sample_msg=0x7f13009d;

    public static final int msg_block_dialog_content=0x7f13017b;

    public static final int msg_reject_resend=0x7f13017c;
  }
}
