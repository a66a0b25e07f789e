package kr.co.talrera.brandapp.feature.notice;

public final class R {
  public static final class drawable {
    public static final int ic_fab_up=2131231072;

    public static final int ic_list_menu=2131231082;

    public static final int ic_notice=2131231095;

    public static final int ic_noticenter_apply=2131231096;

    public static final int ic_noticenter_back=2131231097;

    public static final int ic_noticenter_cafe=2131231098;

    public static final int ic_noticenter_chat=2131231099;

    public static final int ic_noticenter_etc=2131231100;

    public static final int ic_noticenter_mentor=2131231101;

    public static final int ic_noticenter_setting=2131231102;

    public static final int ic_noticenter_suggest=2131231103;

    public static final int illust_empty_noticenter=2131231178;
  }

  public static final class xml {
    public static final int remote_config_defaults=2132148231;
  }
}
