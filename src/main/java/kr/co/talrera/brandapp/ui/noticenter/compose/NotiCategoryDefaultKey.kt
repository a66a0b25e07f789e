/*
 * Key function that ignores its item and always returns null.
 */
package kr.co.talrera.brandapp.ui.noticenter.compose

object NotiCategoryDefaultKey {
  operator fun invoke(item: Any?): Any? = null
}
