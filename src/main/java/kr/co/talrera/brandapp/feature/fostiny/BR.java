/*
 * Integer ids for data-binding variables; _all takes 0, the others 1 through 4 in alphabetical
 * order.
 */
package kr.co.talrera.brandapp.feature.fostiny;

public class BR {
  public static final int _all = 0;

  public static final int keywordModel = 1;

  public static final int previewText = 2;

  public static final int room = 3;

  public static final int viewModel = 4;
}
