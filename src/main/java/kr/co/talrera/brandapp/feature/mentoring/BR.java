/*
 * Integer ids for data-binding variable names; _all is 0, and the others count up from 1.
 */
package kr.co.talrera.brandapp.feature.mentoring;

public class BR {
  public static final int _all = 0;

  public static final int keywordModel = 1;

  public static final int previewText = 2;

  public static final int room = 3;

  public static final int viewModel = 4;
}
