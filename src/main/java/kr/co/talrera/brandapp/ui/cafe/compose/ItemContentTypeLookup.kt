/*
 * Resolves a list position to a content type by applying typeOf to items[index]; an out-of-range
 * index throws.
 */
package kr.co.talrera.brandapp.ui.cafe.compose

class ItemContentTypeLookup(
    private val typeOf: (Any?) -> Any?,
    private val items: List<Any?>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = typeOf(items[index])
}
