/*
 * Assigns small integer ids to bindable property names; 0 (_all) stands for every property.
 */
package kr.co.talrera.brandapp;

public class BR {
  public static final int _all = 0;

  public static final int keywordModel = 1;

  public static final int previewText = 2;

  public static final int room = 3;

  public static final int viewModel = 4;
}
