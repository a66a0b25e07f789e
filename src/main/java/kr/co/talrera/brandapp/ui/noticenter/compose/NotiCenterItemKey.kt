/*
 * Maps a list index to a non-null key by passing the item at that index to keySelector.
 */
package kr.co.talrera.brandapp.ui.noticenter.compose

class NotiCenterItemKey(
  private val keySelector: (Any?) -> Any,
  private val items: List<Any?>,
) {
  operator fun invoke(index: Int): Any {
    val item = items[index]
    return keySelector(item)
  }
}
