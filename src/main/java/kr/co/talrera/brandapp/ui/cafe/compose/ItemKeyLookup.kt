/*
 * Turns a position into a key by applying keyOf to that item.
 */
package kr.co.talrera.brandapp.ui.cafe.compose

class ItemKeyLookup(
    private val keyOf: (Any?) -> Any,
    private val items: List<Any?>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any = keyOf(items[index])
}
