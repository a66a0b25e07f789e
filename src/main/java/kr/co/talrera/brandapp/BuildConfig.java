package kr.co.talrera.brandapp;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "kr.co.talrera.brandapp";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "distribution";
  public static final int VERSION_CODE = 30704000;
  public static final String VERSION_NAME = "3.7.4";
  public static final boolean SANDBOX = false;
}
