/*
 * Mutable holder for the body text; a null value makes BaseAlertDialog.build show an empty
 * message.
 */
package kr.co.talrera.brandapp.libraries.components.dialog;

/** BaseAlertDialog 본문 설정 */
public class DialogContentConfig {
  private String text;

  public String getText() {
    return text;
  }

  public void setText(String text) {
    this.text = text;
  }
}
