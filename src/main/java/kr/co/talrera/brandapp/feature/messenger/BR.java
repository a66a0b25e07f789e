/*
 * Ids for the variable names this module's layouts can bind; 0, _all, stands for every variable.
 */
package kr.co.talrera.brandapp.feature.messenger;

public class BR {
  public static final int _all = 0;

  public static final int keywordModel = 1;

  public static final int previewText = 2;

  public static final int room = 3;

  public static final int viewModel = 4;
}
