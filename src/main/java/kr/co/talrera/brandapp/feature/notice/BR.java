/*
 * Holds integer ids 0 through 4, one per name, numbered in the alphabetical order of those names.
 */
package kr.co.talrera.brandapp.feature.notice;

public class BR {
  public static final int _all = 0;

  public static final int keywordModel = 1;

  public static final int previewText = 2;

  public static final int room = 3;

  public static final int viewModel = 4;
}
